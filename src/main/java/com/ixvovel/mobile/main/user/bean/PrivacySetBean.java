/*
 * An immutable row for one privacy setting: a name, an int type, an int istrue flag and a tip
 * text, all fixed by the constructor.
 */
package com.ixvovel.mobile.main.user.bean;

public class PrivacySetBean {
    private String name;
    private int type;
    private int istrue;
    private String tip;

    public PrivacySetBean(String name, int type, int istrue, String tip) {
        this.name = name;
        this.type = type;
        this.istrue = istrue;
        this.tip = tip;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public int getIstrue() {
        return istrue;
    }

    public String getTip() {
        return tip;
    }
}
