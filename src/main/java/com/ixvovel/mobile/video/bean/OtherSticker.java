package com.ixvovel.mobile.video.bean;

/**
 * A sticker of the GetSticker list.
 */
public class OtherSticker {
    /**
     * An image path that the preview appends to the media host to load the sticker.
     */
    private String img;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
