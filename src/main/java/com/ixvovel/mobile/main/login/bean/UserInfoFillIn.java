/*
 * Models one fill-in row: a title, an int type, the description and value shown for it, and an
 * optional list of UserInfoData choices, each of which is a description and value pair.
 */
package com.ixvovel.mobile.main.login.bean;

import java.io.Serializable;
import java.util.List;

public class UserInfoFillIn implements Serializable {
    private String title;
    private int type;
    /**
     * des starts empty and value starts as "0", so a fresh row never returns null from getDes or
     * getValue unless a setter stores null.
     */
    private String des = "";
    private String value = "0";
    private List<UserInfoData> userInfoDatas;
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getDes() { return des; }
    public void setDes(String des) { this.des = des; }
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
    public List<UserInfoData> getUserInfoDatas() { return userInfoDatas; }
    public void setUserInfoDatas(List<UserInfoData> userInfoDatas) { this.userInfoDatas = userInfoDatas; }
    public static class UserInfoData implements Serializable {
        private String des;
        private String value;
        /**
         * The only constructor, so both parts must be given up front.
         */
        public UserInfoData(String des, String value) { this.des = des; this.value = value; }
        public String getDes() { return des; }
        public void setDes(String des) { this.des = des; }
        public String getValue() { return value; }
        public void setValue(String value) { this.value = value; }
    }
}
