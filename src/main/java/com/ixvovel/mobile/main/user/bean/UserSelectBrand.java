/*
 * Groups brands under a name. getBrand returns the list as parsed, or null when the data had none.
 */
package com.ixvovel.mobile.main.user.bean;

import java.util.List;

public class UserSelectBrand {
    private String name;
    private List<BrandBean> brand;

    public String getName() {
        return name;
    }

    public List<BrandBean> getBrand() {
        return brand;
    }

    /**
     * A brand entry named by brand_name, where the BrandBean in UserBrandSelectResponseBean uses
     * name instead.
     */
    public static class BrandBean {
        private String brand_id;
        private String brand_name;
        private String logo;

        public String getBrand_id() {
            return brand_id;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public String getLogo() {
            return logo;
        }
    }
}
