/*
 * Serializable pair of an account id and nickname, built through the two-argument constructor and
 * editable through setters; the comment, reply and post beans hold lists of it.
 */
package com.ixvovel.mobile.main.brandcircle.bean;

import java.io.Serializable;

public class AccountsBean implements Serializable {
    private String account_id;
    private String nickname;

    /**
     * Declaring this constructor removes the implicit no-argument one.
     */
    public AccountsBean(String account_id, String nickname) {
        this.account_id = account_id;
        this.nickname = nickname;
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
}
