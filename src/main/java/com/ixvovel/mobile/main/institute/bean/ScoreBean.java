/*
 * Holds one user's profile with an average value, and turns a JSON array into a list of such
 * records through Gson. Field names must equal the JSON keys, since a default Gson maps keys to
 * fields by exact name. Each field is reached through its getter and setter. The fields match
 * FriendScore except that average stands where taste does there.
 */
package com.ixvovel.mobile.main.institute.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ScoreBean implements Serializable {
    /**
     * account_id :
     * nickname :
     * sex : 1
     * sign :
     * portrait_url :
     * birthday : 0000-00-00
     * birthdaydisplay : 0
     * isbroker : 0
     * isauth : 1
     * isexpert : 0
     * remarksname :
     * average : 0
     */

    private String account_id;
    private String nickname;
    /**
     * An int, so a key missing from the JSON reads back as 0.
     */
    private int sex;
    private String sign;
    private String portrait_url;
    /**
     * Raw date text that is never parsed, so the all-zero form in the block above comes back
     * exactly as written.
     */
    private String birthday;
    private int birthdaydisplay;
    private int isbroker;
    private int isauth;
    private int isexpert;
    private String remarksname;
    /**
     * A double, so a fractional average such as 3.5 keeps its fraction; an absent key leaves 0.0.
     */
    private double average;

    /**
     * Parses a JSON array such as [{...},{...}] into an ArrayList of ScoreBean, with one element
     * per array entry, in order. An empty array yields an empty list and a null argument yields
     * null. Input that is malformed or is not an array throws a JsonSyntaxException.
     */
    public static List<ScoreBean> arrayScoreBeanFromData(String str) {

        // The anonymous TypeToken subclass keeps the element type ScoreBean available at runtime.
        // Passing plain ArrayList.class would lose it to erasure, and Gson would fill the list
        // with maps instead of ScoreBean objects.
        Type listType = new TypeToken<ArrayList<ScoreBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public String getAccount_id() {
        return account_id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getPortrait_url() {
        return portrait_url;
    }

    public void setPortrait_url(String portrait_url) {
        this.portrait_url = portrait_url;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getBirthdaydisplay() {
        return birthdaydisplay;
    }

    public void setBirthdaydisplay(int birthdaydisplay) {
        this.birthdaydisplay = birthdaydisplay;
    }

    public int getIsbroker() {
        return isbroker;
    }

    public void setIsbroker(int isbroker) {
        this.isbroker = isbroker;
    }

    public int getIsauth() {
        return isauth;
    }

    public void setIsauth(int isauth) {
        this.isauth = isauth;
    }

    public int getIsexpert() {
        return isexpert;
    }

    public void setIsexpert(int isexpert) {
        this.isexpert = isexpert;
    }

    public String getRemarksname() {
        return remarksname;
    }

    public void setRemarksname(String remarksname) {
        this.remarksname = remarksname;
    }

    public double getAverage() {
        return average;
    }

    public void setAverage(double average) {
        this.average = average;
    }
}
