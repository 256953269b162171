package com.ixvovel.mobile.http.upload;

/**
 * The upload file call back
 *
 */

public interface UploadFileCallBack extends BaseCallBack {

    /**
     * Result
     *
     */
    void result(String data);
}
