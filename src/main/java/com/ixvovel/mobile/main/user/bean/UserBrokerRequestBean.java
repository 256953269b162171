/*
 * Paging parameters for an account: account_id and start come from the constructor, limit is fixed
 * at 20 with no setter, and setStart moves to another page.
 */
package com.ixvovel.mobile.main.user.bean;

public class UserBrokerRequestBean {
    private String account_id;
    private int start;
    private int limit = 20;

    public UserBrokerRequestBean(String account_id, int start) {
        this.account_id = account_id;
        this.start = start;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getLimit() {
        return limit;
    }
}
