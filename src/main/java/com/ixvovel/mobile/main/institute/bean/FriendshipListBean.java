/*
 * Carries comparison data as text counts, a brand list, two tag lists, content, a list of shared
 * brands, and lists of differing and identical tags. It also holds two parallel sets of seven
 * labels and values, one set prefixed my and one prefixed friend, each with its own maximum. The
 * list fields go through accessors, while the taste arrays and maximums are public and are read or
 * replaced directly. Unlike the neighbouring beans, it does not implement Serializable and has no
 * JSON factory.
 */
package com.ixvovel.mobile.main.institute.bean;

import com.ixvovel.mobile.main.user.bean.TastingBean;

import java.util.List;

public class FriendshipListBean {

    /**
     * Both tasing fields are kept as String, so any numeric meaning is left to whoever reads them.
     */
    private String tasingNumber;
    private String tasingPor;
    private List<String> brands;
    private List<TastingBean.BrandtagsBean> tags1;
    private List<TastingBean.BrandtagsBean> tags2;
    private String content;
    /**
     * brands1 holds IdenticalbrandBean entries, an element type different from the plain String
     * list in brands.
     */
    private List<FriendShipResponseBean.IdenticalbrandBean> brands1;
    private List<FriendShipResponseBean.DiffrenttagBean> diffrenttag;
    /**
     * identicaltag reuses the DiffrenttagBean element type, so both tag comparison lists share one
     * element shape.
     */
    private List<FriendShipResponseBean.DiffrenttagBean> identicaltag;

    /**
     * Each title array starts with seven labels, each ending in a space and 0, in the same order
     * as the seven zero slots of the data arrays. Index i of a title therefore belongs with index
     * i of the matching data array. The initializers run per instance, so changing one object's
     * entries leaves every other object's arrays untouched.
     */
    public String[] myTasteTitle = new String[]{"服务 0", "安全 0", "从众 0", "外在 0", "个性 0", "产品 0", "价格 0"};
    public String[] friendTasteTitle = new String[]{"服务 0", "安全 0", "从众 0", "外在 0", "个性 0", "产品 0", "价格 0"};
    public double[] myTasteData = new double[]{0, 0, 0, 0, 0, 0, 0};
    public double[] friendTasteData = new double[]{0, 0, 0, 0, 0, 0, 0};
    /**
     * Both maximums start at 0, and nothing in this class recomputes them when the data arrays
     * change.
     */
    public double myTasteMaxValue = 0;
    public double friendTasteMaxValue = 0;



    public String getTasingNumber() {
        return tasingNumber;
    }

    public void setTasingNumber(String tasingNumber) {
        this.tasingNumber = tasingNumber;
    }

    public String getTasingPor() {
        return tasingPor;
    }

    public void setTasingPor(String tasingPor) {
        this.tasingPor = tasingPor;
    }

    public List<String> getBrands() {
        return brands;
    }

    public void setBrands(List<String> brands) {
        this.brands = brands;
    }

    public List<TastingBean.BrandtagsBean> getTags1() {
        return tags1;
    }

    public void setTags1(List<TastingBean.BrandtagsBean> tags1) {
        this.tags1 = tags1;
    }

    public List<TastingBean.BrandtagsBean> getTags2() {
        return tags2;
    }

    public void setTags2(List<TastingBean.BrandtagsBean> tags2) {
        this.tags2 = tags2;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<FriendShipResponseBean.IdenticalbrandBean> getBrands1() {
        return brands1;
    }

    public void setBrands1(List<FriendShipResponseBean.IdenticalbrandBean> brands1) {
        this.brands1 = brands1;
    }

    public List<FriendShipResponseBean.DiffrenttagBean> getDiffrenttag() {
        return diffrenttag;
    }

    public void setDiffrenttag(List<FriendShipResponseBean.DiffrenttagBean> diffrenttag) {
        this.diffrenttag = diffrenttag;
    }

    public List<FriendShipResponseBean.DiffrenttagBean> getIdenticaltag() {
        return identicaltag;
    }

    public void setIdenticaltag(List<FriendShipResponseBean.DiffrenttagBean> identicaltag) {
        this.identicaltag = identicaltag;
    }

    /**
     * Prints the scalar fields and the first three lists, each list through its own toString;
     * brands1, the two tag comparison lists and the public taste arrays are left out.
     */
    @Override
    public String toString() {
        return "FriendshipListBean{" +
                "tasingNumber='" + tasingNumber + '\'' +
                ", tasingPor='" + tasingPor + '\'' +
                ", brands=" + brands +
                ", tags1=" + tags1 +
                ", tags2=" + tags2 +
                ", content='" + content + '\'' +
                '}';
    }


}
