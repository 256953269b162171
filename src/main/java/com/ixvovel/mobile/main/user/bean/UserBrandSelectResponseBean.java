/*
 * Maps a brand-class response: an id, a name and a list of series entries. Each series entry keeps
 * its brand as a plain Object, and getBrand turns it into a BrandBean when it holds a JSON object.
 * BrandBean has only getters, so its fields can be filled only reflectively, as Gson does.
 */
package com.ixvovel.mobile.main.user.bean;

import java.util.List;

public class UserBrandSelectResponseBean {
    private String brandclass_id;
    private String name;
    private List<ChildBean> child;

    public String getBrandclass_id() {
        return brandclass_id;
    }

    public void setBrandclass_id(String brandclass_id) {
        this.brandclass_id = brandclass_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ChildBean> getChild() {
        return child;
    }

    public void setChild(List<ChildBean> child) {
        this.child = child;
    }

    public static class ChildBean {
        /**
         * Typed Object, so Gson stores whatever JSON value arrives in its generic form: a map for
         * an object, a String or a Double for a scalar.
         */
        private Object brand;
        private String seriesid;
        private String seriesname;

        public Object getBrand() {
            // When the stored value is a Map, it is written back to a JSON tree and parsed as
            // BrandBean, so {brand_id, name, logo} comes out typed; a string, number or null is
            // returned unchanged. A new BrandBean is built on each call, so changes to it never
            // reach this field, and callers must cast the Object result.
            return brand instanceof java.util.Map ? new com.google.gson.Gson().fromJson(new com.google.gson.Gson().toJsonTree(brand), BrandBean.class) : brand;
        }

        public void setBrand(Object brand) {
            this.brand = brand;
        }

        public String getSeriesid() {
            return seriesid;
        }

        public void setSeriesid(String seriesid) {
            this.seriesid = seriesid;
        }

        public String getSeriesname() {
            return seriesname;
        }

        public void setSeriesname(String seriesname) {
            this.seriesname = seriesname;
        }

        public static class BrandBean {
            private String brand_id;
            private String name;
            private String logo;

            public String getBrand_id() {
                return brand_id;
            }

            public String getName() {
                return name;
            }

            public String getLogo() {
                return logo;
            }
        }
    }
}
