/*
 * Uploads images or videos to the server as multipart parts through Api, and hands the reply's
 * "data" string to the one registered OnUploadListener. upload picks a source path for each image,
 * decodes it, compresses it natively into a timestamped jpg and rebuilds a shared part map before
 * each request. uploadVideo sends each file as is, and uploadVideos sends only the first item
 * through a client that reports byte progress. All replies arrive on the main thread. The fields
 * file and dirFile are written in upload's mapping step and read later by its callbacks, and
 * upload and uploadVideo call the listener without a null check, so set it before uploading.
 */
package com.ixvovel.mobile.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import com.ixvovel.mobile.album.bean.Image;
import com.ixvovel.mobile.http.Api;
import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.http.upload.UploadListener;
import com.selredex.lcommon.rxbase.RxSchedulers;
import com.selredex.lcommon.utils.LogUtil;
import com.selredex.lcommon.utils.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.bither.util.NativeUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

public class UploadUtils {
    /**
     * Folder for compressed images. It is reassigned for every image in upload and removed from
     * its callbacks.
     */
    File dirFile;
    /**
     * Sent as the "type" form part in every request built by the three upload methods.
     */
    public String type;
    private String uploadAddress;
    /**
     * Passed to each RxSubscriber and used for the failure toast. It stays null when the
     * one-argument constructor is used.
     */
    private Context mContext;
    /**
     * The most recently compressed file, shared between upload's mapping step and its callbacks.
     */
    File file;


    /**
     * Leaves mContext null, so every subscriber is created with a null context.
     */
    public UploadUtils(String type) {
        this.type = type;
    }

    public UploadUtils(String type, Context mContext) {
        this.type = type;
        this.mContext = mContext;
    }

