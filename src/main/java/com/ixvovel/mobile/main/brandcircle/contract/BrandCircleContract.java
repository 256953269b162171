/*
 * Defines the contract for the main article feed: paging the list, praising and sharing articles,
 * reading notices and brand categories, deleting articles, and muting or following brands and
 * users. Every model call returns an Observable of the raw ResponseBody, and the presenter mirrors
 * each call with a void method whose results reach the screen through the view. The only signature
 * difference is getBrandCircleList, where the presenter takes an extra isRefresh flag that the
 * model call does not receive.
 */
package com.ixvovel.mobile.main.brandcircle.contract;

import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleRequestBean;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleResponseBean;
import com.ixvovel.mobile.main.brandcircle.model.NoticesBean;
import com.ixvovel.mobile.main.brandclassify.bean.BrandClassifyItemBean;
import com.ixvovel.mobile.main.home.bean.ShareBean;
import com.selredex.lcommon.base.BaseModel;
import com.selredex.lcommon.base.BasePresenter;
import com.selredex.lcommon.base.BaseView;

import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;

public interface BrandCircleContract {

  interface View extends BaseView {
    void setError();

    void noData();

    void setBrandCircleResponseList(List<BrandCircleResponseBean> list);

    void refreshList(boolean isAdd);

    void shareCallbackOk();

    void setShare(ShareBean shareBean);

    void setNoticesBean(NoticesBean noticesBean);

    void setBrandClassifyList(List<BrandClassifyItemBean> classifyList);

    void delSuccess(int position);

    /**
     * Takes a list position and the chosen item string; no presenter or model method corresponds
     * to this callback.
     */
    void onClickPopWindowItem(int position, String item);
  }

  interface Model extends BaseModel {
    Observable<ResponseBody> getBrandCircleList(BrandCircleRequestBean requestBean);

    Observable<ResponseBody> setBrandCirclePraise(String articleId, String commentUserId,
        String showName, String showPort);

    /**
     * shareType is the only numeric argument among the praise and share calls; the rest are
     * strings.
     */
    Observable<ResponseBody> setBrandCircleShare(String articleId, int shareType,
        String shareArticle, String channel);

    Observable<ResponseBody> ShareH5Success(String articleId, String shareUuid, String time,
        String shareTo, String signature);

    /**
     * Paging arguments are passed as strings here, not ints.
     */
    Observable<ResponseBody> Notices(String userId, String pageSize, String pageNum);

    Observable<ResponseBody> getBrandClassifyList(String parentId);

    Observable<ResponseBody> delArticle(String articleId);

    Observable<ResponseBody> setDislikeBrandAdd(String brandCode);

    Observable<ResponseBody> setDislikeFriendAdd(String dislikeUserUuid);

    Observable<ResponseBody> setCancleFriend(String friendUuid);

    Observable<ResponseBody> setFollowFriend(String friendUuid);

  }

  abstract class Presenter extends BasePresenter<View, Model> {
    /**
     * isRefresh is not passed on to the model's getBrandCircleList, so any difference between a
     * refresh and loading a further page has to be handled by the presenter and view.
     */
    public abstract void getBrandCircleList(BrandCircleRequestBean requestBean, boolean isRefresh);

    public abstract void setBrandCirclePraise(String articleId, String commentUserId,
        String showName, String showPort);

    public abstract void setBrandCircleShare(String articleId, int shareType,
        String shareArticle, String channel);

    public abstract void ShareH5Success(String articleId, String shareUuid, String time,
        String shareTo, String signature);

    public abstract void Notices(String userId, String pageSize, String pageNum);

    public abstract void getBrandClassifyList(String parentId);

    public abstract void delArticle(String articleId);

    public abstract void setDislikeBrandAdd(String brandCode);

    public abstract void setDislikeFriendAdd(String dislikeUserUuid);

    public abstract void setCancleFriend(String friendUuid);

    public abstract void setFollowFriend(String friendUuid);
  }
}
