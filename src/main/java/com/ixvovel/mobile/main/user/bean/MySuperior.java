/*
 * Holds a single id string behind a getter and setter, with no other state or behavior.
 */
package com.ixvovel.mobile.main.user.bean;

/**
 * 我的邀请人信息
 */

public class MySuperior {

    /**
     * Superior_id : 上级id
     */

    private String Superior_id;

    public String getSuperior_id() {
        return Superior_id;
    }

    public void setSuperior_id(String Superior_id) {
        this.Superior_id = Superior_id;
    }
}
