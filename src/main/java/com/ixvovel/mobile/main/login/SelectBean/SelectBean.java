/*
 * Pairs a key, set only by the constructor, with a value that setValue may replace; either may be
 * null.
 */
package com.ixvovel.mobile.main.login.SelectBean;

import java.io.Serializable;

public class SelectBean implements Serializable {
    private String key;
    private String value;
    public SelectBean(String key, String value) { this.key = key; this.value = value; }
    public String getKey() { return key; }
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
}
