/*
 * Holds two account strings, account_id and myaccount_id, with plain getters and setters; neither
 * is checked or defaulted, so unset ones are null.
 */
package com.ixvovel.mobile.http.request;

public class UserCenterReqeust {
    private String account_id;
    private String myaccount_id;

    public String getAccount_id() {
        return account_id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public String getMyaccount_id() {
        return myaccount_id;
    }

    public void setMyaccount_id(String myaccount_id) {
        this.myaccount_id = myaccount_id;
    }
}
