/*
 * Describes the contract for a comment's reply screen: loading its replies, posting a new reply,
 * and deleting a comment or a reply. Each presenter method has a model counterpart with the same
 * name and request bean that returns an Observable of the raw ResponseBody, while the view
 * receives typed reply beans or a status callback.
 */
package com.ixvovel.mobile.main.brandcircle.contract;

import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleCommentReplyRequestBean;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleReplyListRequestBean;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleReplyListResponseBean;
import com.ixvovel.mobile.main.brandcircle.bean.DelCommentRequestBean;
import com.selredex.lcommon.base.BaseModel;
import com.selredex.lcommon.base.BasePresenter;

import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;

public interface BrandCircleCommentReplyContract {
  interface Model extends BaseModel {
    Observable<ResponseBody> getReplyList(BrandCircleReplyListRequestBean requestBean);

    Observable<ResponseBody> addBrandArticleCommentReply(BrandCircleCommentReplyRequestBean requestBean);

    Observable<ResponseBody> delComment(DelCommentRequestBean requestBean);

    Observable<ResponseBody> delReply(DelCommentRequestBean requestBean);
  }

  /**
   * Unlike the views in BrandCircleAddCommentContract and BrandCircleContract, this view does not
   * extend BaseView.
   */
  interface View {
    void setReplyList(List<BrandCircleReplyListResponseBean.ReplyBean> replyList);

    void noData();

    void commentSuccess();

    void delSuccess(int index);
  }

  abstract class Presenter extends BasePresenter<View, Model> {
    public abstract void getReplyList(BrandCircleReplyListRequestBean requestBean);

    public abstract void addBrandArticleCommentReply(BrandCircleCommentReplyRequestBean requestBean);

    public abstract void delComment(DelCommentRequestBean requestBean);

    public abstract void delReply(DelCommentRequestBean requestBean);

  }
}
