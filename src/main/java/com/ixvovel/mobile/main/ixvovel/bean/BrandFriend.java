/*
 * Describes one friend of a brand: account id, nickname, remark name, sex, signature, portrait
 * path, birthday and its display form, level, a sort letter and several status flags. A static
 * helper turns a JSON array into a list through Gson and a TypeToken. The rest are plain accessors
 * and a toString.
 */
package com.ixvovel.mobile.main.ixvovel.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Field names match the JSON keys. The isbroker, isauth, isexpert and isnew flags are Strings,
 * while isfollow, sex and level are ints, so flags are not all checked the same way.
 */
public class BrandFriend implements Serializable {
    private String account_id;
    private String nickname;
    private int sex;
    private String sign;
    private String portrait_url;
    private String birthday;
    private String birthdaydisplay;
    private String isbroker;
    private String isauth;
    private String isexpert;
    private String remarksname;
    private int level;
    /**
     * sortLetters holds whatever the JSON or a caller sets; nothing here derives it from the
     * nickname.
     */
    private String sortLetters;
    private int isfollow;
    private String isnew;



    /**
     * The TypeToken keeps the element type BrandFriend through erasure; null input returns null,
     * and malformed JSON throws JsonSyntaxException.
     */
    public static List<BrandFriend> arrayBrandFriendFromData(String str) {

        Type listType = new TypeToken<ArrayList<BrandFriend>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    /**
     * isfollow is an int, unlike isnew, which is a String.
     */
    public int getIsfollow() {
        return isfollow;
    }

    public void setIsfollow(int isfollow) {
        this.isfollow = isfollow;
    }

    public String getIsnew() {
        return isnew;
    }

    public void setIsnew(String isnew) {
        this.isnew = isnew;
    }

    /**
     * remarksname is kept apart from nickname, so both stay available to callers.
     */
    public String getRemarksname() {
        return remarksname;
    }

    public void setRemarksname(String remarksname) {
        this.remarksname = remarksname;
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

    public String getBirthdaydisplay() {
        return birthdaydisplay;
    }

    public void setBirthdaydisplay(String birthdaydisplay) {
        this.birthdaydisplay = birthdaydisplay;
    }

    public String getIsbroker() {
        return isbroker;
    }

    public void setIsbroker(String isbroker) {
        this.isbroker = isbroker;
    }

    public String getIsauth() {
        return isauth;
    }

    public void setIsauth(String isauth) {
        this.isauth = isauth;
    }

    public String getIsexpert() {
        return isexpert;
    }

    public void setIsexpert(String isexpert) {
        this.isexpert = isexpert;
    }


    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    /**
     * The text leaves out remarksname, isfollow and isnew, so two friends that differ only in
     * those fields print the same.
     */
    @Override
    public String toString() {
        return "BrandFriend{" +
                "account_id='" + account_id + '\'' +
                ", nickname='" + nickname + '\'' +
                ", sex=" + sex +
                ", sign='" + sign + '\'' +
                ", portrait_url='" + portrait_url + '\'' +
                ", birthday='" + birthday + '\'' +
                ", birthdaydisplay='" + birthdaydisplay + '\'' +
                ", isbroker='" + isbroker + '\'' +
                ", isauth='" + isauth + '\'' +
                ", isexpert='" + isexpert + '\'' +
                ", level=" + level +
                ", sortLetters='" + sortLetters + '\'' +
                '}';
    }
}
