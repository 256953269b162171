/*
 * Holds one picked image as it moves between screens: its file path and name, timestamps,
 * selection flag, and the editing state built up on it, such as filter, rotation, stickers, text,
 * a synthesis output path and optional encoded bitmap bytes. The Parcel constructor and
 * writeToParcel must read and write the same fields in the same order, so a new parcelled field
 * has to go at the same position in both. Fields not written there, such as rotation, firstImage,
 * lTime, bank, textItems and mBitmap, are not carried across a Parcel. Two images count as equal
 * when their name and path match.
 */
package com.ixvovel.mobile.album.bean;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcel;
import android.os.Parcelable;

import com.ixvovel.mobile.video.view.StickerItem;
import com.ixvovel.mobile.video.view.TextStickerItem;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.LinkedHashMap;

public class Image implements Parcelable {
    private String firstImage;

    public int getRotation() {
        return rotation;
    }
    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    private int rotation = 0;
    public String getFirstImage() {
        return firstImage;
    }
    public void setFirstImage(String firstImage) {
        this.firstImage = firstImage;
    }

    private long lTime;
    public long getlTime() {
        return lTime;
    }
    public void setlTime(long lTime){
        this.lTime = lTime;
    }
    private boolean isSynthesised = false;
    /**
     * Keyed maps keep insertion order, so iterating the stickers or the text items returns them in
     * the order they were added; both stay null until a setter assigns them.
     */
    private LinkedHashMap<Integer, StickerItem> bank;//贴片
    private LinkedHashMap<Integer, TextStickerItem> textItems;//文字

    public boolean isSynthesised() {
        return isSynthesised;
    }
    public void setSynthesised(boolean synthesised) {
        isSynthesised = synthesised;
    }

    public String getSynthesisPath() {
        return synthesisPath;
    }
    public void setSynthesisPath(String synthesisPath) {
        this.synthesisPath = synthesisPath;
    }

    private String synthesisPath;//合成路径

    public LinkedHashMap<Integer, StickerItem> getBank() {
        return bank;
    }
    public void setBank(LinkedHashMap<Integer, StickerItem> bank) {
        this.bank = bank;
    }

    public LinkedHashMap<Integer, TextStickerItem> getTextItems() {
        return textItems;
    }
    public void setTextItems(LinkedHashMap<Integer, TextStickerItem> textItems) {
        this.textItems = textItems;
    }

