/*
 * Uploads the images a user picks and then submits an authentication request, reporting each stage
 * to the view. uploadFile gives the images to an UploadUtils built with the "authpic" key. The
 * anonymous listener collects each URL it returns into a shared list and passes that list to the
 * view once every image has reported. auth sends the request bean through the model and tells the
 * view authOk only when the server answers with no data payload.
 */
package com.ixvovel.mobile.main.user.presenter;

import android.widget.Toast;

import com.ixvovel.mobile.album.bean.Image;
import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.main.user.bean.UserAuthRequestBean;
import com.ixvovel.mobile.main.user.contract.UserAuthContract;
import com.ixvovel.mobile.utils.UploadUtils;
import com.selredex.lcommon.utils.LogUtil;
import com.selredex.lcommon.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

public class UserAuthprestener extends UserAuthContract.Presenter {
    public void uploadFile(List<Image> imageList) {
        // Collects URLs across listener callbacks; the listener captures it, so each uploadFile
        // call starts with a fresh list that lives as long as that upload.
        final List tempList = new ArrayList();

        UploadUtils uploadUtils = new UploadUtils("authpic", mContext);
        uploadUtils.upload(imageList);
        uploadUtils.setOnUploadListener(new UploadUtils.OnUploadListener() {
            @Override
            public void onUploadListener(String url) {
                tempList.add(url);
                // The view is told only once the count of returned URLs equals the count of
                // images; an empty image list never reports, and a failed file is shown in onError.
                if (imageList.size() == tempList.size()) {
                    LogUtil.showLog("TAG", "文件上传完毕------>" + tempList.size());
                    mView.setUploadResult(tempList);
                }
            }

            @Override
            public void progress(long current, long max) {

            }

            @Override
            public void onError(String error) {
                // An upload failure reaches the user only as a long toast; the view gets no call
                // from this path.
                ToastUtils.show(mContext, error, Toast.LENGTH_LONG);
            }
        });
    }

    @Override
    public void auth(UserAuthRequestBean userAuthRequestBean) {
        mModel.auth(userAuthRequestBean)
                .subscribe(
                        new RxSubscriber<ResponseBody>(mContext, true, ResponseBody.class) {
                            @Override
                            protected void _onNext(ResponseBody responseBody) {

                            }

                            @Override
                            protected void _onNextNoData() {
                                // Success arrives through the no-data branch; _onNext, _onError
                                // and _NoData are empty, so the view hears nothing for those
                                // outcomes.
                                mView.authOk();
                            }

                            @Override
                            protected void _onError(String message) {

                            }

                            @Override
                            protected void _NoData(int codeNo) {

                            }
                        }
                )
        ;
    }
}
