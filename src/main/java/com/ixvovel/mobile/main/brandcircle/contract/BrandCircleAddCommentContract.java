/*
 * Declares the model, view and presenter interfaces for posting a comment on an article or a reply
 * to a comment. The presenter offers the same two operations as the model but returns nothing, so
 * the outcome of either reaches the screen only through the view's single commentSuccess callback.
 */
package com.ixvovel.mobile.main.brandcircle.contract;

import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleCommentReplyRequestBean;
import com.selredex.lcommon.base.BaseModel;
import com.selredex.lcommon.base.BasePresenter;
import com.selredex.lcommon.base.BaseView;

import okhttp3.ResponseBody;

import rx.Observable;

public interface BrandCircleAddCommentContract {
  interface Model extends BaseModel {
    Observable<ResponseBody> addBrandArticleComment(String articleId, String content,
        String commentPort, String userUuid, String userName);

    Observable<ResponseBody> addBrandArticleCommentReply(BrandCircleCommentReplyRequestBean requestBean);
  }

  interface View extends BaseView {
    void commentSuccess();
  }

  abstract class Presenter extends BasePresenter<View, Model> {
    public abstract void addBrandArticleComment(String articleId, String content, String commentPort,
        String userUuid, String userName);

    public abstract void addBrandArticleCommentReply(BrandCircleCommentReplyRequestBean requestBean);
  }
}
