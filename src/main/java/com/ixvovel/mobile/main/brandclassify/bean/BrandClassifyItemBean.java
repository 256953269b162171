/*
 * Serializable entry of an _id, a name and an img string, each set and read as is with no checks.
 */
package com.ixvovel.mobile.main.brandclassify.bean;

import java.io.Serializable;

public class BrandClassifyItemBean implements Serializable {
    private String _id;
    private String name;
    private String img;
    public String get_id() { return _id; }
    public void set_id(String _id) { this._id = _id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getImg() { return img; }
    public void setImg(String img) { this.img = img; }
}
