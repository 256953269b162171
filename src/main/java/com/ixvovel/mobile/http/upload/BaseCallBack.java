package com.ixvovel.mobile.http.upload;

/**
 * The base call back
 *
 */

public interface BaseCallBack {

    /**
     * Start
     */
    void onStart();

    /**
     * Complete
     */
    void complete();

    /**
     * Error message
     *
     */
    void requestError(Throwable throwable);
}
