/*
 * Carries five values for one agent post: a text content, an image, a user head, a user name and a
 * brand name. The constructor sets all five at once, and each can be replaced later through its
 * own setter.
 */
package com.ixvovel.mobile.main.agent.bean;

import java.io.Serializable;

public class AgentOther implements Serializable{
    private String agent_content;
    /**
     * The image and the head are held as ints, while the content, user name and brand name are
     * strings.
     */
    private int agent_imag;
    private int agent_user_head;
    private String agent_user_name;
    private String agent_brand_name;

    /**
     * No argument is checked, so null text values are kept as they are passed.
     */
    public AgentOther(String agent_content, int agent_imag, int agent_user_head, String agent_user_name, String agent_brand_name) {
        this.agent_content = agent_content;
        this.agent_imag = agent_imag;
        this.agent_user_head = agent_user_head;
        this.agent_user_name = agent_user_name;
        this.agent_brand_name = agent_brand_name;
    }

    public String getAgent_content() {
        return agent_content;
    }

    public void setAgent_content(String agent_content) {
        this.agent_content = agent_content;
    }

    public int getAgent_imag() {
        return agent_imag;
    }

    public void setAgent_imag(int agent_imag) {
        this.agent_imag = agent_imag;
    }

    public int getAgent_user_head() {
        return agent_user_head;
    }

    public void setAgent_user_head(int agent_user_head) {
        this.agent_user_head = agent_user_head;
    }

    public String getAgent_user_name() {
        return agent_user_name;
    }

    public void setAgent_user_name(String agent_user_name) {
        this.agent_user_name = agent_user_name;
    }

    public String getAgent_brand_name() {
        return agent_brand_name;
    }

    public void setAgent_brand_name(String agent_brand_name) {
        this.agent_brand_name = agent_brand_name;
    }
}
