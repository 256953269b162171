/*
 * Holds an accout_id and a type string, each exposed through a getter and setter that store values
 * unchanged.
 */
package com.ixvovel.mobile.http.request;

public class FollowBrandRequest {
    private String accout_id;

    public String getAccout_id() {
        return accout_id;
    }

    public void setAccout_id(String accout_id) {
        this.accout_id = accout_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    private String type;
}
