/*
 * Builds the Retrofit and OkHttp clients that uploads use. A network interceptor swaps each
 * request body for a wrapper that counts bytes as OkHttp writes them and reports each running
 * total to the caller's listener. The base URL comes from the app's string resources, and
 * responses are adapted to RxJava 2 calls.
 */
package com.ixvovel.mobile.http.upload;

import com.ixvovel.mobile.R;
import com.selredex.lcommon.BaseApplication;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Clients for uploads: every request body reports the bytes written so far to the listener.
 */
public class UploadNetWorkConfig {

    /**
     * Builds a new Retrofit, with its own client, on every call, because the client holds this
     * listener. Each upload with a different listener needs its own instance.
     */
    public static Retrofit getRetrofit(UploadListener listener) {
        return new Retrofit.Builder()
                .baseUrl(BaseApplication.getAppContext().getString(R.string.api_url))
                .client(getClient(listener))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * The write timeout is longer than the read and connect timeouts, giving large bodies time to
     * send. A network interceptor, unlike an application one, sees the body that is actually
     * written to the socket.
     */
    public static OkHttpClient getClient(final UploadListener listener) {
        return new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(120, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .addNetworkInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        // Requests without a body, or without anyone to notify, go through
                        // unchanged, so GET calls cost nothing extra.
                        if (request.body() == null || listener == null) {
                            return chain.proceed(request);
                        }
                        return chain.proceed(request.newBuilder()
                                .method(request.method(), new ProgressBody(request.body(), listener)).build());
                    }
                })
                .build();
    }

    /**
     * Delegates type and length to the wrapped body and intercepts only the writing, so the wire
     * format is unchanged.
     */
    private static class ProgressBody extends RequestBody {
        private final RequestBody mBody;
        private final UploadListener mListener;

        ProgressBody(RequestBody body, UploadListener listener) {
            mBody = body;
            mListener = listener;
        }

        @Override
        public MediaType contentType() {
            return mBody.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return mBody.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // If the wrapped body does not know its length, OkHttp's convention makes this -1, and
            // the listener then gets -1 as the total.
            final long total = contentLength();
            // A new counting sink is made per writeTo, so if OkHttp writes the body again on a
            // retry, the count starts from zero.
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                long mWritten;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    // Bytes are passed on first and counted after, so a failing write reports
                    // nothing. With a 1000-byte body written as 512 then 488 bytes, the listener
                    // gets (512, 1000) and then (1000, 1000).
                    super.write(source, byteCount);
                    mWritten += byteCount;
                    mListener.onRequestProgress(mWritten, total);
                }
            });
            mBody.writeTo(counting);
            // Okio.buffer holds bytes back, so without this flush the last chunk might not reach
            // the real sink, or the listener, before writeTo returns.
            counting.flush();
        }
    }
}
