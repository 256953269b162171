/*
 * Wraps one id string behind a getter and setter; being Serializable, it can be written with Java
 * object streams.
 */
package com.ixvovel.mobile.main.user.bean;

import java.io.Serializable;

public class FollowListUser implements Serializable{

    /**
     * followid : 用户唯一id
     */

    private String followid;

    public String getFollowid() {
        return followid;
    }

    public void setFollowid(String followid) {
        this.followid = followid;
    }
}
