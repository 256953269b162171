package com.ixvovel.mobile.main.ixvovel.bean;

/**
 * A brand followed by the author's friends or by like-minded users.
 */
public class FriendsOrLikesBean {
    private String brand_id;
    /**
     * With no setters, both fields are filled only through reflection.
     */
    private String logo;

    public String getBrand_id() {
        return brand_id;
    }

    public String getLogo() {
        return logo;
    }
}
