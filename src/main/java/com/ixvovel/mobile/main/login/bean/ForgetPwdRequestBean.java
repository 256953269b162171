/*
 * Collects the four strings of a password reset request (account, type, code and the new password)
 * and is handed whole to ForgetPwdModel.findPassword, which builds the request parameters from it.
 */
package com.ixvovel.mobile.main.login.bean;

import java.io.Serializable;

public class ForgetPwdRequestBean implements Serializable {
    private String account;
    private String type;
    private String code;
    private String password;
    public String getAccount() { return account; }
    public void setAccount(String account) { this.account = account; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }
}
