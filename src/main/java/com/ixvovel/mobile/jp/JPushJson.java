package com.ixvovel.mobile.jp;

/**
 * A push message's payload; id names the voucher order it is about.
 */
public class JPushJson {
    /**
     * Gson fills this from the push extras, and it is null when the payload has no id.
     */
    private String id;

    public String getId() {
        return id;
    }
}
