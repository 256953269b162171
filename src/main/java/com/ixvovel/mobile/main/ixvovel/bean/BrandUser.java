/*
 * Carries one user's profile values (ids, names, sign, portrait, birthday and several int flags)
 * as Gson reads them from JSON, with getters and setters for screens to use.
 */
package com.ixvovel.mobile.main.ixvovel.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Relies on the implicit no-argument constructor, so fields missing from the JSON stay 0 or null.
 */
public class BrandUser implements Serializable {

    /**
     * Field names double as JSON keys, underscores included, because no annotations rename them.
     */
    private String account_id;
    private String nickname;
    private String remarksname;
    /**
     * The ints from sex through level need JSON numbers or numeric strings; a JSON boolean in any
     * of them makes Gson throw.
     */
    private int sex;
    private String sign;
    private String portrait_url;
    private String birthday;
    private int birthdaydisplay;
    private int isbroker;
    private int isauth;
    private int isexpert;
    private int level;

    /**
     * Unlike the int is-prefixed fields, this one is a String, so any JSON scalar is kept as text
     * and comparisons must be made as strings.
     */
    private String isnew;

    /**
     * Expects a top-level JSON array. Null or empty input gives null, and malformed input throws
     * JsonSyntaxException. The anonymous TypeToken keeps BrandUser as the element type.
     */
    public static List<BrandUser> arrayBrandUserFromData(String str) {
        Type listType = new TypeToken<ArrayList<BrandUser>>() {
        }.getType();
        return new Gson().fromJson(str, listType);
    }

    public String getIsnew() {
        return isnew;
    }

    public void setIsnew(String isnew) {
        this.isnew = isnew;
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

    public String getRemarksname() {
        return remarksname;
    }

    public void setRemarksname(String remarksname) {
        this.remarksname = remarksname;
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

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
