/*
 * Downloads a URL into saveDir/fileName through one shared OkHttpClient held by a lazily created
 * singleton. enqueue runs each call on OkHttp's worker threads, so listener callbacks arrive off
 * the main thread. A download reports progress through onDownloading and ends with
 * onDownloadSuccess or onDownloadFailed.
 */
package com.ixvovel.mobile.utils.downloadUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a file into a folder on a background thread, reporting the percent done.
 */
public class DownloadUtil {
    private static DownloadUtil sInstance;
    private final OkHttpClient mClient = new OkHttpClient();

    /**
     * synchronized so that threads racing on the first call share a single instance.
     */
    public static synchronized DownloadUtil get() {
        if (sInstance == null) {
            sInstance = new DownloadUtil();
        }
        return sInstance;
    }

    public void download(String url, final String saveDir, final String fileName, final OnDownloadListener listener) {
        mClient.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadFailed();
            }

            @Override
            public void onResponse(Call call, Response response) {
                File dir = new File(saveDir);
                dir.mkdirs();
                // The output file is opened before the status check, so a failed status still
                // creates it, and the catch then deletes it.
                try (InputStream in = response.body().byteStream();
                     OutputStream out = new FileOutputStream(new File(dir, fileName))) {
                    if (!response.isSuccessful()) {
                        // A non-2xx status is handled the same way as a read error.
                        throw new IOException("HTTP " + response.code());
                    }
                    long total = response.body().contentLength();
                    long done = 0;
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) != -1; ) {
                        out.write(buf, 0, n);
                        done += n;
                        // contentLength is -1 when unknown, so progress is reported only for a
                        // known length; for example, 4096 of 16384 bytes gives 25.
                        if (total > 0) {
                            listener.onDownloading((int) (done * 100 / total));
                        }
                    }
                } catch (IOException e) {
                    // Removes the partial file so that no half-written file is left under the
                    // final name.
                    new File(dir, fileName).delete();
                    listener.onDownloadFailed();
                    return;
                }
                // Reached only after try-with-resources has closed both streams, so the file is
                // complete when success is reported.
                listener.onDownloadSuccess();
            }
        });
    }

    /**
     * All three methods are called on an OkHttp worker thread.
     */
    public interface OnDownloadListener {
        void onDownloadSuccess();

        void onDownloading(int progress);

        void onDownloadFailed();
    }
}
