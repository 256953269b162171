/*
 * Plain Serializable holders: a titled group holding a list of BrandTypeDatas, each pairing a type
 * string with a list of BrandLogo. Java serialization writes the nested lists with the objects, so
 * their elements must be serializable too or writeObject fails.
 */
package com.ixvovel.mobile.main.brandcustomization.bean;

import java.io.Serializable;
import java.util.List;

public class BrandType implements Serializable{

   private String title;

    /**
     * May be null until setBrandTypeDatases is called; toString then prints null.
     */
    private List<BrandTypeDatas> brandTypeDatases ;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<BrandTypeDatas> getBrandTypeDatases() {
        return brandTypeDatases;
    }

    public void setBrandTypeDatases(List<BrandTypeDatas> brandTypeDatases) {
        this.brandTypeDatases = brandTypeDatases;
    }

    @Override
    public String toString() {
        return "BrandType{" +
                "title='" + title + '\'' +
                ", brandTypeDatases=" + brandTypeDatases +
                '}';
    }

    /**
     * Built with its type string only; brandLogos stays null until setBrandLogos is called.
     */
    public static class BrandTypeDatas implements Serializable {

        private String brand_type;

        public BrandTypeDatas(String brand_type) {
            this.brand_type = brand_type;
        }

        public String getBrand_type() {
            return brand_type;
        }

        public void setBrand_type(String brand_type) {
            this.brand_type = brand_type;
        }

        public List<BrandLogo> getBrandLogos() {
            return brandLogos;
        }

        public void setBrandLogos(List<BrandLogo> brandLogos) {
            this.brandLogos = brandLogos;
        }

        private List<BrandLogo> brandLogos;

        @Override
        public String toString() {
            return "BrandTypeDatas{" +
                    "brand_type='" + brand_type + '\'' +
                    ", brandLogos=" + brandLogos +
                    '}';
        }
    }
}