    /**
     * 图片上传
     */
    public void upload(List<Image> list) {
        LogUtil.showLog("TAG", "List<Image>---" + list.size());
        // One map is shared by all images. It is cleared and refilled for each image, so each
        // request carries just two parts: "type" and that image's file.
        Map<String, RequestBody> map = new HashMap<>();
        Observable.from(list).
                map(new Func1<Image, String>() {
                    @Override
                    public String call(Image image) {
                        Bitmap mBm = null;
                        // Paths are tried in priority order: filter result, cropped path, then the
                        // synthesis path if set, otherwise the plain path, and last the sample
                        // image. For example, an image with both a cropped path and a plain path
                        // uploads the cropped one. If none is set, mBm stays null.
                        if (!TextUtils.isEmpty(image.getFilterPath())) {//滤镜处理(直接上传滤镜处理之后的路径)
                            mBm = BitmapFactory.decodeFile(image.getFilterPath());
                        } else if (!TextUtils.isEmpty(image.getNewPath())) {//裁剪路径
                            mBm = BitmapFactory.decodeFile(image.getNewPath());
                        } else if (!TextUtils.isEmpty(image.getPath())) {//未裁剪图片
                            if (!TextUtils.isEmpty(image.getSynthesisPath())) {//如果有合成图则用合成图片上传,无合成图就上传源地址图片
                                mBm = BitmapFactory.decodeFile(image.getSynthesisPath());
                            } else {
                                mBm = BitmapFactory.decodeFile(image.getPath());
                            }
                        } else if (!TextUtils.isEmpty(image.getFirstImage())) {//传固定样板图
                            mBm = BitmapFactory.decodeFile(image.getFirstImage());
                        }
                        // Creates the folder on first use; later images reuse it.
                        dirFile = new File(Environment.getExternalStorageDirectory(), "WOMP/Images");
                        if (!dirFile.exists()) {
                            dirFile.mkdirs();
                        }
                        File mFile = new File(dirFile, Utils.getCurrentTime() + ".jpg");
                        // Writes the decoded bitmap as a compressed jpg to the timestamped path.
                        NativeUtil.compressBitmap(mBm, mFile.getAbsolutePath());
                        if (mFile != null) {
                            file = mFile;
                        }
                        LogUtil.showLog("msg---压缩图片：" + file.getAbsolutePath());
                        map.clear();//清空集合
                        map.put("type", RequestBody.create(null, type));
                        // The quote and filename in the key end up inside the part's
                        // Content-Disposition header. For file 123.jpg the header reads
                        // name="pic"; filename="123.jpg", so the server sees a named file upload.
                        map.put("pic\"; filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
                        // The returned original path is used only for logging in the next step;
                        // the request itself is built from map.
                        return image.getPath();
                    }
                }).flatMap(new Func1<String, Observable<ResponseBody>>() {
            @Override
            public Observable<ResponseBody> call(String s) {
                LogUtil.showLog("msg---需要上传的文件:" + s);
                LogUtil.showLog("msg---开始上传:" + map.size());
                for (String s1 : map.keySet()) {
                    LogUtil.showLog("msg---map:s1:" + s1);
                }
                // Here file still names this image's compressed file; the next image replaces it
                // only after this upload, so each file is deleted on this thread right after its
                // own upload.
                final File sent = file;
                return Api.getDefault().uploadImgs(map).doOnNext(new Action1<ResponseBody>() {
                    @Override
                    public void call(ResponseBody body) {
                        sent.delete();
                    }
                });
            }
        }).compose(RxSchedulers.<ResponseBody>io_main())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new RxSubscriber<ResponseBody>(mContext, ResponseBody.class, true) {
            @Override
            protected void _onNext(ResponseBody body) {
                String json;
                try {
                    LogUtil.showLog("TAG", "map-->" + map.toString());
                    // The compressed file was removed after its upload, before this reply
                    // arrived; dirFile.delete() only succeeds when the directory is empty.
                    json = body.string();
                    JSONObject obj = new JSONObject(json);
                    // The reply is expected as JSON with a "data" string, which is passed on as
                    // the upload address. This runs once per uploaded image, so the listener is
                    // called once for each image.
                    String data = obj.getString("data").toString();

                    dirFile.delete();
                    onUploadListener.onUploadListener(data);
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void _NoData(int code) {

            }

            @Override
            protected void _onNextNoData() {

            }

            @Override
            protected void _onError(String message) {
                // Only these two network messages reach onError. Any other message is parsed as a
                // server JSON body, and its "data" still goes to onUploadListener. A message that
                // is not JSON is only printed, and the listener is not called.
                if (message.equals("连接超时，请重试")) {
                    onUploadListener.onError(message);
                } else if (message.equals("网络异常，请重试")) {
                    onUploadListener.onError(message);
                } else {
                    try {
                        LogUtil.showLog("TAG", "map-->" + map.toString());
                        if (file != null) {
                            file.delete();
                        }
                        JSONObject obj = new JSONObject(message);
                        String data = obj.getString("data").toString();
                        if (dirFile != null) {
                            dirFile.delete();
                        }
                        onUploadListener.onUploadListener(data);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    /**
     * 视频上传
     */

    public void uploadVideo(List<Image> list) {
        // Reads the first item for logging, so an empty list throws before any upload starts.
        LogUtil.showLog("TAG", "uploadVideo-->" + type + "--" + list.get(0).getPath());
        Map<String, RequestBody> map = new HashMap<>();
        Observable.from(list).
                map(new Func1<Image, String>() {
                    @Override
                    public String call(Image image) {
                        File file = null;
                        // A null path leaves file null, and the return below then throws; each
                        // item needs a path.
                        if (image.getPath() != null) {
                            file = new File(image.getPath());
                            map.clear();//清空集合
                            map.put("type", RequestBody.create(null, type));
                            // Videos are sent uncompressed as video/mp4, with the same trick in
                            // the part key as in upload, and the source file is kept.
                            map.put("pic\"; filename=\"" + file.getName(), RequestBody.create(MediaType.parse("video/mp4"), file));
                        }
                        return file.getPath();
                    }
                }).flatMap(new Func1<String, Observable<ResponseBody>>() {
            @Override
            public Observable<ResponseBody> call(String s) {
                LogUtil.showLog("TAG", "uploadVideo-->" + type + "--path" + s);
                return Api.getDefault().uploadImgs(map);
            }
        }).compose(RxSchedulers.<ResponseBody>io_main())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new RxSubscriber<ResponseBody>(mContext, ResponseBody.class, true) {
            @Override
            protected void _onNext(ResponseBody body) {
                String json;
                try {
                    json = body.string();
                    JSONObject obj = new JSONObject(json);
                    String data = obj.getString("data").toString();
                    onUploadListener.onUploadListener(data);
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void _NoData(int code) {

            }

            @Override
            protected void _onNextNoData() {

            }

            @Override
            protected void _onError(String message) {
                // Every error message is tried as JSON and its "data" is delivered as a result.
                // This method never calls onError.
                try {
                    LogUtil.showLog("TAG", "map-->" + map.toString());
                    JSONObject obj = new JSONObject(message);
                    String data = obj.getString("data").toString();

                    onUploadListener.onUploadListener(data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });


    }

    /**
     * 原始上传
     */
    public void uploadVideos(List<Image> list) {
        // Only the first list item is sent. If its path is null the map stays empty and the
        // request goes out with no parts.
        Map<String, RequestBody> map = new HashMap<>();
        if (list.get(0).getPath() != null) {
            File file = new File(list.get(0).getPath());
            map.clear();//清空集合
            map.put("type", RequestBody.create(null, type));
            map.put("pic\"; filename=\"" + file.getName(), RequestBody.create(MediaType.parse("video/mp4"), file));
        }
        // This client calls back with bytes written against total length while the body is sent.
        // The values are forwarded to progress only when a listener is set.
        Api.getUploadDefault(new UploadListener() {
            @Override
            public void onRequestProgress(long byteWritten, long contentLength) {
                LogUtil.showLog("msg---上传进度:" + byteWritten + "/" + contentLength);
                if (onUploadListener != null) {
                    onUploadListener.progress(byteWritten, contentLength);
                }
            }
        }).uploadImgs(map).compose(RxSchedulers.<ResponseBody>io_main()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxSubscriber<ResponseBody>(mContext, ResponseBody.class, true) {
            // The reply is handled in _onError below, where the code field decides between success
            // and failure.
            @Override
            protected void _onNext(ResponseBody body) {

            }

            @Override
            protected void _NoData(int code) {

            }

            @Override
            protected void _onNextNoData() {

            }

            @Override
            protected void _onError(String message) {
                LogUtil.showLog("msg---原始上传:" + message);
                try {
                    // A code of "100" counts as success and delivers "data" to the listener. Any
                    // other code shows a long toast, and a message that is not JSON is only
                    // printed.
                    JSONObject obj = new JSONObject(message);
                    String data = obj.getString("data").toString();
                    String code = obj.getString("code").toString();
                    if (code.equals("100")) {//成功
                        if (onUploadListener != null) {
                            onUploadListener.onUploadListener(data);
                            LogUtil.showLog("msg---上传成功:" + data);
                        }
                    } else {
                        ToastUtils.show(mContext, "文件上传失败", Toast.LENGTH_LONG);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        });
    }

    /**
     * One listener serves all three methods, and each call to setOnUploadListener replaces it.
     */
    private OnUploadListener onUploadListener;

    /**
     * onUploadListener receives the server's "data" string. onError is called only by upload for
     * its two network messages, and progress only by uploadVideos.
     */
    public interface OnUploadListener {
        void onUploadListener(String uploadAddress);

        void onError(String message);

        void progress(long progress, long max);
    }

    public void setOnUploadListener(OnUploadListener onUploadListener) {
        this.onUploadListener = onUploadListener;
    }
}
