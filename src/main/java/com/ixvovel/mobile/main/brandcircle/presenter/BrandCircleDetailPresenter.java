/*
 * Backs the article detail screen: it loads the article, its comment lists, and its praise and
 * share lists. It also sends praise, share, follow and unfollow, dislike of a brand or friend, and
 * deletion of comments, replies or the article. Each method subscribes to a model call with an
 * RxSubscriber whose callbacks update the view. The list loads hand results to view setters and
 * report an empty section through noData with a section code. Most actions report success through
 * refreshList: true after a dislike or an article deletion, false otherwise. The H5 share report
 * calls shareCallbackOk instead.
 */
package com.ixvovel.mobile.main.brandcircle.presenter;

import android.widget.Toast;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleCommentList;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleCommentListRequestBean;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCirclePraiseListRequestBean;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCirclePraiseListResponseBean;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleResponseBean;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleSharListRequestBean;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleSharListResponseBean;
import com.ixvovel.mobile.main.brandcircle.bean.DelCommentRequestBean;
import com.ixvovel.mobile.main.brandcircle.contract.BrandCircleDetailContract;
import com.google.gson.reflect.TypeToken;
import com.selredex.lcommon.utils.LogUtil;
import com.selredex.lcommon.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

public class BrandCircleDetailPresenter extends BrandCircleDetailContract.Presenter {

    @Override
    public void getBrandCircleDetailData(String brandarticle_id) {
        mModel.getBrandCircleDetailData(brandarticle_id).subscribe(new RxSubscriber<BrandCircleResponseBean>(mContext, false, BrandCircleResponseBean.class) {
            @Override
            protected void _onNext(BrandCircleResponseBean t) {
                // The parsed article goes to the view as is; a failure shows the server message as
                // a long toast.
                mView.setBrandCircleDetailData(t);
            }

            @Override
            protected void _onNextNoData() {

            }

            @Override
            protected void _onError(String message) {
                ToastUtils.show(mContext, 0, message, Toast.LENGTH_LONG);
            }

            @Override
            protected void _NoData(int responseCode) {

            }
        });

    }

    @Override
    public void getBrandCircleCommentList(final BrandCircleCommentListRequestBean bean) {
        mModel.getBrandCircleCommentList(bean).subscribe(new RxSubscriber<BrandCircleCommentList>(mContext, false, BrandCircleCommentList.class) {
            @Override
            protected void _onNext(BrandCircleCommentList t) {
                // Type 0 fills setBrandCircleCommenAlltList; any other type fills the friend list.
                if (bean.getType() == 0) {
                    mView.setBrandCircleCommenAlltList(t);

                } else {
                    mView.setBrandCircleCommentFriendList(t);
                }
            }

            @Override
            protected void _onNextNoData() {
                // An empty success shows the no_data string as a toast and calls neither list
                // setter.
                ToastUtils.show(mContext, 2, mContext.getString(R.string.no_data), Toast
                        .LENGTH_LONG);
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.show(mContext, 0, message, Toast.LENGTH_LONG);
            }

            @Override
            protected void _NoData(int responseCode) {
                LogUtil.showLog("msg---nodata:评论无数据");
                // Every code is logged, but only 902 calls noData: with 2 for a type 0 request and
                // 3 for any other type. For example, a type 1 request that gets 902 yields
                // noData(3).
                if (responseCode == 902) {
                    mView.noData(bean.getType() == 0 ? 2 : 3);
                }
            }
        });
    }

    @Override
    public void getBrandArticlePraiseList(BrandCirclePraiseListRequestBean bean) {
        // A TypeToken of ArrayList is passed instead of a Class because the expected result is a
        // list, and a plain Class cannot carry the generic element type. The subscriber then
        // delivers a List of praise beans.
        mModel.getBrandArticlePraiseList(bean).subscribe(new RxSubscriber<List<BrandCirclePraiseListResponseBean>>(mContext, false, new
                TypeToken<ArrayList<BrandCirclePraiseListResponseBean>>() {
                }.getType(), false) {
            @Override
            protected void _onNext(final List<BrandCirclePraiseListResponseBean> listResponseBeans) {
                LogUtil.showLog("msg---fd:" + listResponseBeans.toString());
                mView.setBrandArticlePraiseList(listResponseBeans);
            }

            @Override
            protected void _onNextNoData() {
                ToastUtils.show(mContext, 2, mContext.getString(R.string.no_data), Toast
                        .LENGTH_LONG);
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.show(mContext, 0, message, Toast.LENGTH_LONG);
            }

            @Override
            protected void _NoData(int responseCode) {
                // Code 902 on the praise list reports section 4; no other code reaches the view.
                if (responseCode == 902) {
                    mView.noData(4);
                }
            }
        });
    }

    @Override
    public void getBrandArticleShareList(BrandCircleSharListRequestBean bean) {
        // Same list-typed subscriber as the praise list, with share beans as elements.
        mModel.getBrandArticleShareList(bean).subscribe(new RxSubscriber<List<BrandCircleSharListResponseBean>>(mContext, false,
                new TypeToken<ArrayList<BrandCircleSharListResponseBean>>() {
                }.getType(), false) {
            @Override
            protected void _onNext(List<BrandCircleSharListResponseBean> listResponseBeans) {
                mView.setBrandArticleShareList(listResponseBeans);
            }

            @Override
            protected void _onNextNoData() {
                ToastUtils.show(mContext, 2, mContext.getString(R.string.no_data), Toast.LENGTH_LONG);
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.show(mContext, 0, message, Toast.LENGTH_LONG);
            }

            @Override
            protected void _NoData(int responseCode) {
                // Code 902 on the share list reports section 1. Across this presenter the noData
                // codes are: 1 for shares, 2 for type 0 comments, 3 for comments of other types,
                // and 4 for praises.
                if (responseCode == 902) {
                    mView.noData(1);
                }
            }
        });
    }

