package com.ixvovel.mobile.video.bean;

/**
 * A brand of the GetBrandLogo list, used as a sticker.
 */
public class StickerBrand {
    /**
     * An image path that the preview appends to the media host to load the sticker.
     */
    private String logo;

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
