/*
 * Uploads the pictures or the video for a new brand circle post, publishes the post and loads
 * member users. The public uploadType, set before uploadFile is called, picks the path. With
 * "articlepic", imageList goes through UploadUtils and each returned URL is collected. With
 * "articlevideo", videoPicList is uploaded first as a cover; once its URL arrives, the file at
 * imageList's first path is uploaded through VideoUploadUtils. isFirestFtp is shared by all these
 * callbacks and tells the single UploadUtils listener whether an incoming URL is that cover or a
 * picture to collect. Each failure path sets it back to true.
 */
package com.ixvovel.mobile.main.brandcircle.presenter;

import android.text.TextUtils;
import android.widget.Toast;

import com.ixvovel.mobile.album.bean.Image;
import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.http.upload.UploadEntities;
import com.ixvovel.mobile.http.upload.UploadFileCallBack;
import com.ixvovel.mobile.http.upload.VideoUploadUtils;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleAddRequestBean;
import com.ixvovel.mobile.main.brandcircle.contract.BrandCirclePublishContract;
import com.ixvovel.mobile.main.ixvovel.bean.BrandFriend;
import com.ixvovel.mobile.main.user.bean.UserFriendRequestBean;
import com.ixvovel.mobile.utils.EventMessage;
import com.ixvovel.mobile.utils.UploadUtils;
import com.google.gson.reflect.TypeToken;
import com.selredex.lcommon.utils.LogUtil;
import com.selredex.lcommon.utils.ToastUtils;

