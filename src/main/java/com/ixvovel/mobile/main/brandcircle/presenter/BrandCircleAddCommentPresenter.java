/*
 * Sends new article comments and comment replies through the model, and tells the view when one is
 * accepted. Both calls subscribe with an RxSubscriber typed to String, so any response payload
 * arrives as text. commentSuccess is the only view update either call makes.
 */
package com.ixvovel.mobile.main.brandcircle.presenter;

import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleCommentReplyRequestBean;
import com.ixvovel.mobile.main.brandcircle.contract.BrandCircleAddCommentContract;
import com.selredex.lcommon.utils.LogUtil;

public class BrandCircleAddCommentPresenter extends BrandCircleAddCommentContract.Presenter {
    @Override
    public void addBrandArticleComment(String brandarticle_id, String content, String longitude, String latitude, String accounts) {
        mModel.addBrandArticleComment(brandarticle_id, content, longitude, latitude, accounts).subscribe(new RxSubscriber<String>(mContext, true, String.class) {
            @Override
            protected void _onNext(String responseBody) {
                LogUtil.showLog("msg----评论成功:" + responseBody);
                mView.commentSuccess();
            }

            @Override
            protected void _onNextNoData() {
                mView.commentSuccess();
            }

            @Override
            protected void _onError(String message) {

            }

            @Override
            protected void _NoData(int responseCode) {

            }
        });
    }

    @Override
    public void addBrandArticleCommentReply(BrandCircleCommentReplyRequestBean bean) {
        // A reply reaches commentSuccess only through the no-data callback, so the view is updated
        // when the server answers without a payload.
        mModel.addBrandArticleCommentReply(bean).subscribe(new RxSubscriber<String>(mContext, true, String.class) {
            @Override
            protected void _onNext(String responseBody) {


            }

            @Override
            protected void _onNextNoData() {
                mView.commentSuccess();
            }

            @Override
            protected void _onError(String message) {

            }

            @Override
            protected void _NoData(int responseCode) {

            }
        });
    }
}
