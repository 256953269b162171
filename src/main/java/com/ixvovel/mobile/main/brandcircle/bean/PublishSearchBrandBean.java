/*
 * Serializable result of a brand search, split into a record list and a known list. Each brand in
 * either list carries a brand_id, name, logo and its own list of series, and each series carries a
 * brandclass_id, name and img. The two branches are field-for-field alike but use separate nested
 * types, so a RecordBean cannot stand in for a KnownBean, and moving data between them takes an
 * explicit copy. No list field has an initializer, so every list getter returns null until its
 * setter has run.
 */
package com.ixvovel.mobile.main.brandcircle.bean;

import java.io.Serializable;
import java.util.List;

public class PublishSearchBrandBean implements Serializable {
    /**
     * Brands under the record key; null until setRecord runs, so callers must check before
     * iterating.
     */
    private List<RecordBean> record;
    /**
     * Brands under the known key; shaped like record but typed with KnownBean.
     */
    private List<KnownBean> known;

    public List<RecordBean> getRecord() {
        return record;
    }

    public void setRecord(List<RecordBean> record) {
        this.record = record;
    }

    public List<KnownBean> getKnown() {
        return known;
    }

    public void setKnown(List<KnownBean> known) {
        this.known = known;
    }

    /**
     * One brand of the record list; brand_id identifies it, and series nests the classes under it.
     */
    public static class RecordBean implements Serializable {
        private String brand_id;
        private String name;
        private String logo;
        /**
         * Null until setSeries runs; an empty list and null are different states to a caller.
         */
        private List<SeriesBean> series;

        public String getBrand_id() {
            return brand_id;
        }

        public void setBrand_id(String brand_id) {
            this.brand_id = brand_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public List<SeriesBean> getSeries() {
            return series;
        }

        public void setSeries(List<SeriesBean> series) {
            this.series = series;
        }

        /**
         * One series of a record brand; brandclass_id ties it to a brand class, while name and img
         * are plain strings.
         */
        public static class SeriesBean implements Serializable {
            private String brandclass_id;
            private String name;
            private String img;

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

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }
    }

    /**
     * Same fields and series list as RecordBean, kept as its own type, so the two lists cannot be
     * mixed.
     */
    public static class KnownBean implements Serializable {
        private String brand_id;
        private String name;
        private String logo;
        private List<SeriesBeanX> series;

        public String getBrand_id() {
            return brand_id;
        }

        public void setBrand_id(String brand_id) {
            this.brand_id = brand_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public List<SeriesBeanX> getSeries() {
            return series;
        }

        public void setSeries(List<SeriesBeanX> series) {
            this.series = series;
        }

        /**
         * Series entry of a known brand; mirrors SeriesBean field for field but is not assignable
         * to it.
         */
        public static class SeriesBeanX implements Serializable {
            private String brandclass_id;
            private String name;
            private String img;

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

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }
    }
}
