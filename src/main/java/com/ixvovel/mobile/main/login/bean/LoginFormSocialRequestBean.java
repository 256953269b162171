/*
 * Carries the values of a social login request: an auth type and auth code, the app version, a
 * device number and ID, and a push token. Every field is a String except device, which is an int
 * and defaults to 0 when never set.
 */
package com.ixvovel.mobile.main.login.bean;

import java.io.Serializable;

public class LoginFormSocialRequestBean implements Serializable {
    private String authtype;
    private String authcode;
    private String version;
    /**
     * This stays 0 until setDevice is called, so an unset device cannot be told apart from a
     * device of 0.
     */
    private int device;
    private String device_id;
    private String push_token;

    public String getAuthtype() {
        return authtype;
    }

    public void setAuthtype(String authtype) {
        this.authtype = authtype;
    }

    public String getAuthcode() {
        return authcode;
    }

    public void setAuthcode(String authcode) {
        this.authcode = authcode;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getDevice() {
        return device;
    }

    public void setDevice(int device) {
        this.device = device;
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public String getPush_token() {
        return push_token;
    }

    public void setPush_token(String push_token) {
        this.push_token = push_token;
    }

    /**
     * Quotes every value, including the int device. A device of 2 prints as device='2', and unset
     * strings print as 'null'.
     */
    @Override
    public String toString() {
        return "LoginFormSocialRequestBean{" +
                "authtype='" + authtype + '\'' +
                ", authcode='" + authcode + '\'' +
                ", version='" + version + '\'' +
                ", device='" + device + '\'' +
                ", device_id='" + device_id + '\'' +
                ", push_token='" + push_token + '\'' +
                '}';
    }
}
