package com.ixvovel.mobile.main.ixvovel.bean;

/**
 * A choice of a picker: its id and name.
 */
public class TauntBean {
    private String _id;
    private String name;

    public TauntBean() {
    }

    /**
     * The no-argument form leaves _id and name null, and no setters exist to fill them.
     */
    public TauntBean(String _id, String name) {
        this._id = _id;
        this.name = name;
    }

    public String get_id() {
        return _id;
    }

    public String getName() {
        return name;
    }
}
