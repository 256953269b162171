/*
 * Bank details for a withdrawal: bank name, account holder name and bank code, each with a getter
 * and a setter.
 */
package com.ixvovel.mobile.main.user.bean;

import java.io.Serializable;

/**
 * Serializable, and all three fields are Strings, so an instance can be passed whole in an Intent
 * extra or a Bundle.
 */
public class WithdrawalsBankBean implements Serializable {
    private String bankName;
    private String bankUserName;
    private String bankCode;

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankUserName() {
        return bankUserName;
    }

    public void setBankUserName(String bankUserName) {
        this.bankUserName = bankUserName;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }
}
