/*
 * Serializable banner entry with name, pic, type and value, each with a plain getter and setter.
 * The strings stay null until they are set.
 */
package com.ixvovel.mobile.main.home.bean;

import java.io.Serializable;

public class BannerBean implements Serializable {
    private String name;
    private String pic;
    /**
     * An int that defaults to 0, so an entry that never sets it reads the same as one explicitly
     * set to 0.
     */
    private int type;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
