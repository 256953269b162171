/*
 * Holds a response with one BrandBean summary and a list of DataBean entries. Both carry yue_money
 * and zon_money as strings, so any arithmetic needs parsing first, and every field keeps its null
 * default unless filled by reflection.
 */
package com.ixvovel.mobile.main.user.bean;

import java.util.List;

public class RecomendBrand {
    private BrandBean brand;
    private List<DataBean> data;

    public BrandBean getBrand() {
        return brand;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class BrandBean {
        private String portrait_url;
        private String yue_money;
        private String zon_money;

        public String getPortrait_url() {
            return portrait_url;
        }

        public String getYue_money() {
            return yue_money;
        }

        public String getZon_money() {
            return zon_money;
        }
    }

    public static class DataBean {
        private String logo;
        private String name;
        /**
         * Kept as a string, like the money fields.
         */
        private String start;
        private String yue_money;
        private String zon_money;

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public String getStart() {
            return start;
        }

        public String getYue_money() {
            return yue_money;
        }

        public String getZon_money() {
            return zon_money;
        }
    }
}
