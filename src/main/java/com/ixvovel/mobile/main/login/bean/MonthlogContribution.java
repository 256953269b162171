/*
 * Record of one month's contribution: time as text, an int score, an int isReach value and a
 * double money amount; score and isReach have no setters.
 */
package com.ixvovel.mobile.main.login.bean;

import java.io.Serializable;

public class MonthlogContribution implements Serializable {
    private String time;
    private int score;
    private int isReach;
    private double money;
    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }
    public int getScore() { return score; }
    public int getIsReach() { return isReach; }
    public double getMoney() { return money; }
    public void setMoney(double money) { this.money = money; }
}
