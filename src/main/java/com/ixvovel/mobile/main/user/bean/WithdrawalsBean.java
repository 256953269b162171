/*
 * One withdrawal record: money, createtime, typename and note are strings, and typestatus is an
 * int that reads 0 when the response leaves it out.
 */
package com.ixvovel.mobile.main.user.bean;

public class WithdrawalsBean {
    private String money;
    private String createtime;
    private String typename;
    private String note;
    private int typestatus;

    public String getMoney() {
        return money;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getTypename() {
        return typename;
    }

    public String getNote() {
        return note;
    }

    public int getTypestatus() {
        return typestatus;
    }
}
