/*
 * Holds one classification record that Gson fills from JSON by field name, such as _id and
 * create_time, so renaming a field stops its key from being read. The isAll flag starts false and
 * changes only through setAll, unless the JSON carries an isAll key. Being Serializable, a record
 * can be passed through Java serialization.
 */
package com.ixvovel.mobile.main.brandclassify.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ScreenClassifyBean implements Serializable {

    private String _id;
    private String pid;
    private String name;
    private String img;
    /**
     * These integer flags stay 0 when their keys are missing from the JSON.
     */
    private int allowaddbrand;
    private int allowfollowmany;
    private int isalgorithm;
    private String create_time;
    private boolean isAll = false;

    public boolean isAll() {
        return isAll;
    }

    public void setAll(boolean all) {
        isAll = all;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getAllowaddbrand() {
        return allowaddbrand;
    }

    public void setAllowaddbrand(int allowaddbrand) {
        this.allowaddbrand = allowaddbrand;
    }

    public int getAllowfollowmany() {
        return allowfollowmany;
    }

    public void setAllowfollowmany(int allowfollowmany) {
        this.allowfollowmany = allowfollowmany;
    }

    public int getIsalgorithm() {
        return isalgorithm;
    }

    public void setIsalgorithm(int isalgorithm) {
        this.isalgorithm = isalgorithm;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    /**
     * The TypeToken subclass keeps the ArrayList element type at runtime, so Gson builds
     * ScreenClassifyBean objects rather than untyped maps. A null or empty string makes fromJson
     * return null, and malformed JSON throws JsonSyntaxException.
     */
    public static List<ScreenClassifyBean> arrayScreenClassifyBeanFromData(String str) {

        Type listType = new TypeToken<ArrayList<ScreenClassifyBean>>() {}.getType();

        return new Gson().fromJson(str, listType);
    }

    @Override
    public String toString() {
        return "ScreenClassifyBean{" +
                "_id='" + _id + '\'' +
                ", pid='" + pid + '\'' +
                ", name='" + name + '\'' +
                ", img='" + img + '\'' +
                ", allowaddbrand=" + allowaddbrand +
                ", allowfollowmany=" + allowfollowmany +
                ", isalgorithm=" + isalgorithm +
                ", create_time='" + create_time + '\'' +
                ", isAll=" + isAll +
                '}';
    }
}
