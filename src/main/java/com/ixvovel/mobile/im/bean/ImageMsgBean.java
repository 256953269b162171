package com.ixvovel.mobile.im.bean;

import java.io.File;
import java.io.Serializable;

/**
 * Only imagePath is serialized by ImageAttachment; mFile lives on the local device only.
 */
public class ImageMsgBean implements Serializable {
    private String imagePath;
    private File mFile;

    public void setmFile(File mFile) {
        this.mFile = mFile;
    }

    public File getmFile() {
        return mFile;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
