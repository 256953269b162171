/*
 * Retrofit interface for one multipart POST; each PartMap entry becomes a form part named by its
 * key, and Streaming leaves the response body unbuffered for the caller to read.
 */
package com.ixvovel.mobile.http.upload;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Streaming;

/**
 *The retrofit api interface,for upload file
 *
 */

public interface UploadFileService {

    @Multipart
    @Streaming
    @POST("Api/Interface/uploadfile.html")
    Observable<ResponseBody> uploadHead(@PartMap Map<String, RequestBody> body);
}
