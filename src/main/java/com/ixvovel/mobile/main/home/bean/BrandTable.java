/*
 * Serializable tab descriptor whose three strings, tabName, tabId and tablesType, are set by the
 * constructor and can be replaced later through the setters.
 */
package com.ixvovel.mobile.main.home.bean;

import java.io.Serializable;

public class BrandTable implements Serializable {
    private String tabName;
    private String tabId;
    private String tablesType;

    /**
     * There is no no-argument constructor, so every instance needs all three values at creation;
     * null arguments are stored as given.
     */
    public BrandTable(String tabName, String tabId, String tablesType) {
        this.tabName = tabName;
        this.tabId = tabId;
        this.tablesType = tablesType;
    }

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public String getTabId() {
        return tabId;
    }

    public void setTabId(String tabId) {
        this.tabId = tabId;
    }

    public String getTablesType() {
        return tablesType;
    }

    public void setTablesType(String tablesType) {
        this.tablesType = tablesType;
    }
}
