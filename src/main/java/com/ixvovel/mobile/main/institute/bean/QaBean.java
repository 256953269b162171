/*
 * Parses a reply into its code and data string with Gson.
 */
package com.ixvovel.mobile.main.institute.bean;

import com.google.gson.Gson;

/**
 * 答题/了解我的分享链接：code 100 时 data 为链接
 */
public class QaBean {
    private int code;
    private String data;

    public static QaBean objectFromData(String str) {
        try {
            // Any parse failure yields null instead of an exception, so callers must check for
            // null; Gson also returns null for null input.
            return new Gson().fromJson(str, QaBean.class);
        } catch (Exception e) {
            return null;
        }
    }

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
