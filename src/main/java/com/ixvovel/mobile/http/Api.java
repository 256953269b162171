/*
 * Wraps one Retrofit service over the api_url string resource, using RxJava 1 call adapters.
 * getDefault builds and keeps a single instance with 15 s connect and 30 s read timeouts.
 * getUploadDefault builds a fresh instance on the upload client for each listener. Most calls post
 * url-encoded forms, several of them with a token header; one sends multipart parts and one
 * streams a file from any url. Each returns a cold Observable that sends its request only when
 * subscribed.
 */
package com.ixvovel.mobile.http;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.http.upload.UploadListener;
import com.ixvovel.mobile.http.upload.UploadNetWorkConfig;
import com.selredex.lcommon.BaseApplication;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

/**
 * The app's server calls. The form calls hand back a raw Observable of the reply body so that
 * callers may compose it with the transformer of the type their RxSubscriber reads.
 */
public class Api {
    /**
     * Created on the first getDefault call and then kept for the process.
     */
    private static Api sDefault;
    private final Service mService;

    /**
     * Both getApi overloads post to the same path; the second sends the token as an HTTP header,
     * not as a form field.
     */
    interface Service {
        @FormUrlEncoded
        @POST("Api/Interface/index.html")
        Observable<ResponseBody> getApi(@FieldMap Map<String, String> map);

        @FormUrlEncoded
        @POST("Api/Interface/index.html")
        Observable<ResponseBody> getApi(@Header("token") String token, @FieldMap Map<String, String> map);

        @FormUrlEncoded
        @POST("Api/Institute/getqa1.html")
        Observable<ResponseBody> getQa1(@Header("token") String token, @FieldMap Map<String, String> map);

        @FormUrlEncoded
        @POST("Api/Institute/getqa2.html")
        Observable<ResponseBody> getQa2(@Header("token") String token, @FieldMap Map<String, String> map);

        @FormUrlEncoded
        @POST("Api/Institute/question.html")
        Observable<ResponseBody> question(@Header("token") String token, @FieldMap Map<String, String> map);

        @FormUrlEncoded
        @POST("Api/Institute/understand.html")
        Observable<ResponseBody> understand(@Header("token") String token, @FieldMap Map<String, String> map);

        /**
         * Each map key names a multipart part, and its RequestBody carries that part's content and
         * media type.
         */
        @Multipart
        @POST("Api/Interface/uploadfile.html")
        Observable<ResponseBody> uploadImgs(@PartMap Map<String, RequestBody> map);

        @Streaming
        @GET
        Observable<ResponseBody> downloadNetworkFile(@Url String url);
    }

    private Api(OkHttpClient client) {
        // No converter is added, so service methods can only return ResponseBody and callers parse
        // it; Retrofit rejects a base url that does not end in a slash.
        mService = new Retrofit.Builder()
                .baseUrl(BaseApplication.getAppContext().getString(R.string.api_url))
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(Service.class);
    }

    /**
     * Synchronized so that concurrent first calls still build only one instance.
     */
    public static synchronized Api getDefault() {
        if (sDefault == null) {
            sDefault = new Api(new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build());
        }
        return sDefault;
    }

    /**
     * A separate instance whose requests report the bytes written to the listener.
     */
    public static Api getUploadDefault(UploadListener listener) {
        // Not cached: each call builds a new Retrofit and service around the listener's client.
        return new Api(UploadNetWorkConfig.getClient(listener));
    }

    /**
     * A raw Observable lets the caller choose its element type; at runtime Retrofit emits one
     * ResponseBody.
     */
    public Observable getApi(Map<String, String> map) {
        return mService.getApi(map);
    }

    public Observable getApi(String token, Map<String, String> map) {
        return mService.getApi(token, map);
    }

    public Observable getQa1(String token, Map<String, String> map) {
        return mService.getQa1(token, map);
    }

    public Observable getQa2(String token, Map<String, String> map) {
        return mService.getQa2(token, map);
    }

    public Observable question(String token, Map<String, String> map) {
        return mService.question(token, map);
    }

    public Observable understand(String token, Map<String, String> map) {
        return mService.understand(token, map);
    }

    public Observable<ResponseBody> uploadImgs(Map<String, RequestBody> map) {
        return mService.uploadImgs(map);
    }

    public Observable<ResponseBody> downloadNetworkFile(String url) {
        return mService.downloadNetworkFile(url);
    }
}
