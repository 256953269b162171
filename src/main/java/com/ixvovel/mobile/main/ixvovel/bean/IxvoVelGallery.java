package com.ixvovel.mobile.main.ixvovel.bean;

import java.io.Serializable;

/**
 * An image of a brand's gallery.
 */
public class IxvoVelGallery implements Serializable {
    /**
     * String is Serializable, so the bean can be passed between screens. Any added field must be
     * Serializable too.
     */
    private String img;

    public String getImg() {
        return img;
    }
}
