/*
 * Groups the three area lists behind the ranking filter. Each list holds small beans with an id
 * and a name, and city beans add a sort letter. The getters return the fields directly, so a
 * caller gets null for any list that was never filled.
 */
package com.ixvovel.mobile.main.institute.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 品牌排行可选的地区：热门城市、全部城市（按字母排序）和海外国家
 */
public class BrandTopTenArea {
    private List<HotBean> hot;
    private List<CityBean> city;
    private List<CountryBean> country;

    public List<HotBean> getHot() {
        return hot;
    }

    public List<CityBean> getCity() {
        return city;
    }

    public List<CountryBean> getCountry() {
        return country;
    }

    /**
     * Serializable, like the other two nested beans, so instances can travel in an Intent or
     * Bundle.
     */
    public static class HotBean implements Serializable {
        private String _id;
        private String name;

        public String get_id() {
            return _id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * The only nested bean with a third field, sortLetters, next to the id and name.
     */
    public static class CityBean implements Serializable {
        private String _id;
        private String name;
        private String sortLetters;

        public String get_id() {
            return _id;
        }

        public String getName() {
            return name;
        }

        public String getSortLetters() {
            return sortLetters;
        }
    }

    public static class CountryBean implements Serializable {
        private String _id;
        private String name;

        public String get_id() {
            return _id;
        }

        public String getName() {
            return name;
        }
    }
}
