/*
 * Serializable pair of a tab id and its title, so it can be passed as a fragment argument.
 */
package com.ixvovel.mobile.main.brandcustomization.bean;

import java.io.Serializable;

/**
 * 品牌定制tab标签Bean
 */
public class PwdzTabBean implements Serializable{

    /**
     * The fragment compares this id with fixed names such as CustomizationHot to pick its cache
     * list and request.
     */
    private String interface_id;
    private String title;

    public PwdzTabBean(String interface_id, String title) {
        this.interface_id = interface_id;
        this.title = title;
    }

    public String getInterface_id() {
        return interface_id;
    }

    public void setInterface_id(String interface_id) {
        this.interface_id = interface_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
