/*
 * Serializable message row filled only through its constructor; with no getters or setters, none
 * of its five values can be read back through this class's own methods.
 */
package com.ixvovel.mobile.main.brandcircle.bean;

import java.io.Serializable;

public class BrandCircleMessageBean implements Serializable {
    private int icon;
    private String name;
    private String content;
    private String time;
    private int type;

    public BrandCircleMessageBean(int icon, String name, String content, String time, int type) {
        this.icon = icon;
        this.name = name;
        this.content = content;
        this.time = time;
        this.type = type;
    }
}
