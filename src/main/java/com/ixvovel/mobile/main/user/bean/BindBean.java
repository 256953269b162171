/*
 * Holds one record with an id and three code strings, built from a JSON string by Gson and
 * printable through toString; the getters and setters only read and write the fields.
 */
package com.ixvovel.mobile.main.user.bean;

import com.google.gson.Gson;

import java.io.Serializable;

public class BindBean implements Serializable {

    private String _id;
    private String sinacode;
    private String weixincode;
    private String qqcode;

    /**
     * Gson matches JSON keys to field names exactly, so renaming a field stops it being filled; a
     * null argument gives null and malformed JSON throws JsonSyntaxException.
     */
    public static BindBean objectFromData(String str) {
        return new Gson().fromJson(str, BindBean.class);
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getSinacode() {
        return sinacode;
    }

    public void setSinacode(String sinacode) {
        this.sinacode = sinacode;
    }

    public String getWeixincode() {
        return weixincode;
    }

    public void setWeixincode(String weixincode) {
        this.weixincode = weixincode;
    }

    public String getQqcode() {
        return qqcode;
    }

    public void setQqcode(String qqcode) {
        this.qqcode = qqcode;
    }

    @Override
    public String toString() {
        return "BindBean{" +
                "_id='" + _id + '\'' +
                ", sinacode='" + sinacode + '\'' +
                ", weixincode='" + weixincode + '\'' +
                ", qqcode='" + qqcode + '\'' +
                '}';
    }
}
