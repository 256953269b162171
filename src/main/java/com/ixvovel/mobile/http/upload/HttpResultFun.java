/*
 * Turns a raw OkHttp response body into its full text; string() reads the whole body and closes
 * it, so one body can be read only once.
 */
package com.ixvovel.mobile.http.upload;

import io.reactivex.functions.Function;

import okhttp3.ResponseBody;

/**
 * The http result fun
 *
 */

public class HttpResultFun implements Function<ResponseBody, String> {

    @Override
    public String apply(ResponseBody responseBody) throws Exception {
        return responseBody.string();
    }

}
