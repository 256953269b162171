/*
 * Row data for a user type: an int image plus name and des strings. There are no setters, so the
 * values stay as the constructor set them.
 */
package com.ixvovel.mobile.main.user.bean;

public class UserTypeBean {
    private int image;
    private String name;
    private String des;

    public UserTypeBean(int image, String name, String des) {
        this.image = image;
        this.name = name;
        this.des = des;
    }

    public int getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getDes() {
        return des;
    }
}
