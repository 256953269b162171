/*
 * Generic response wrapper that Gson fills from the JSON keys data, code and message through the
 * SerializedName annotations, so the Java field names can differ from the keys.
 */
package com.ixvovel.mobile.http.upload;

import com.google.gson.annotations.SerializedName;

/**
 * The http result
 */

public class HttpResult<T> {

    /**
     * data
     */

    @SerializedName(value = "data")
    private T mData;

    public String getCode() {
        return mCode;
    }

    public void setCode(String code) {
        mCode = code;
    }

    /**
     * Returns null when the JSON had no data key, since Gson leaves the field at its default.
     */
    public T getData() {
        return mData;
    }

    public void setData(T data) {
        mData = data;
    }

    /**
     * 错误码
     */
    @SerializedName(value = "code")
    private String mCode;


    /**
     * 错误信息
     */

    @SerializedName("message")
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

}
