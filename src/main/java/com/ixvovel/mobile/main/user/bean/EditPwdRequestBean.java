/*
 * Holds the old and new password strings for a password change request, both filled through
 * setters.
 */
package com.ixvovel.mobile.main.user.bean;

public class EditPwdRequestBean {
    private String oldpassword;
    private String newpassword;

    public String getOldpassword() {
        return oldpassword;
    }

    public void setOldpassword(String oldpassword) {
        this.oldpassword = oldpassword;
    }

    public String getNewpassword() {
        return newpassword;
    }

    public void setNewpassword(String newpassword) {
        this.newpassword = newpassword;
    }
}
