/*
 * Makes sure the video box directory exists on construction and creates a subdirectory per video
 * name inside it.
 */
package com.ixvovel.mobile.video.utils;

import android.content.Context;

import com.ixvovel.mobile.app.AppConstant;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VideoBoxUtils {
    private Context mContext;
    private  List<String> videoPath= new ArrayList<>();
    File mFile;
    public VideoBoxUtils(Context mContext) {
        this.mContext = mContext;
        creatVideoFile();
    }

    public void creatVideoFile() {
        mFile = new File(AppConstant.VIDEO_BOX_PATH);
        if (!mFile.exists()) {
            mFile.mkdirs();
        }
    }

    public void saveVideoToBox(String videoName) {
        File file =new File(mFile.getAbsolutePath(),videoName);
        // mkdir makes only the last level, so it relies on the box directory made in
        // creatVideoFile; an existing name is left untouched.
        if (!file.exists()){
            file.mkdir();
        }


    }

}
