/*
 * Holds the id, token and imtoken of a login result; only id has a setter, so token and imtoken
 * are read-only here.
 */
package com.ixvovel.mobile.main.login.bean;

import java.io.Serializable;

public class LoginBean implements Serializable {
    private String id;
    private String token;
    private String imtoken;
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getToken() { return token; }
    public String getImtoken() { return imtoken; }
}
