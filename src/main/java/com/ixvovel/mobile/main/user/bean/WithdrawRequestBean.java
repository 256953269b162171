/*
 * Withdrawal parameters: money, code, bank, name and cardnumber as strings. There are only
 * getters, so the values can be set only reflectively.
 */
package com.ixvovel.mobile.main.user.bean;

public class WithdrawRequestBean {
    private String money;
    private String code;
    private String bank;
    private String name;
    private String cardnumber;

    public String getMoney() {
        return money;
    }

    public String getCode() {
        return code;
    }

    public String getBank() {
        return bank;
    }

    public String getName() {
        return name;
    }

    public String getCardnumber() {
        return cardnumber;
    }
}
