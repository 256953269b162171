/*
 * Turns a prepared audio track into an m4a file and muxes it with a video through native calls,
 * returning the native status.
 */
package com.ixvovel.mobile.video.utils;

import com.ixvovel.mobile.app.AppConstant;
import com.selredex.lcommon.utils.LogUtil;

import java.io.File;

import org.wysaid.nativePort.CGEVideoMergeLibrary;

public class Mp4Utils {

    /**
     * 合并音频方法
     */
    public static int VideoMerge(String musicList, String video, String output) {
        int ret;
        String musicPcmPath = musicList + ".pcm";
        File mFile;
        mFile = new File(AppConstant.CLIP_MP3_PATH);
        if (!mFile.exists()) {
            mFile.mkdirs();
        }
        // The intermediate name is fixed, so every call writes and then reads the same file in
        // CLIP_MP3_PATH.
        String musicAacPath = mFile.getAbsolutePath() + "/" + "clip_music.m4a";
        ret = CGEVideoMergeLibrary.getcgeAudioDecode(musicPcmPath, musicAacPath);
        // Zero counts as success; any other value skips the merge and is returned as is.
        if (ret == 0) {
            LogUtil.showLog("msg---音频处理完毕");
            ret = CGEVideoMergeLibrary.getcgeVideoMerge(musicAacPath, video, output);
        } else {
            LogUtil.showLog("msg--->audiodecode: failed");
        }

        return ret;
    }
}
