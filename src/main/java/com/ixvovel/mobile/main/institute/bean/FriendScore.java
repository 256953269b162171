/*
 * Holds one user's profile together with a taste value, built from a single JSON object by
 * objectFromData using Gson reflection. The private field names double as the JSON keys, and each
 * field is reached only through its getter and setter. Serializable lets an instance be written
 * with Java serialization.
 */
package com.ixvovel.mobile.main.institute.bean;

import com.google.gson.Gson;

import java.io.Serializable;

public class FriendScore implements Serializable {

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
     * taste :
     */

    private String account_id;
    private String nickname;
    /**
     * Kept as an int, so a JSON value such as 1 maps directly; a missing key leaves it at 0, which
     * cannot be told apart from a 0 that was actually sent.
     */
    private int sex;
    private String sign;
    private String portrait_url;
    /**
     * Stored as raw text in the dashed year-month-day shape shown above; nothing here parses it,
     * so a value such as 0000-00-00 passes through unchanged.
     */
    private String birthday;
    private int birthdaydisplay;
    private int isbroker;
    private int isauth;
    private int isexpert;
    private String remarksname;
    /**
     * A double, so fractional values survive parsing; if the key is absent from the JSON it stays
     * 0.0.
     */
    private double taste; //味觉匹配度

    /**
     * Parses one JSON object into a new FriendScore. Keys are matched to field names exactly,
     * unknown keys are ignored, and absent keys leave the defaults of null strings and zero
     * numbers. A null argument yields null, and malformed JSON throws a JsonSyntaxException.
     */
    public static FriendScore objectFromData(String str) {

        // A fresh Gson is built on every call, so calls share no parser state and concurrent use
        // cannot interfere.
        return new Gson().fromJson(str, FriendScore.class);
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

    public double getTaste() {
        return taste;
    }

    public void setTaste(double taste) {
        this.taste = taste;
    }
}
