package com.ixvovel.mobile.http.upload;

/**
 *Upload listener
 */

public interface UploadListener  {

    /**
     * On request progress
     *
     */
    void onRequestProgress(long bytesWrite, long contentLength);

}
