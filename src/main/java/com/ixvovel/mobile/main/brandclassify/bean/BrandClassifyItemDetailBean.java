/*
 * Serializable brand class: brandclass_id and classname describe the class, and brand lists its
 * member brands, each with brand_id, name and logo strings.
 */
package com.ixvovel.mobile.main.brandclassify.bean;

import java.io.Serializable;
import java.util.List;

public class BrandClassifyItemDetailBean implements Serializable {
    private String brandclass_id;
    private String classname;
    /**
     * Null until setBrand runs, so callers must tell null apart from an empty list.
     */
    private List<BrandBean> brand;
    public String getBrandclass_id() { return brandclass_id; }
    public void setBrandclass_id(String brandclass_id) { this.brandclass_id = brandclass_id; }
    public String getClassname() { return classname; }
    public List<BrandBean> getBrand() { return brand; }
    public void setBrand(List<BrandBean> brand) { this.brand = brand; }
    /**
     * One member brand; the same three fields as the brand entries in PublishSearchBrandBean, but
     * a separate type.
     */
    public static class BrandBean implements Serializable {
        private String brand_id;
        private String name;
        private String logo;
        public String getBrand_id() { return brand_id; }
        public void setBrand_id(String brand_id) { this.brand_id = brand_id; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getLogo() { return logo; }
        public void setLogo(String logo) { this.logo = logo; }
    }
}
