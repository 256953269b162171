/*
 * Describes one brand search hit: brand_id, name, englishname, logo_img_url, intro, an int fans
 * count, and two lists holding its classes and its tags. The tag list reuses BrandInfo.Tags from
 * another package instead of a type of its own, so changes to that class change this bean's shape.
 * Every member has a plain getter and setter, and each list is returned as stored and is null
 * until set.
 */
package com.ixvovel.mobile.main.home.bean;

import com.ixvovel.mobile.main.ixvovel.bean.BrandInfo;
import java.io.Serializable;
import java.util.List;

public class SearchBrandBean implements Serializable {
    private String brand_id;
    private String name;
    private String englishname;
    private String logo_img_url;
    private String intro;
    /**
     * An int, so it cannot hold counts beyond Integer.MAX_VALUE; it defaults to 0.
     */
    private int fans;
    private List<BrandClass> brandclass;
    private List<BrandInfo.Tags> tags;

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

    public String getEnglishname() {
        return englishname;
    }

    public void setEnglishname(String englishname) {
        this.englishname = englishname;
    }

    public String getLogo_img_url() {
        return logo_img_url;
    }

    public void setLogo_img_url(String logo_img_url) {
        this.logo_img_url = logo_img_url;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public int getFans() {
        return fans;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public List<BrandClass> getBrandclass() {
        return brandclass;
    }

    public void setBrandclass(List<BrandClass> brandclass) {
        this.brandclass = brandclass;
    }

    public List<BrandInfo.Tags> getTags() {
        return tags;
    }

    public void setTags(List<BrandInfo.Tags> tags) {
        this.tags = tags;
    }

    /**
     * Pairs a brandclassname with its own brand_id string, which can be compared against the outer
     * brand_id.
     */
    public static class BrandClass implements Serializable {
        private String brand_id;
        private String brandclassname;

        public String getBrand_id() {
            return brand_id;
        }

        public void setBrand_id(String brand_id) {
            this.brand_id = brand_id;
        }

        public String getBrandclassname() {
            return brandclassname;
        }

        public void setBrandclassname(String brandclassname) {
            this.brandclassname = brandclassname;
        }
    }
}
