/*
 * Holds one serializable record that pairs an int type with two lists, recent agent tasks and
 * brand circle responses, each read and replaced through plain accessors, and toString prints all
 * three.
 */
package com.ixvovel.mobile.main.agent.bean;

import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleResponseBean;

import java.io.Serializable;
import java.util.List;

public class AgentBean implements Serializable{
    /**
     * Stored as given; nothing in this class checks the value or ties it to which of the two lists
     * is filled.
     */
    private int type;
    private List<AgentRecentTasks> agentRecentTaskses;
    private List<BrandCircleResponseBean> brandCircleResponseBeen;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<AgentRecentTasks> getAgentRecentTaskses() {
        return agentRecentTaskses;
    }

    public void setAgentRecentTaskses(List<AgentRecentTasks> agentRecentTaskses) {
        this.agentRecentTaskses = agentRecentTaskses;
    }

    public List<BrandCircleResponseBean> getBrandCircleResponseBeen() {
        return brandCircleResponseBeen;
    }

    public void setBrandCircleResponseBeen(List<BrandCircleResponseBean> brandCircleResponseBeen) {
        this.brandCircleResponseBeen = brandCircleResponseBeen;
    }

    @Override
    public String toString() {
        // Each list prints through its own toString, so a list that was never set shows as null.
        return "AgentBean{" +
                "type=" + type +
                ", agentRecentTaskses=" + agentRecentTaskses +
                ", brandCircleResponseBeen=" + brandCircleResponseBeen +
                '}';
    }
}
