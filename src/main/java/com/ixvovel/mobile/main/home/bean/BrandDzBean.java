/*
 * Holds brand groups parsed from JSON with Gson. Each outer entry carries a group name and id plus
 * a list of BrandBean entries. Each BrandBean repeats the group name and id alongside its own
 * brand fields and a list of image strings. The static helpers turn a JSON array string into a
 * list of either type. Gson fills each field from the JSON key with the same name, so renaming a
 * field stops that key from being read.
 */
package com.ixvovel.mobile.main.home.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class BrandDzBean implements Serializable {

    private String brandclassname;
    private String brandclass_id;
    /**
     * Gson builds the nested BrandBean objects from the inner JSON array. A missing key leaves
     * this null rather than empty, so callers must check it before iterating.
     */
    private List<BrandBean> brand;

    /**
     * The anonymous TypeToken subclass captures ArrayList<BrandDzBean>, keeping the element type
     * that erasure would otherwise drop. Gson returns null for a null or empty string and throws
     * JsonSyntaxException on malformed JSON.
     */
    public static List<BrandDzBean> arrayBrandDzBeanFromData(String str) {
        Type listType = new TypeToken<ArrayList<BrandDzBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public String getBrandclassname() {
        return brandclassname;
    }

    public void setBrandclassname(String brandclassname) {
        this.brandclassname = brandclassname;
    }

    public String getBrandclass_id() {
        return brandclass_id;
    }

    public void setBrandclass_id(String brandclass_id) {
        this.brandclass_id = brandclass_id;
    }

    public List<BrandBean> getBrand() {
        return brand;
    }

    public void setBrand(List<BrandBean> brand) {
        this.brand = brand;
    }

    @Override
    public String toString() {
        return "BrandDzBean{" +
                "brandclassname='" + brandclassname + '\'' +
                ", brandclass_id='" + brandclass_id + '\'' +
                ", brand=" + brand +
                '}';
    }

    /**
     * Being static, it can be created and parsed without an outer instance. It must stay
     * Serializable for the outer brand list to pass through Java serialization.
     */
    public static class BrandBean implements Serializable {

        private String brandclassname;
        private String brandclass_id;
        private String brand_id;
        private String brandname;
        private String brandenglishname;
        private String brandlogo;
        /**
         * Each image is kept as a plain string. A JSON array of numbers such as [1, 2] is stored
         * as the text forms "1" and "2".
         */
        private List<String> guideimg;

        /**
         * Uses the same TypeToken pattern as the outer helper, but for a bare array of brands. The
         * null-or-empty and malformed-input behaviour is the same.
         */
        public static List<BrandBean> arrayBrandBeanFromData(String str) {
            Type listType = new TypeToken<ArrayList<BrandBean>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        public String getBrandclassname() {
            return brandclassname;
        }

        public void setBrandclassname(String brandclassname) {
            this.brandclassname = brandclassname;
        }

        public String getBrandclass_id() {
            return brandclass_id;
        }

        public void setBrandclass_id(String brandclass_id) {
            this.brandclass_id = brandclass_id;
        }

        public String getBrand_id() {
            return brand_id;
        }

        public void setBrand_id(String brand_id) {
            this.brand_id = brand_id;
        }

        public String getBrandname() {
            return brandname;
        }

        public void setBrandname(String brandname) {
            this.brandname = brandname;
        }

        public String getBrandenglishname() {
            return brandenglishname;
        }

        public void setBrandenglishname(String brandenglishname) {
            this.brandenglishname = brandenglishname;
        }

        public String getBrandlogo() {
            return brandlogo;
        }

        public void setBrandlogo(String brandlogo) {
            this.brandlogo = brandlogo;
        }

        public List<String> getGuideimg() {
            return guideimg;
        }

        public void setGuideimg(List<String> guideimg) {
            this.guideimg = guideimg;
        }

        @Override
        public String toString() {
            return "BrandBean{" +
                    "brandclassname='" + brandclassname + '\'' +
                    ", brandclass_id='" + brandclass_id + '\'' +
                    ", brand_id='" + brand_id + '\'' +
                    ", brandname='" + brandname + '\'' +
                    ", brandenglishname='" + brandenglishname + '\'' +
                    ", brandlogo='" + brandlogo + '\'' +
                    ", guideimg=" + guideimg +
                    '}';
        }
    }
}