    /**
     * Rebuilds an Image through the protected Parcel constructor, which is how an Image stored in
     * an Intent extra or a Bundle is restored.
     */
    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel in) {
            return new Image(in);
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };

    public static Creator<Image> getCREATOR() {
        return CREATOR;
    }

    public boolean isRefresh() {
        return isRefresh;
    }
    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }
    private boolean isRefresh; //是否刷新
    private Bitmap mBitmap;
    public Bitmap getmBitmap() {
        return mBitmap;
    }
    public void setmBitmap(Bitmap mBitmap) {
        this.mBitmap = mBitmap;
    }
    public boolean isSelected() {
        return isSelected;
    }
    public void setSelected(boolean selected) {
        isSelected = selected;
    }
    private boolean isSelected;
    public String getPath() {
        return path;
    }
    public void setPath(String path) {
        this.path = path;
    }
    private String path;
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    private String name;
    private String time;
    private long add_time;
    public String getTime() {
        return time;
    }
    public void setTime(String time) {
        this.time = time;
    }
    public long getAdd_time() {
        return add_time;
    }
    public void setAdd_time(long add_time) {
        this.add_time = add_time;
    }

    private FilterBean filterBean;

    public FilterBean getFilterBean() {
        return filterBean;
    }

    public void setFilterBean(FilterBean filterBean) {
        this.filterBean = filterBean;
    }

    public String getNewPath() {
        return newPath;
    }

    public void setNewPath(String newPath) {
        this.newPath = newPath;
    }

    private String newPath;
    /**
     * Holds an encoded image, such as the PNG bytes from getBytes, rather than a Bitmap, so it can
     * be written to a Parcel as a plain byte array.
     */
    private byte[] btm2;

    /**
     * Decodes the stored bytes on every call, so each call returns a new Bitmap; null bytes give
     * null, and BitmapFactory also returns null for bytes it cannot decode.
     */
    public Bitmap getBtm2() {
        if (btm2==null){
            return null;
        }
        return BitmapFactory.decodeByteArray(btm2, 0, btm2.length);
    }

    public void setBtm2(byte[] btm2) {
        this.btm2 = btm2;
    }

    public Image() {
    }
    public Image(String path, String name, long add_time, String time) {
        this.path = path;
        this.name = name;
        this.add_time = add_time;
        this.time = time;
    }

    public boolean isZip() {
        return isZip;
    }

    public void setZip(boolean zip) {
        isZip = zip;
    }

    private boolean isZip=false;

    public String getFilterPath() {
        return filterPath;
    }

    public void setFilterPath(String filterPath) {
        this.filterPath = filterPath;
    }

    private String filterPath;

    @Override
    public boolean equals(Object o) {
        // This check also rejects null, since instanceof is false for null. Equality uses only
        // name and path, so two images of the same file with different edits or selection state
        // compare equal.
        if (!(o instanceof Image)) {
            return false;
        }
        Image image=(Image)o;
        return  (name==null?image.getName()==null:name.equals(image.getName())) && (path==null?image.getPath()==null:path.equals(image.getPath()));
    }

    /**
     * PNG is lossless, so compress ignores the quality argument 0 and the image is not degraded;
     * the bitmap passed in must not be null.
     */
    public static byte[] getBytes(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 0, baos);
        return baos.toByteArray();
    }


    @Override
    public String toString() {
        // Arrays.toString prints btm2 byte by byte, so an image that carries encoded bitmap bytes
        // produces a very long string here.
        return "Image{" +
                "path='" + path + '\'' +
                ", name='" + name + '\'' +
                ", add_time=" + add_time +
                ", time='" + time + '\'' +
                ", btm2=" + Arrays.toString(btm2) +
                ", isZip=" + isZip +
                ", isSelected=" + isSelected +
                ", filterBean=" + filterBean +
                ", newPath='" + newPath + '\'' +
                ", filterPath='" + filterPath + '\'' +
                '}';
    }

    protected Image(Parcel in) {
        path = in.readString();
        name = in.readString();
        add_time = in.readLong();
        time = in.readString();
        // A null array written by writeByteArray is read back as null, so btm2 stays null for
        // images without encoded bytes.
        btm2 = in.createByteArray();
        // Booleans travel as single bytes, 1 for true and 0 for false, matching the writes in
        // writeToParcel.
        isZip = in.readByte() != 0;
        isSelected = in.readByte() != 0;
        // FilterBean is read back through Java serialization, and a null filterBean comes back as
        // null.
        filterBean = (FilterBean) in.readSerializable();
        newPath = in.readString();
        filterPath = in.readString();
        synthesisPath = in.readString();
        isSynthesised = in.readByte() != 0;
        isRefresh = in.readByte() != 0;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must mirror the read order in Image(Parcel): path, name, add_time,
        // time, btm2, two flags, filterBean, three paths, then the last two flags.
        dest.writeString(path);
        dest.writeString(name);
        dest.writeLong(add_time);
        dest.writeString(time);
        dest.writeByteArray(btm2);
        dest.writeByte((byte) (isZip ? 1 : 0));
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeSerializable(filterBean);
        dest.writeString(newPath);
        dest.writeString(filterPath);
        dest.writeString(synthesisPath);
        dest.writeByte((byte) (isSynthesised? 1 : 0));
        dest.writeByte((byte) (isRefresh ? 1 : 0));
    }
}
