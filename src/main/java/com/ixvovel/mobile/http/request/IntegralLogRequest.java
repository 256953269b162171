/*
 * Carries the account id with start and limit for a paged points-log request, all kept as strings.
 */
package com.ixvovel.mobile.http.request;

/**
 * 积分记录的请求
 */
public class IntegralLogRequest {
    private String account_id;
    private String start;
    private String limit;

    public String getAccount_id() {
        return account_id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }
}
