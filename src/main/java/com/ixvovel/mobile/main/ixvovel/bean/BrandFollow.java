/*
 * Carries one followed brand's notice for display: a show flag, title, content, type, expiry and
 * the brand's logo, name and English name. It has only plain accessors and a toString that prints
 * every field.
 */
package com.ixvovel.mobile.main.ixvovel.bean;

import java.io.Serializable;

public class BrandFollow implements Serializable {
    /**
     * show : 0
     * title : string
     * content : string
     * type : 0
     * Expire : string
     * BrandLogo : string
     * BrandName : string
     * BrandEnglishname : string
     */

    private int show;
    private String title;
    private String content;
    private int type;
    /**
     * The capitalized field names are kept as they stand; the setters take parameters with the
     * same names, so this. is needed to tell the field from the parameter.
     */
    private String Expire;
    private String BrandLogo;
    private String BrandName;
    private String BrandEnglishname;

    /**
     * show and type are ints, while the expiry is kept as an unparsed String.
     */
    public int getShow() {
        return show;
    }

    public void setShow(int show) {
        this.show = show;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getExpire() {
        return Expire;
    }

    public void setExpire(String Expire) {
        this.Expire = Expire;
    }

    public String getBrandLogo() {
        return BrandLogo;
    }

    public void setBrandLogo(String BrandLogo) {
        this.BrandLogo = BrandLogo;
    }

    public String getBrandName() {
        return BrandName;
    }

    public void setBrandName(String BrandName) {
        this.BrandName = BrandName;
    }

    public String getBrandEnglishname() {
        return BrandEnglishname;
    }

    public void setBrandEnglishname(String BrandEnglishname) {
        this.BrandEnglishname = BrandEnglishname;
    }

    /**
     * Quotes each String field and prints show and type bare, so a null String shows as 'null'.
     */
    @Override
    public String toString() {
        return "BrandFollow{" +
                "show=" + show +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", type=" + type +
                ", Expire='" + Expire + '\'' +
                ", BrandLogo='" + BrandLogo + '\'' +
                ", BrandName='" + BrandName + '\'' +
                ", BrandEnglishname='" + BrandEnglishname + '\'' +
                '}';
    }
}
