/*
 * Holder for a voucher's money and title that has setters but no getters.
 */
package com.ixvovel.mobile.main.user.bean;

public class VoucherBean {
    private String money;
    private String title;

    public void setMoney(String money) {
        this.money = money;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
