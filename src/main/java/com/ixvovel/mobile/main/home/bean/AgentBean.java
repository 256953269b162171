/*
 * Serializable mutable record with image and userHead as int values and brandName, userName and
 * content as strings. Every field has a plain getter and setter and reads 0 or null until it is
 * set.
 */
package com.ixvovel.mobile.main.home.bean;

import java.io.Serializable;

public class AgentBean implements Serializable {
    /**
     * Held as an int, so unlike the string image fields in the other beans here it cannot carry a
     * URL.
     */
    private int image;
    private String brandName;
    private int userHead;
    private String userName;
    private String content;

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public int getUserHead() {
        return userHead;
    }

    public void setUserHead(int userHead) {
        this.userHead = userHead;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