import java.io.File;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class BrandCirclePublishPresenter extends BrandCirclePublishContract.Presenter {

  /**
   * Selects the path in uploadFile. Any value other than "articlepic" or "articlevideo", including
   * the empty default, starts no upload, though the listener is still attached.
   */
  public String uploadType = "";
  /**
   * True while the next URL from UploadUtils should be treated as the video cover rather than a
   * collected picture.
   */
  private boolean isFirestFtp = true;

  public void uploadFile(final List<Image> imageList, final List<Image> videoPicList) {
    // URLs gathered across callbacks by both paths. Once its size equals imageList.size(), the
    // whole list goes to mView.setUploadResult.
    final List<Object> tempList = new ArrayList<>();
    final UploadUtils uploadUtils = new UploadUtils(uploadType,mContext);
    //如果是上传普通图片
    if (TextUtils.equals("articlepic", uploadType)) {
      uploadUtils.upload(imageList);
      isFirestFtp = false;
    }else if(TextUtils.equals("articlevideo",uploadType)){
      //上传视频
      isFirestFtp = true;
      // The video upload is started only from inside the listener below, so it depends on this
      // cover upload returning a URL.
      if(videoPicList!= null && videoPicList.size()>0){
        uploadUtils.upload(videoPicList);
      }
    }
    uploadUtils.setOnUploadListener(new UploadUtils.OnUploadListener() {
      @Override
      public void onUploadListener(String url) {
        // An empty URL counts as a failed upload. It is not added to tempList, so it never counts
        // toward the size check.
        if(TextUtils.isEmpty(url)){
          ToastUtils.show(mContext,"文件上传失败", Toast.LENGTH_LONG);
        }else{
          if(isFirestFtp){
            //第一次上传表示是视频的第一帧图片
            isFirestFtp = false;
            //返回回去显示，等视频上传成功再刷新
            mView.getVideoFirstPic(url);

            //再去上传视频
            VideoUploadUtils videoUploadUtils = new VideoUploadUtils(uploadType);
            // The video file comes from imageList's first entry, so on this path imageList is
            // expected to hold the video.
            File file = new File(imageList.get(0).getPath());
            videoUploadUtils.uploadFile(file, new UploadFileCallBack() {
              @Override
              public void result(String msg) {
                LogUtil.showLog("msg--上传-返回数据:" + msg.toString());
                JSONObject obj;
                try {
                  obj = new JSONObject(msg);
                  String url = obj.getString("data").toString();
                  String code = obj.getString("code").toString();
                  // Only code "100" counts as success, and the "data" string is then collected.
                  // With one video in imageList, the sizes become 1 and 1 and the result is sent.
                  if(code.equals("100")){
                    tempList.add(url);
                    if(imageList.size() == tempList.size()) mView.setUploadResult(tempList);;
                  }else{
                    // Reset so that a retry again treats the first URL as the cover.
                    isFirestFtp = true;
                    ToastUtils.show(mContext,"文件上传失败", Toast.LENGTH_LONG);
                  }
                } catch (JSONException e) {
                  // A parse failure is only printed; the view is not told.
                  e.printStackTrace();
                }
              }

              @Override
              public void onStart() {
                LogUtil.showLog("msg--上传-开始");
              }

              @Override
              public void requestError(Throwable e) {
                isFirestFtp = true;
                mView.uoloadFail();
              }

              @Override
              public void complete() {
                LogUtil.showLog("msg--上传-成功");
                mView.uploadOK();
              }
            });

            videoUploadUtils.setVideoUploadLisenter(new VideoUploadUtils.videoUploadLisenter() {
              @Override
              public void uploadStart() {

              }

              @Override
              public void uploading(long bytesWritten, long contentLength) {
                BigDecimal b1 = new BigDecimal(bytesWritten);
                BigDecimal b2 = new BigDecimal(contentLength);
                DecimalFormat df = new DecimalFormat("0%");
                // Progress is divided to two places, rounding half up, then printed by the "0%"
                // format as a whole percent. For example, 1 of 3 bytes gives 0.33, shown as "33%",
                // and 2 of 3 gives 0.67, shown as "67%". It is posted on EventBus with code 101010
                // and key "progress".
                double progress = b1.divide(b2,2,BigDecimal.ROUND_HALF_UP).doubleValue();
                String data = df.format(progress);
                EventMessage msg = new EventMessage(101010, "progress", data);
                EventBus.getDefault().post(msg);
              }

              @Override
              public void uploadSuccess(UploadEntities msg) {
                LogUtil.showLog("msg---uploadSuccess:" + msg.toString());
              }

              @Override
              public void uploadFail(String msg) {
                LogUtil.showLog("msg---uploadSuccess:" + msg);
                isFirestFtp = true;
                mView.uoloadFail();
              }

              @Override
              public void uploadComplete() {
                // Once the video upload completes, the switch is reset and the view is told the
                // publish step is complete.
                isFirestFtp = true;
                mView.publishComplete();
              }
            });

          }else{
            // Picture path: every URL is collected, so with three images the result is sent after
            // the third URL.
            tempList.add(url);
            if(imageList.size() == tempList.size()) mView.setUploadResult(tempList);;
      }

    }}

      @Override
      public void progress(long bytesWritten, long contentLength) {
        BigDecimal b1 = new BigDecimal(bytesWritten);
        BigDecimal b2 = new BigDecimal(contentLength);
        DecimalFormat df = new DecimalFormat("0%");
        // Same rounding and the same EventBus message as the video progress above.
        double progress = b1.divide(b2,2,BigDecimal.ROUND_HALF_UP).doubleValue();
        String data = df.format(progress);
        EventMessage msg = new EventMessage(101010, "progress", data);
        EventBus.getDefault().post(msg);
      }

      @Override
      public void onError(String message) {
        ToastUtils.show(mContext,message, Toast.LENGTH_LONG);
        // Shows the error text, resets the switch so the next attempt starts with the cover again,
        // and reports the failure.
        isFirestFtp = true;
        mView.uoloadFail();
      }
    });
  }


  @Override
  public void brandCirclePublish(BrandCircleAddRequestBean requestBean) {
    LogUtil.showLog("TAG", "brandCirclePublish----" + requestBean.toString());
    // Publishes with the dialog flag on. The no-data hook is treated as success: it closes out the
    // view and posts a BRAND_CIRCLE refresh message on EventBus for any subscriber listening for
    // it.
    mModel.publish(requestBean).subscribe(new RxSubscriber<ResponseBody>(mContext, true, ResponseBody.class) {
      @Override
      protected void _onNext(ResponseBody responseBody) {

      }

      @Override
      protected void _onNextNoData() {
        mView.publishComplete();
        EventBus.getDefault().post(new EventMessage(EventMessage.BRAND_CIRCLE, EventMessage.MSG_REFRESH, null));
      }

      @Override
      protected void _onPublishOk(String message) {
        // _onPublishOk shows the server's message, passing -1 as the ToastUtils duration argument.
        ToastUtils.show(mContext,message, -1);
      }

      @Override
      protected void _onError(String message) {
        ToastUtils.show(mContext, 0, message, Toast.LENGTH_LONG);
      }

      @Override
      protected void _NoData(int code) {

      }
    });
  }

  @Override
  public void getMemberUser(UserFriendRequestBean bean) {
    mModel.getMemberUser(bean).subscribe(new RxSubscriber<List<BrandFriend>>(mContext, false,
        new TypeToken<List<BrandFriend>>() {
        }.getType(), false) {
      @Override
      protected void _onNext(List<BrandFriend> brandFriends) {
        mView.setMemberUser(brandFriends);
      }

      @Override
      protected void _onNextNoData() {

      }

      @Override
      protected void _onError(String message) {

      }

      @Override
      protected void _NoData(int code) {
        // Only code 902 reaches mView.noData. A returned list goes to setMemberUser, and errors
        // are dropped.
        if (code == 902) mView.noData();
      }
    });
  }
}
