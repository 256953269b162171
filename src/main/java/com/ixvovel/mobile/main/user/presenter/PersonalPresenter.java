/*
 * Relays a personal profile screen's requests to mModel and turns each RxSubscriber callback into
 * a call on mView. Each public method subscribes once to one model observable and keeps no state
 * of its own. The only things the methods share are the inherited mModel, mView and mContext. Data
 * queries deliver their results through _onNext. Action calls such as praise, follow, blacklist
 * and remarks treat _onNextNoData as their success signal and leave _onNext empty. Only the two
 * data queries pass errors on to the view; the rest leave _onError empty.
 */
package com.ixvovel.mobile.main.user.presenter;

import android.widget.Toast;

import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleResponseBean;
import com.ixvovel.mobile.main.home.bean.ShareBean;
import com.ixvovel.mobile.main.login.bean.InviteUserBean;
import com.ixvovel.mobile.main.user.bean.PersonalBean;
import com.ixvovel.mobile.main.user.contract.PersonalContract;
import com.google.gson.reflect.TypeToken;
import com.selredex.lcommon.utils.LogUtil;
import com.selredex.lcommon.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

public class PersonalPresenter extends PersonalContract.Presenter {

    /**
     * Loads a page of the user's articles, passing start and limit to the model unchanged. The
     * TypeToken gives RxSubscriber the generic ArrayList type, so the response is parsed as a list
     * of BrandCircleResponseBean rather than as a single object.
     */
    @Override
    public void getUserArticle(String account_id, String myaccount_id, String brand_id, String brandclass_id, String series, String start, String limit) {
        mModel.getUserArticle(account_id, myaccount_id, brand_id, brandclass_id, series, start, limit).subscribe(new RxSubscriber<List<BrandCircleResponseBean>>(mContext, false, new TypeToken<ArrayList<BrandCircleResponseBean>>() {
        }.getType(), false) {
            @Override
            protected void _onNext(List<BrandCircleResponseBean> brandCircleBeen) {
                onCompleted();
                mView.setPersonalData(brandCircleBeen);
            }

            @Override
            protected void _onNextNoData() {
            }

            @Override
            protected void _onError(String message) {
                mView.setError();
            }

            // Only response code 902 reaches setNoData; any other code passed here leaves the view
            // unchanged.
            @Override
            protected void _NoData(int responseCode) {
                if (responseCode == 902)
                    mView.setNoData();
            }
        });
    }

    /**
     * Fetches the profile for account_id as seen by myaccount_id and hands the parsed PersonalBean
     * to setUserInfo. A failed request calls setError, the same hook getUserArticle uses.
     */
    @Override
    public void getUserInfo(String account_id, String myaccount_id) {
        mModel.getUserInfo(account_id, myaccount_id).subscribe(new RxSubscriber<PersonalBean>(mContext, false, PersonalBean.class) {

            @Override
            protected void _onNext(PersonalBean personalBean) {
                // Logs the whole bean through its toString before the view receives it.
                LogUtil.showLog("msg---->" + personalBean.toString());
                mView.setUserInfo(personalBean);
                onCompleted();
            }

            @Override
            protected void _onNextNoData() {
            }

            @Override
            protected void _onError(String message) {
                mView.setError();
            }

            @Override
            protected void _NoData(int responseCode) {
            }
        });
    }

    /**
     * Praises the user. Success is signalled by a response without data; at that point the view
     * gets setReturnOK and a long toast is shown. Errors and no-data codes are ignored, so the
     * view is not told about a failure.
     */
    @Override
    public void userPraise(String account_id, String myaccount_id) {
        mModel.userPraise(account_id, myaccount_id).subscribe(new RxSubscriber<ResponseBody>(mContext, false, ResponseBody.class) {
            @Override
            protected void _onNext(ResponseBody responseBody) {

            }

            @Override
            protected void _onNextNoData() {
                onCompleted();
                mView.setReturnOK();
                ToastUtils.show(mContext, "点赞成功", Toast.LENGTH_LONG);
            }

            @Override
            protected void _onError(String message) {

            }

            @Override
            protected void _NoData(int responseCode) {

            }
        });
    }

    /**
     * Follows followid. It shares setReturnOK with userPraise, cancleUserPraise and
     * cancleFollowFriend, so the view cannot tell from that callback which action finished.
     */
    @Override
    public void followFriend(String followid) {
        mModel.followFriend(followid).subscribe(new RxSubscriber<ResponseBody>(mContext, false, ResponseBody.class) {
            @Override
            protected void _onNext(ResponseBody responseBody) {

            }

            @Override
            protected void _onNextNoData() {
                onCompleted();
                ToastUtils.show(mContext, "关注成功", Toast.LENGTH_LONG);
                mView.setReturnOK();
            }

            @Override
            protected void _onError(String message) {

            }

            @Override
            protected void _NoData(int responseCode) {

            }
        });
    }

    /**
     * Undoes followFriend for the same id and shows the same toast text as cancleUserPraise.
     */
    @Override
    public void cancleFollowFriend(String followid) {
        mModel.cancleFollowFriend(followid).subscribe(new RxSubscriber<ResponseBody>(mContext, false, ResponseBody.class) {
            @Override
            protected void _onNext(ResponseBody responseBody) {

            }

            @Override
            protected void _onNextNoData() {
                onCompleted();
                ToastUtils.show(mContext, "取消成功", Toast.LENGTH_LONG);
                mView.setReturnOK();
            }

            @Override
            protected void _onError(String message) {

            }

            @Override
            protected void _NoData(int responseCode) {

            }
        });
    }

