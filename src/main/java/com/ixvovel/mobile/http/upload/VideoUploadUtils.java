/*
 * Uploads one video file as a multipart POST and reports the outcome on the Android main thread.
 * The public uploadFile wraps the optional videoUploadLisenter into a progress listener; the
 * private overload builds the parts from the stored type and the file, sends them through
 * UploadFileService, reads the response body into a string and forwards data, errors and
 * completion to the given UploadFileCallBack.
 */
package com.ixvovel.mobile.http.upload;

import android.support.annotation.NonNull;

import com.selredex.lcommon.utils.LogUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.ResourceObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Retrofit;

/**
 * Upload file
 *
 */

public class VideoUploadUtils {

    /**
     * Sent as the plain-text type part of every upload made by this instance.
     */
    String type;

    public VideoUploadUtils(String type){
        this.type=type;
    }

    public void uploadFile(File file, final UploadFileCallBack uploadFileCallBack) {

        uploadFile(file,new UploadListener() {
            @Override
            public void onRequestProgress(long bytesWrite, long contentLength) {
               // Checked on every progress tick because the listener is optional and may be set or
               // cleared at any time.
               if(videoUploadLisenter !=null){
                   videoUploadLisenter.uploading(bytesWrite,contentLength);
               }
            }
        },uploadFileCallBack);
    }

    /**
     * Retrofit 上传视频
     */
    private void uploadFile(File file, UploadListener uploadListener, @NonNull final UploadFileCallBack uploadFileCallBack) {
        // A null or missing file returns at once, so neither the callback nor the listener is
        // called.
        if (file == null || !file.exists()) {
            return;
        }

        Map<String, RequestBody> map = new HashMap<>();
        map.clear();
        map.put("type", RequestBody.create(null, type));

        RequestBody imgbody = RequestBody.create(MediaType.parse("video/mp4"), file);


        // Retrofit writes the key into name="..." of the Content-Disposition header, so for a file
        // clip.mp4 it becomes name="pic"; filename="clip.mp4", marking the part as a file.
        map.put("pic\"; filename=\"" + file.getName(), imgbody);
        Retrofit retrofit = UploadNetWorkConfig.getRetrofit(uploadListener);
        UploadFileService uploadFileService = retrofit.create(UploadFileService.class);
        // The request runs on an io thread, the body is read to a string on a new thread, and the
        // observer then runs on the main thread so callbacks may touch views.
        uploadFileService.uploadHead(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .map(new HttpResultFun())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResourceObserver<String>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        LogUtil.showLog("msg---onStart");
                    }

                    @Override
                    public void onNext(String data) {
                        uploadFileCallBack.result(data);
                        LogUtil.showLog("msg---onNext");
                    }

                    @Override
                    public void onError(Throwable e) {

                        uploadFileCallBack.requestError(e);

                        LogUtil.showLog("msg---onError：" + e.getMessage() + "------" + ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onComplete() {
                        uploadFileCallBack.complete();
                        LogUtil.showLog("msg---onComplete");
                    }
                });

    }


    private videoUploadLisenter videoUploadLisenter;

    public void setVideoUploadLisenter(VideoUploadUtils.videoUploadLisenter videoUploadLisenter) {
        this.videoUploadLisenter = videoUploadLisenter;
    }

    public interface videoUploadLisenter {

        //开始
        void uploadStart();

        //进行中
        void uploading(long bytesWrite, long contentLength);

        //结束
        void uploadComplete();

        //成功
        void uploadSuccess(UploadEntities entities);

        //失败
        void uploadFail(String mes);

    }
}
