/*
 * Pairs an _id with a name for an area choice; the only constructor takes both, so there is no
 * no-argument way to build one.
 */
package com.ixvovel.mobile.main.login.bean;

import java.io.Serializable;

public class AreaSelectBean implements Serializable {
    private String _id;
    private String name;
    public AreaSelectBean(String _id, String name) { this._id = _id; this.name = name; }
    public String get_id() { return _id; }
    public void set_id(String _id) { this._id = _id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
}