    /**
     * Sets remarks as the note account_id keeps for followaccount_id. Unlike the follow actions,
     * it reports through setRemarksNameOK, and it shows the toast before notifying the view.
     */
    @Override
    public void editRemarks(String account_id, String followaccount_id, String remarks) {
        mModel.editRemarks(account_id, followaccount_id, remarks).subscribe(new RxSubscriber<ResponseBody>(mContext, false, ResponseBody.class) {
            @Override
            protected void _onNext(ResponseBody responseBody) {

            }

            @Override
            protected void _onNextNoData() {
                ToastUtils.show(mContext, "修改备注成功", Toast.LENGTH_LONG);
                mView.setRemarksNameOK();
            }

            @Override
            protected void _onError(String message) {

            }

            @Override
            protected void _NoData(int responseCode) {

            }
        });
    }

    /**
     * Puts friendid on the blacklist. setAddBlackOK receives 1 here and 2 from setDislikeBrandAdd,
     * so the view branches on that argument to know which list changed. This is the only call in
     * this class that passes true as the second RxSubscriber argument.
     */
    @Override
    public void addBlack(String friendid) {
        mModel.addBlack(friendid).subscribe(new RxSubscriber<ResponseBody>(mContext, true, ResponseBody.class) {
            @Override
            protected void _onNext(ResponseBody responseBody) {

            }

            @Override
            protected void _onNextNoData() {
                mView.setAddBlackOK(1);

            }

            @Override
            protected void _onError(String message) {

            }

            @Override
            protected void _NoData(int responseCode) {

            }
        });
    }

    /**
     * Removes friendid from the blacklist and reports setDelBlackOk(1) when the server answers
     * without data.
     */
    @Override
    public void delBlack(String friendid) {
        mModel.delBlack(friendid).subscribe(new RxSubscriber<ResponseBody>(mContext, false, ResponseBody.class) {
            @Override
            protected void _onNext(ResponseBody responseBody) {

            }

            @Override
            protected void _onNextNoData() {
                mView.setDelBlackOk(1);
            }

            @Override
            protected void _onError(String message) {

            }

            @Override
            protected void _NoData(int responseCode) {

            }
        });
    }

    /**
     * Records a praise on brand circle item id together with the caller's coordinates, then asks
     * the view for refreshList(false).
     */
    @Override
    public void setBrandCirclePraise(String id, String type, String longitude, String latitude) {
        mModel.setBrandCirclePraise(id, type, longitude, latitude).subscribe(new RxSubscriber<ResponseBody>(mContext, false, ResponseBody.class) {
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

    /**
     * Registers a share of item id on the given platform, with two outcomes handled. A ShareBean
     * body goes to setShare. A response without data only triggers refreshList(false).
     */
    @Override
    public void setBrandCircleShare(String id, int platform, String longitude, String latitude) {
        mModel.setBrandCircleShare(id, platform, longitude, latitude).subscribe(new RxSubscriber<ShareBean>(mContext, false, ShareBean.class) {
            @Override
            protected void _onNext(ShareBean responseBody) {
                mView.setShare(responseBody);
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

    /**
     * Withdraws a user praise, showing the toast before calling setReturnOK.
     */
    @Override
    public void cancleUserPraise(String account_id, String myaccount_id) {
        mModel.cancleUserPraise(account_id, myaccount_id).subscribe(new RxSubscriber<ResponseBody>(mContext, false, ResponseBody.class) {
            @Override
            protected void _onNext(ResponseBody responseBody) {

            }

            @Override
            protected void _onNextNoData() {
                ToastUtils.show(mContext, "取消成功", Toast.LENGTH_LONG);
                mView.setReturnOK();
            }

            @Override
            protected void _onError(String message) {

            }

            @Override
            protected void _NoData(int responseCode) {

            }
        });
    }

    /**
     * Adds brandid to the disliked brands. It reuses setAddBlackOK with 2 so the view can tell
     * this case from addBlack's 1.
     */
    @Override
    public void setDislikeBrandAdd(String brandid) {
        mModel.setDislikeBrandAdd(brandid).subscribe(new RxSubscriber<ResponseBody>(mContext, false, ResponseBody.class) {
            @Override
            protected void _onNext(ResponseBody responseBody) {

            }

            @Override
            protected void _onNextNoData() {
                mView.setAddBlackOK(2);
            }

            @Override
            protected void _onError(String message) {

            }

            @Override
            protected void _NoData(int responseCode) {

            }
        });
    }

    /**
     * Sends a guide log entry for brand_id with type and url. Every callback is empty, so the
     * outcome never reaches the view.
     */
    @Override
    public void GuideLog(String account_id, String myaccount_id, String brand_id, String type, String url) {
        mModel.GuideLog(account_id, myaccount_id, brand_id, type, url).subscribe(new RxSubscriber<ResponseBody>(mContext, false, ResponseBody.class) {
            @Override
            protected void _onNext(ResponseBody responseBody) {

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

    /**
     * Reports a completed H5 share of brandarticle_id and item id with coordinates. Only a
     * response without data calls shareCallbackOk.
     */
    @Override
    public void ShareH5Success(String account_id, String brandarticle_id, String id, String longitude, String latitude) {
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

    /**
     * Requests invitation details for account_id through getInviteUser and passes a returned
     * InviteUserBean to setInviteUser. All other outcomes are ignored.
     */
    @Override
    public void onInviteUser(String account_id) {
        mModel.getInviteUser(account_id).subscribe(new RxSubscriber<InviteUserBean>(mContext, false, InviteUserBean.class) {
            @Override
            protected void _onNext(InviteUserBean inviteUserBean) {
                mView.setInviteUser(inviteUserBean);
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
}