    @Override
    public void brandCirclePraise(String id, String type, String longitude, String latitude) {
        // type goes to the model as a string. The praise response body is not read; success comes
        // from the no-data callback and asks the view for refreshList(false).
        mModel.brandCirclePraise(id, type, longitude, latitude).subscribe(new RxSubscriber<ResponseBody>(mContext, false, ResponseBody.class) {
            @Override
            protected void _onNext(ResponseBody responseBody) {

            }

            @Override
            protected void _onNextNoData() {
                mView.refreshList(false);
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.show(mContext, 0, message, Toast.LENGTH_LONG);
            }

            @Override
            protected void _NoData(int responseCode) {

            }
        });
    }

    @Override
    public void brandCircleShare(String id, int platform, String longitude, String latitude) {
        // platform goes to the model unchanged as an int. As with praise, success leads to
        // refreshList(false) and a failure is toasted.
        mModel.brandCircleShare(id, platform, longitude, latitude).subscribe(new RxSubscriber<ResponseBody>(mContext, false, ResponseBody.class) {
            @Override
            protected void _onNext(ResponseBody responseBody) {

            }

            @Override
            protected void _onNextNoData() {
                mView.refreshList(false);
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.show(mContext, 0, message, Toast.LENGTH_LONG);
            }

            @Override
            protected void _NoData(int responseCode) {

            }
        });
    }

    @Override
    public void followFriend(String followid) {
        // Following and cancleFriend work alike: success refreshes with false, and a failure
        // toasts the server message.
        mModel.followFriend(followid).subscribe(new RxSubscriber<ResponseBody>(mContext, false, ResponseBody.class) {
            @Override
            protected void _onNext(ResponseBody responseBody) {
            }

            @Override
            protected void _onNextNoData() {
                mView.refreshList(false);
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.show(mContext, 0, message, Toast.LENGTH_LONG);
            }

            @Override
            protected void _NoData(int responseCode) {

            }
        });
    }

    @Override
    public void cancleFriend(String followid) {
        // Counterpart of followFriend for the same followid.
        mModel.cancleFriend(followid).subscribe(new RxSubscriber<ResponseBody>(mContext, false, ResponseBody.class) {
            @Override
            protected void _onNext(ResponseBody responseBody) {

            }

            @Override
            protected void _onNextNoData() {
                mView.refreshList(false);
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.show(mContext, 0, message, Toast.LENGTH_LONG);
            }

            @Override
            protected void _NoData(int responseCode) {

            }
        });
    }

    @Override
    public void dislikeBrandAdd(String brandid) {
        // dislikeBrandAdd passes true both as the subscriber's second flag and to refreshList. The
        // praise, share and follow actions pass false for both.
        mModel.dislikeBrandAdd(brandid).subscribe(new RxSubscriber<ResponseBody>(mContext, true, ResponseBody.class) {
            @Override
            protected void _onNext(ResponseBody responseBody) {

            }

            @Override
            protected void _onNextNoData() {
                mView.refreshList(true);
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.show(mContext, 0, message, Toast.LENGTH_LONG);
            }

            @Override
            protected void _NoData(int responseCode) {

            }
        });
    }

    @Override
    public void dislikeFriendAdd(String friendid) {
        // dislikeFriendAdd follows the same success path as dislikeBrandAdd, ending in
        // refreshList(true).
        mModel.dislikeFriendAdd(friendid).subscribe(new RxSubscriber<ResponseBody>(mContext, true, ResponseBody.class) {
            @Override
            protected void _onNext(ResponseBody responseBody) {
            }

            @Override
            protected void _onNextNoData() {
                mView.refreshList(true);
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
        // Deleting a comment uses true as the subscriber flag but refreshes with false. Any
        // no-data code is written to the log with its value.
        mModel.delComment(bean).subscribe(new RxSubscriber<ResponseBody>(mContext, true, ResponseBody.class) {
            @Override
            protected void _onNext(ResponseBody responseBody) {

            }

            @Override
            protected void _onNextNoData() {
                mView.refreshList(false);
            }

            @Override
            protected void _onError(String message) {

            }

            @Override
            protected void _NoData(int responseCode) {
                LogUtil.showLog("msg---responseCode:" + responseCode);
            }
        });
    }

    @Override
    public void delReply(DelCommentRequestBean bean) {
        // Reply deletion matches comment deletion, except that no-data codes are not logged.
        mModel.delReply(bean).subscribe(new RxSubscriber<ResponseBody>(mContext, true, ResponseBody.class) {
            @Override
            protected void _onNext(ResponseBody responseBody) {

            }

            @Override
            protected void _onNextNoData() {
                mView.refreshList(false);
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
    public void delArticle(String brandarticle_id) {
        // Deleting the whole article refreshes with true, the same value used after either dislike
        // action.
        mModel.delArticle(brandarticle_id).subscribe(new RxSubscriber<ResponseBody>(mContext, true, ResponseBody.class) {
            @Override
            protected void _onNext(ResponseBody responseBody) {

            }

            @Override
            protected void _onNextNoData() {
                mView.refreshList(true);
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
    public void ShareH5Success(String account_id, String brandarticle_id, String id, String longitude, String latitude) {
        // Reports a completed H5 share with the account, article, id and location values. On
        // success the view gets shareCallbackOk rather than a list refresh.
        mModel.ShareH5Success(account_id, brandarticle_id, id, longitude, latitude).subscribe(new RxSubscriber<ResponseBody>(mContext, false, ResponseBody.class) {
            @Override
            protected void _onNext(ResponseBody responseBody) {

            }

            @Override
            protected void _onNextNoData() {
                mView.shareCallbackOk();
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
