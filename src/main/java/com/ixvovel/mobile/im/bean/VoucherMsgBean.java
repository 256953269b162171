/*
 * Holds a brand-coin card as five Strings, the amount included. Parcelable copies it field by
 * field: writeToParcel writes, and the Parcel constructor reads back through CREATOR.
 */
package com.ixvovel.mobile.im.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 品牌币: the brand-coin card sent by IM; Parcelable, as its callers put it in Bundles and Intents.
 */
public class VoucherMsgBean implements Parcelable {
    private String brand_id;
    private String brandName;
    private String brandLogo;
    private String voucherContent;
    /**
     * The amount is text, so it is neither parsed nor checked here.
     */
    private String money;

    /**
     * Used to build a card by setters; the Parcel constructor is only for CREATOR.
     */
    public VoucherMsgBean() {
    }

    /**
     * The read order must match writeToParcel exactly. Parcel values have no names, so swapping
     * two lines would put one field's text into another.
     */
    protected VoucherMsgBean(Parcel in) {
        brand_id = in.readString();
        brandName = in.readString();
        brandLogo = in.readString();
        voucherContent = in.readString();
        money = in.readString();
    }

    /**
     * Android finds this static field by name when unparceling, so it must stay public static and
     * named CREATOR.
     */
    public static final Creator<VoucherMsgBean> CREATOR = new Creator<VoucherMsgBean>() {
        @Override
        public VoucherMsgBean createFromParcel(Parcel in) {
            return new VoucherMsgBean(in);
        }

        @Override
        public VoucherMsgBean[] newArray(int size) {
            // Used for typed arrays of cards read from a Parcel; the slots start as null.
            return new VoucherMsgBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null Strings are written and read back as null, so unset fields stay unset after a round
        // trip.
        dest.writeString(brand_id);
        dest.writeString(brandName);
        dest.writeString(brandLogo);
        dest.writeString(voucherContent);
        dest.writeString(money);
    }

    @Override
    public int describeContents() {
        // 0 because the card holds only Strings and no file descriptors.
        return 0;
    }

    public String getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public void setBrandLogo(String brandLogo) {
        this.brandLogo = brandLogo;
    }

    public String getVoucherContent() {
        return voucherContent;
    }

    public void setVoucherContent(String voucherContent) {
        this.voucherContent = voucherContent;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
