/*
 * Holds three strings, scene, id and aid, each readable and writable with no parsing or
 * validation, so callers get back exactly what was set.
 */
package com.ixvovel.mobile.main.login.bean;

import java.io.Serializable;

public class SchemeBean implements Serializable {
    private String scene;
    private String id;
    private String aid;
    public String getScene() { return scene; }
    public void setScene(String scene) { this.scene = scene; }
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getAid() { return aid; }
    public void setAid(String aid) { this.aid = aid; }
}
