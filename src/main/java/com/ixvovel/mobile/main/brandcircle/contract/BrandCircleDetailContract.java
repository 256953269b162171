/*
 * Defines the contract for a single article's detail screen: loading the article and its praise,
 * share and comment lists, praising and sharing it, deleting the article, a comment or a reply,
 * and muting or following a brand or user. Each model method returns an Observable of the raw
 * ResponseBody, and the presenter declares a void method with the same name and parameters for
 * every one, so results reach the screen only through the view callbacks.
 */
package com.ixvovel.mobile.main.brandcircle.contract;

import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleCommentList;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleCommentListRequestBean;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCirclePraiseListRequestBean;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCirclePraiseListResponseBean;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleResponseBean;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleSharListRequestBean;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleSharListResponseBean;
import com.ixvovel.mobile.main.brandcircle.bean.DelCommentRequestBean;
import com.selredex.lcommon.base.BaseModel;
import com.selredex.lcommon.base.BasePresenter;

import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;

public interface BrandCircleDetailContract {
    interface Model extends BaseModel {
        Observable<ResponseBody> getBrandCircleDetailData(String articleId);

        Observable<ResponseBody> brandCirclePraise(String articleId, String commentUserId,
                                                   String showName, String showPort);

        Observable<ResponseBody> getBrandArticlePraiseList(BrandCirclePraiseListRequestBean requestBean);

        Observable<ResponseBody> getBrandArticleShareList(BrandCircleSharListRequestBean requestBean);

        Observable<ResponseBody> getBrandCircleCommentList(BrandCircleCommentListRequestBean requestBean);

        Observable<ResponseBody> brandCircleShare(String articleId, int shareType,
                                                  String shareArticle, String channel);

        /**
         * ShareH5Success keeps its capitalised name on both the model and the presenter, and its
         * time and signature arguments are plain strings.
         */
        Observable<ResponseBody> ShareH5Success(String articleId, String shareUuid, String time,
                                                String shareTo, String signature);

        Observable<ResponseBody> delArticle(String articleId);

        Observable<ResponseBody> dislikeBrandAdd(String brandCode);

        Observable<ResponseBody> dislikeFriendAdd(String dislikeUserUuid);

        Observable<ResponseBody> cancleFriend(String friendUuid);

        Observable<ResponseBody> followFriend(String friendUuid);

        Observable<ResponseBody> delComment(DelCommentRequestBean requestBean);

        Observable<ResponseBody> delReply(DelCommentRequestBean requestBean);
    }

    /**
     * This view does not extend BaseView and has no error callback; an empty result is signalled
     * through noData.
     */
    interface View {
        /**
         * Receives the same BrandCircleResponseBean type that the feed contract's view gets in
         * list form.
         */
        void setBrandCircleDetailData(BrandCircleResponseBean responseBean);

        void setBrandArticlePraiseList(List<BrandCirclePraiseListResponseBean> list);

        void setBrandArticleShareList(List<BrandCircleSharListResponseBean> list);

        /**
         * Two callbacks take the same BrandCircleCommentList type, this one and
         * setBrandCircleCommentFriendList, while the presenter declares a single comment-list
         * method.
         */
        void setBrandCircleCommenAlltList(BrandCircleCommentList bean);

        void setBrandCircleCommentFriendList(BrandCircleCommentList bean);

        void shareCallbackOk();

        void refreshList(boolean isComment);

        /**
         * One int carries the outcome of both delComment and delReply; its values are not defined
         * in this interface.
         */
        void delSuccess(int commentOrReply);

        /**
         * Likewise one int serves every list that can come back empty; its values are not defined
         * in this interface.
         */
        void noData(int listOrReply);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getBrandCircleDetailData(String articleId);

        public abstract void brandCirclePraise(String articleId, String commentUserId,
                                               String showName, String showPort);

        public abstract void getBrandArticlePraiseList(BrandCirclePraiseListRequestBean requestBean);

        public abstract void getBrandArticleShareList(BrandCircleSharListRequestBean requestBean);

        public abstract void getBrandCircleCommentList(BrandCircleCommentListRequestBean requestBean);

        public abstract void brandCircleShare(String articleId, int shareType,
                                              String shareArticle, String channel);

        public abstract void ShareH5Success(String articleId, String shareUuid, String time,
                                            String shareTo, String signature);

        public abstract void delArticle(String articleId);

        public abstract void dislikeBrandAdd(String brandCode);

        public abstract void dislikeFriendAdd(String dislikeUserUuid);

        public abstract void cancleFriend(String friendUuid);

        public abstract void followFriend(String friendUuid);

        public abstract void delComment(DelCommentRequestBean requestBean);

        public abstract void delReply(DelCommentRequestBean requestBean);
    }
}
