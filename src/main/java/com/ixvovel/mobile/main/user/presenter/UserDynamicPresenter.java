/*
 * Drives a feed of a user's articles and the actions taken on them. getMyArticle queries the model
 * with keyword, class, series and time-range filters. It then passes the list to the view, or
 * reports an error, or reports no data for code 902. Each action method sends one request and, on
 * a reply without data payload, calls one view callback: refreshList(false) for praise, share,
 * follow and unfollow; brandAddBlcak for both blocks and the article delete; and shareCallbackOk
 * for the H5 share. The actions ignore errors and no-data codes.
 */
package com.ixvovel.mobile.main.user.presenter;

import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleResponseBean;
import com.ixvovel.mobile.main.user.contract.UserDynamicContract;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

public class UserDynamicPresenter extends UserDynamicContract.Presenter {
    /**
     * Hold the begintime and endtime of the most recent getMyArticle call.
     */
    private String start, limit;

    @Override
    public void getMyArticle(String follow_id, String keys, String gqids, String classid, String chexi, String begintime, String endtime) {
        // Stored before the request is sent, so they reflect the latest query even when that
        // request fails.
        this.start = begintime;
        this.limit = endtime;
        mModel.getMyArticle(follow_id, keys, gqids, classid, chexi, begintime, endtime)
                .subscribe(new RxSubscriber<List<BrandCircleResponseBean>>(mContext, false, new TypeToken<ArrayList<BrandCircleResponseBean>>() {
                }.getType(), false) {
                    @Override
                    protected void _onNext(List<BrandCircleResponseBean> brandCircleResponseBeans) {
                        // onCompleted runs on this subscriber before setMyArticle, so
                        // RxSubscriber's completion handling happens ahead of the view update.
                        onCompleted();
                        mView.setMyArticle(brandCircleResponseBeans);
                    }

                    @Override
                    protected void _onNextNoData() {

                    }

                    @Override
                    protected void _onError(String message) {
                        // The server's message is dropped; the view gets only a setError call with
                        // no text.
                        mView.setError();

                    }

                    @Override
                    protected void _NoData(int codeNo) {
                        // Only code 902 reaches setNoData; any other no-data code leaves the view
                        // without a call.
                        if (codeNo == 902) {
                            mView.setNoData();
                        }
                    }
                });
    }

    @Override
    public void setBrandCirclePraise(String account_id, String brandid, String longitude, String latitude) {
        mModel.setBrandCirclePraise(account_id, brandid, longitude, latitude)
                .subscribe(new RxSubscriber<ResponseBody>(mContext, false, ResponseBody.class) {
                    @Override
                    protected void _onNext(ResponseBody responseBody) {

                    }

                    @Override
                    protected void _onNextNoData() {
                        // All four social actions pass the same false value to refreshList, so the
                        // view cannot tell which of them finished.
                        mView.refreshList(false);
                    }

                    @Override
                    protected void _onError(String message) {

                    }

                    @Override
                    protected void _NoData(int codeNo) {

                    }
                });
    }

    @Override
    public void setBrandCircleShare(String account_id, int brandid, String longitude, String latitude) {
        // brandid is an int here but a String in setBrandCirclePraise, so callers must pass the
        // matching type for each.
        mModel.setBrandCircleShare(account_id, brandid, longitude, latitude)
                .subscribe(new RxSubscriber<ResponseBody>(mContext, false, ResponseBody.class) {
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
                    protected void _NoData(int codeNo) {

                    }
                });
    }

    @Override
    public void setFollowFriend(String friendid) {
        mModel.setFollowFriend(friendid)
                .subscribe(new RxSubscriber<ResponseBody>(mContext, false, ResponseBody.class) {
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
                    protected void _NoData(int codeNo) {

                    }
                });
    }

    @Override
    public void setCancleFriend(String friendid) {
        mModel.setCancleFriend(friendid)
                .subscribe(new RxSubscriber<ResponseBody>(mContext, false, ResponseBody.class) {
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
                    protected void _NoData(int codeNo) {

                    }
                });
    }


    @Override
    public void setDislikeBrandAdd(String blackpublishname) {
        // Blocks a brand by its published name rather than by an id, unlike setDislikeFriendAdd,
        // which takes a friend id.
        mModel.setDislikeBrandAdd(blackpublishname)
                .subscribe(new RxSubscriber<ResponseBody>(mContext, false, ResponseBody.class) {
                    @Override
                    protected void _onNext(ResponseBody responseBody) {

                    }

                    @Override
                    protected void _onNextNoData() {
                        mView.brandAddBlcak();
                    }

                    @Override
                    protected void _onError(String message) {

                    }

                    @Override
                    protected void _NoData(int codeNo) {

                    }
                });
    }

    @Override
    public void setDislikeFriendAdd(String friendid) {
        mModel.setDislikeFriendAdd(friendid)
                .subscribe(new RxSubscriber<ResponseBody>(mContext, false, ResponseBody.class) {
                    @Override
                    protected void _onNext(ResponseBody responseBody) {

                    }

                    @Override
                    protected void _onNextNoData() {
                        mView.brandAddBlcak();
                    }

                    @Override
                    protected void _onError(String message) {

                    }

                    @Override
                    protected void _NoData(int codeNo) {

                    }
                });
    }

    @Override
    public void delArticle(String articleid) {
        // Unlike the other actions in this class, this subscriber receives true as its second
        // argument, as getCollection and the dislike list fetches do.
        mModel.delArticle(articleid)
                .subscribe(new RxSubscriber<ResponseBody>(mContext, true, ResponseBody.class) {
                    @Override
                    protected void _onNext(ResponseBody responseBody) {

                    }

                    @Override
                    protected void _onNextNoData() {
                        // A deleted article reports through the same callback as the two block
                        // actions, so the view handles all three with one method.
                        mView.brandAddBlcak();
                    }

                    @Override
                    protected void _onError(String message) {

                    }

                    @Override
                    protected void _NoData(int codeNo) {

                    }
                });
    }

    @Override
    public void ShareH5Success(String account_id, String brandarticle_id, String id, String longitude, String latitude) {
        mModel.ShareH5Success(account_id, brandarticle_id, id, longitude, latitude)
                .subscribe(new RxSubscriber<ResponseBody>(mContext, false, ResponseBody.class) {
                    @Override
                    protected void _onNext(ResponseBody responseBody) {

                    }

                    @Override
                    protected void _onNextNoData() {
                        // Sent only when the share request returns no data payload; errors and
                        // no-data codes give the view no call.
                        mView.shareCallbackOk();
                    }

                    @Override
                    protected void _onError(String message) {

                    }

                    @Override
                    protected void _NoData(int codeNo) {

                    }
                });
    }
}
