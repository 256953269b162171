/*
 * Carries one coupon entry for a brand (id, logo, name, English name, money and moneys) as a
 * Parcelable, so it can be placed in an Intent or Bundle. writeToParcel and the Parcel constructor
 * must read and write the six strings in the same order, or values shift into the wrong fields.
 */
package com.ixvovel.mobile.main.user.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CouponBean implements Parcelable {
    private String brand_id;
    private String logo;
    private String name;
    private String englishname;
    private String money;
    private String moneys;

    /**
     * Sets only four fields, and takes name before logo; englishname and moneys stay null.
     */
    public CouponBean(String brand_id, String name, String logo, String money) {
        this.brand_id = brand_id;
        this.name = name;
        this.logo = logo;
        this.money = money;
    }

    public String getBrand_id() {
        return brand_id;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getEnglishname() {
        return englishname;
    }

    public String getMoney() {
        return money;
    }

    public String getMoneys() {
        return moneys;
    }

    /**
     * Reads in the exact order writeToParcel writes; if one order changes without the other, for
     * example swapping logo and name, the values land in the wrong fields.
     */
    protected CouponBean(Parcel in) {
        brand_id = in.readString();
        logo = in.readString();
        name = in.readString();
        englishname = in.readString();
        money = in.readString();
        moneys = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(brand_id);
        dest.writeString(logo);
        dest.writeString(name);
        dest.writeString(englishname);
        dest.writeString(money);
        dest.writeString(moneys);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings and no file descriptors.
        return 0;
    }

    /**
     * The static CREATOR is required by Parcelable to rebuild single objects and arrays.
     */
    public static final Creator<CouponBean> CREATOR = new Creator<CouponBean>() {
        @Override
        public CouponBean createFromParcel(Parcel in) {
            return new CouponBean(in);
        }

        @Override
        public CouponBean[] newArray(int size) {
            return new CouponBean[size];
        }
    };
}
