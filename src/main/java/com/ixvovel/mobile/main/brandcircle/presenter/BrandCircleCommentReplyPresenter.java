/*
 * Drives a comment's reply thread: it loads the replies, posts new replies, and deletes comments
 * or replies, passing each request bean to the model and reacting through the view. The loaded
 * list is rebuilt so the parent comment is its first entry, ahead of the replies. Posting reports
 * commentSuccess, and deletion reports delSuccess with a code that tells the view which kind of
 * item was removed. Both come from the no-data callback.
 */
package com.ixvovel.mobile.main.brandcircle.presenter;

import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleCommentReplyRequestBean;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleReplyListRequestBean;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleReplyListResponseBean;
import com.ixvovel.mobile.main.brandcircle.bean.DelCommentRequestBean;
import com.ixvovel.mobile.main.brandcircle.contract.BrandCircleCommentReplyContract;

import java.util.List;

import okhttp3.ResponseBody;

public class BrandCircleCommentReplyPresenter extends BrandCircleCommentReplyContract.Presenter {

    @Override
    public void getReplyList(BrandCircleReplyListRequestBean bean) {
        mModel.getReplyList(bean).subscribe(new RxSubscriber<BrandCircleReplyListResponseBean>(mContext, true, BrandCircleReplyListResponseBean.class, false) {
            @Override
            protected void _onNext(BrandCircleReplyListResponseBean mBean) {
                // The list from getReply is changed in place: a new ReplyBean is copied from the
                // parent comment's account id, nickname, time, content and portrait, then inserted
                // at index 0. For replies [r1, r2] the view receives [comment, r1, r2], so
                // position 0 always holds the comment itself.
                List<BrandCircleReplyListResponseBean.ReplyBean> list = mBean.getReply();
                BrandCircleReplyListResponseBean.ReplyBean bean = new BrandCircleReplyListResponseBean.ReplyBean();
                bean.setAccount_id(mBean.getAccount_id());
                bean.setNickname(mBean.getNickname());
                bean.setComment_time(mBean.getComment_time());
                bean.setComment_content(mBean.getComment_content());
                bean.setPortrait_url(mBean.getPortrait_url());
                list.add(0, bean);
                mView.setReplyList(list);

            }

            @Override
            protected void _onNextNoData() {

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
        // The reply goes to the model as the whole request bean; only the no-data callback reports
        // success.
        mModel.addBrandArticleCommentReply(bean).subscribe(new RxSubscriber<ResponseBody>(mContext, true, ResponseBody.class, false) {
            @Override
            protected void _onNext(ResponseBody responseBody) {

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
    public void delComment(DelCommentRequestBean bean) {
        mModel.delComment(bean).subscribe(new RxSubscriber<ResponseBody>(mContext, true, ResponseBody.class, false) {
            @Override
            protected void _onNext(ResponseBody responseBody) {

            }

            @Override
            protected void _onNextNoData() {

                // 1 marks a deleted comment, while delReply sends 2 for a deleted reply, so the
                // view can tell the two cases apart.
                mView.delSuccess(1);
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
    public void delReply(DelCommentRequestBean bean) {
        mModel.delReply(bean).subscribe(new RxSubscriber<ResponseBody>(mContext, true, ResponseBody.class, false) {
            @Override
            protected void _onNext(ResponseBody responseBody) {

            }

            @Override
            protected void _onNextNoData() {

                mView.delSuccess(2);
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
