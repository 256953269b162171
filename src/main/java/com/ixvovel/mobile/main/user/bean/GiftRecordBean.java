/*
 * Represents one record of ten strings and an int amount, parsed in bulk from a JSON array and
 * made Parcelable so records can be passed between Android components. arrayGiftRecordBeanFromData
 * builds the list; writeToParcel and the Parcel constructor copy the eleven fields in one fixed
 * order, and CREATOR ties that constructor to the platform's unmarshalling.
 */
package com.ixvovel.mobile.main.user.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class GiftRecordBean implements Parcelable {
    /**
     * _id :
     * create_time :
     * account_id :
     * friends_id :
     * brand_id :
     * money :
     * remarksname :
     * portrait_url :
     * logo :
     * name :
     * englishname :
     */

    private String _id;
    private String create_time;
    private String account_id;
    private String friends_id;
    private String brand_id;
    /**
     * An int, so a JSON value with a fraction such as 12.5 makes Gson throw rather than round, and
     * an absent key leaves 0.
     */
    private int money;
    private String remarksname;
    private String portrait_url;
    private String logo;
    private String name;
    private String englishname;

    public static List<GiftRecordBean> arrayGiftRecordBeanFromData(String str) {

        // The anonymous TypeToken subclass keeps the generic element type that erasure would drop,
        // so Gson builds GiftRecordBean objects instead of maps; null input returns null and
        // non-array JSON throws JsonSyntaxException.
        Type listType = new TypeToken<ArrayList<GiftRecordBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getAccount_id() {
        return account_id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public String getFriends_id() {
        return friends_id;
    }

    public void setFriends_id(String friends_id) {
        this.friends_id = friends_id;
    }

    public String getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public String getRemarksname() {
        return remarksname;
    }

    public void setRemarksname(String remarksname) {
        this.remarksname = remarksname;
    }

    public String getPortrait_url() {
        return portrait_url;
    }

    public void setPortrait_url(String portrait_url) {
        this.portrait_url = portrait_url;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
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

    @Override
    public int describeContents() {
        // Zero because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor field for field, with money read by readInt
        // in the sixth slot; a swap or an extra write shifts every later value.
        dest.writeString(this._id);
        dest.writeString(this.create_time);
        dest.writeString(this.account_id);
        dest.writeString(this.friends_id);
        dest.writeString(this.brand_id);
        dest.writeInt(this.money);
        dest.writeString(this.remarksname);
        dest.writeString(this.portrait_url);
        dest.writeString(this.logo);
        dest.writeString(this.name);
        dest.writeString(this.englishname);
    }

    /**
     * Lets Gson and callers create an empty record; Gson runs it, so fields start null and money 0
     * before JSON values are set.
     */
    public GiftRecordBean() {
    }

    protected GiftRecordBean(Parcel in) {
        this._id = in.readString();
        this.create_time = in.readString();
        this.account_id = in.readString();
        this.friends_id = in.readString();
        this.brand_id = in.readString();
        this.money = in.readInt();
        this.remarksname = in.readString();
        this.portrait_url = in.readString();
        this.logo = in.readString();
        this.name = in.readString();
        this.englishname = in.readString();
    }

    /**
     * The platform looks up this static field to rebuild records from a Parcel and to size typed
     * arrays of them; it must stay public static final and named CREATOR.
     */
    public static final Parcelable.Creator<GiftRecordBean> CREATOR = new Parcelable.Creator<GiftRecordBean>() {
        @Override
        public GiftRecordBean createFromParcel(Parcel source) {
            return new GiftRecordBean(source);
        }

        @Override
        public GiftRecordBean[] newArray(int size) {
            return new GiftRecordBean[size];
        }
    };
}
