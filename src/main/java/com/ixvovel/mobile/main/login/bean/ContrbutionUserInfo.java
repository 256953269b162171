/*
 * Carries one user's contribution figures: portrait_url, nickname and remark as text, score as an
 * int and two money amounts as doubles.
 */
package com.ixvovel.mobile.main.login.bean;

import java.io.Serializable;

public class ContrbutionUserInfo implements Serializable {
    private String portrait_url;
    private String nickname;
    private String remark;
    private int score;
    private double totalmoneys;
    private double money;
    public String getPortrait_url() { return portrait_url; }
    public void setPortrait_url(String portrait_url) { this.portrait_url = portrait_url; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public String getRemark() { return remark; }
    /**
     * remark, score and totalmoneys have getters only, so nothing in this class changes them once
     * they hold values.
     */
    public int getScore() { return score; }
    public double getTotalmoneys() { return totalmoneys; }
    public double getMoney() { return money; }
    public void setMoney(double money) { this.money = money; }
}
