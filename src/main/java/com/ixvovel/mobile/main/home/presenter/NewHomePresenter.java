/*
 * Loads each section of the home screen through the inherited model and subscribes with an
 * RxSubscriber that parses the response into a bean or a list of beans. Successful results go to
 * the matching view setter. Requests are independent of one another, so the view may receive its
 * sections in any order. For the home list and the four customization feeds, result code 902 sends
 * the view its matching empty-state call and other codes are ignored. Only getHomeData also shows
 * the empty state on error, and getUserInfo writes to the CacheConfig singleton instead of the
 * view.
 */
package com.ixvovel.mobile.main.home.presenter;

import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleRequestBean;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleResponseBean;
import com.ixvovel.mobile.main.brandclassify.bean.BrandClassifyItemBean;
import com.ixvovel.mobile.main.home.bean.BrandDzBean;
import com.ixvovel.mobile.main.home.bean.HomeUserBean;
import com.ixvovel.mobile.main.home.bean.SignIn;
import com.ixvovel.mobile.main.home.contract.NewHomeContract;
import com.ixvovel.mobile.main.user.bean.PersonalBean;
import com.ixvovel.mobile.utils.CacheConfig;
import com.google.gson.reflect.TypeToken;
import com.selredex.lcommon.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class NewHomePresenter extends NewHomeContract.Presenter {

    @Override
    public void getHomeData(BrandCircleRequestBean brandCircleRequestBean) {
        // Gson needs the full generic type to build a list of beans. An anonymous TypeToken
        // subclass keeps ArrayList<BrandCircleResponseBean> available at runtime, which a plain
        // class literal cannot do because of erasure.
        mModel.getHomeData(brandCircleRequestBean)
                .subscribe(new RxSubscriber<List<BrandCircleResponseBean>>(mContext, false, new TypeToken<ArrayList<BrandCircleResponseBean>>() {
                }.getType(), false) {
                    @Override
                    protected void _onNext(List<BrandCircleResponseBean> brandArticleBeen) {
                        // The parsed list is handed over as is, with no filtering or copying in
                        // the presenter.
                        mView.setHomeButtomData(brandArticleBeen);
                    }

                    @Override
                    protected void _onNextNoData() {

                    }

                    @Override
                    protected void _onError(String message) {
                        // A failed request leaves the bottom list in the same empty state as
                        // result code 902, so the view gets one signal for both cases.
                        mView.noData();

                    }

                    @Override
                    protected void _NoData(int resultCode) {
                        // Only code 902 triggers the empty state. Any other code passed here
                        // produces no view call.
                        if (resultCode == 902){
                            mView.noData();
                        }
                    }
                });
    }


    @Override
    public void getUserInfo() {

        // The fetched profile is cached rather than shown, so code that reads CacheConfig sees it
        // only after this call succeeds. Errors and no-data responses have empty handlers, so
        // previously cached values stay in place.
        mModel.getUserInfo()
                .subscribe(new RxSubscriber<PersonalBean>(mContext,false,PersonalBean.class) {
                    @Override
                    protected void _onNext(PersonalBean memberInfo) {
                        //保存信息
                        CacheConfig.getInst().saveUserInfo(memberInfo);
                        // The nickname is also stored on its own, after the full profile has been
                        // saved.
                        CacheConfig.getInst().saveUserName(memberInfo.getNickname());
                    }

                    @Override
                    protected void _onNextNoData() {

                    }

                    @Override
                    protected void _onError(String message) {

                    }

                    @Override
                    protected void _NoData(int resultCode) {

                    }
                });
    }

    @Override
    public void getFirstColumn(String account_id) {
        mModel.firstColumn(account_id)
                .subscribe(new RxSubscriber<HomeUserBean>(mContext,false,HomeUserBean.class) {
                    @Override
                    protected void _onNext(HomeUserBean homeUserBean) {
                        // getBalance is read only for the log line; the bean is passed to the view
                        // unchanged.
                        LogUtil.showLog("msg---homeUserBean:"+homeUserBean.getBalance());
                        mView.setHomeUserData(homeUserBean);

                    }

                    @Override
                    protected void _onNextNoData() {

                    }

                    // Errors are swallowed here, so the user header simply keeps whatever the view
                    // last set.
                    @Override
                    protected void _onError(String message) {

                    }

                    @Override
                    protected void _NoData(int responseCode) {

                    }
                });
    }

    @Override
    public void getCustomizationHot(String account_id) {

        // The four customization feeds share one pattern: parse a List<BrandDzBean>, log it, pass
        // it to the feed's own setter, and call that feed's NoData method on code 902. Changing
        // one feed usually means changing all four.
        mModel.getCustomizationHot(account_id)
                .subscribe(new RxSubscriber<List<BrandDzBean>>(mContext,false,new TypeToken<List<BrandDzBean>>() {
                }.getType(), false) {
                    @Override
                    protected void _onNext(List<BrandDzBean> brandDzBeen) {
                        LogUtil.showLog("msg---当下最流行->"+brandDzBeen.toString());
                        mView.setCustomizationHot(brandDzBeen);
                    }

                    @Override
                    protected void _onNextNoData() {

                    }

                    @Override
                    protected void _onError(String message) {

                    }

                    @Override
                    protected void _NoData(int responseCode) {
                        // Unlike getHomeData, errors in this feed do not trigger the empty state;
                        // only code 902 does.
                        if (responseCode == 902){
                            mView.setCustomizationHotNoData();
                        }
                    }
                });
    }

    @Override
    public void getCustomizationFriends(String account_id) {
        // The account id is forwarded unchanged to the model, and the response type is the same
        // BrandDzBean list as the other feeds.
        mModel.getCustomizationFriends(account_id)
                .subscribe(new RxSubscriber<List<BrandDzBean>>(mContext,false,new TypeToken<List<BrandDzBean>>() {
                }.getType(), false) {
                    @Override
                    protected void _onNext(List<BrandDzBean> brandDzBeen) {
                        LogUtil.showLog("msg---你的朋友们最喜欢->"+brandDzBeen.toString());
                        mView.setCustomizationFriends(brandDzBeen);
                    }

                    @Override
                    protected void _onNextNoData() {

                    }

                    @Override
                    protected void _onError(String message) {

                    }

                    @Override
                    protected void _NoData(int responseCode) {
                        // Code 902 maps to setCustomizationFriendsNoData; each feed keeps its own
                        // empty-state call so that sections can be empty independently.
                        if (responseCode == 902){
                            mView.setCustomizationFriendsNoData();
                        }
                    }
                });
    }

    @Override
    public void getCustomizationTastes(String account_id) {
        // The same flow as the friends feed, routed to the tastes setters instead.
        mModel.getCustomizationTastes(account_id)
                .subscribe(new RxSubscriber<List<BrandDzBean>>(mContext,false,new TypeToken<List<BrandDzBean>>() {
                }.getType(), false) {
                    @Override
                    protected void _onNext(List<BrandDzBean> brandDzBeen) {
                        LogUtil.showLog("msg---跟你一样的人最喜欢->"+brandDzBeen.toString());
                        mView.setCustomizationTastes(brandDzBeen);
                    }

                    @Override
                    protected void _onNextNoData() {

                    }

                    @Override
                    protected void _onError(String message) {

                    }

                    @Override
                    protected void _NoData(int responseCode) {
                        if (responseCode == 902){
                            mView.setCustomizationTastesNoData();
                        }
                    }
                });
    }

    @Override
    public void getCustomizationForYou(String account_id) {
        // The same flow as the other feeds, except that errors are logged with their message, so
        // failures of this feed show up in the log while the view gets no call.
        mModel.getCustomizationForYou(account_id)
                .subscribe(new RxSubscriber<List<BrandDzBean>>(mContext,false, new TypeToken<List<BrandDzBean>>(){}.getType(), false) {
                    @Override
                    protected void _onNext(List<BrandDzBean> brandDzBeen) {
                        LogUtil.showLog("msg---你可能会喜欢->"+brandDzBeen.toString());
                        mView.setCustomizationForYou(brandDzBeen);
                    }

                    @Override
                    protected void _onNextNoData() {

                    }

                    @Override
                    protected void _onError(String message) {
                        LogUtil.showLog("msg-----_onError:"+message);
                    }

                    @Override
                    protected void _NoData(int responseCode) {
                        if (responseCode == 902){
                            // For example, a 902 response here hides only the "for you" section;
                            // the other three feeds are unaffected.
                            mView.setCustomizationForYouNoData();
                        }
                    }
                });
    }

    @Override
    public void getBuddyTrends(String account_id) {

    }

    @Override
    public void getBrandClassifyList(String pid) {
        // Classification items for the given pid go straight to the view. Every failure and
        // no-data case has an empty handler, so the view gets no signal when the list cannot be
        // loaded.
        mModel.getBrandClassifyList(pid)
                .subscribe(new RxSubscriber<List<BrandClassifyItemBean>>(mContext,false,new TypeToken<ArrayList<BrandClassifyItemBean>>() {
                }.getType(), false) {
                    @Override
                    protected void _onNext(List<BrandClassifyItemBean> brandClassifyItemBeen) {
                        mView.setBrandClassifyList(brandClassifyItemBeen);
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
    public void getSignIn(String pid) {
        // The pid argument is what onSignIn receives. The parsed SignIn goes straight to
        // setSignIn, and errors or no-data responses produce no view call.
        mModel.onSignIn(pid)
                .subscribe(new RxSubscriber<SignIn>(mContext, false, SignIn.class) {
                    @Override
                    protected void _onNext(SignIn signIn) {
                        mView.setSignIn(signIn);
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
