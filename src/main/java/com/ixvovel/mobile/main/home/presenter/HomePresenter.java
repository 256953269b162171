/*
 * Wires the home screen's model calls to its view. Each public method starts one model request and
 * subscribes an RxSubscriber whose callbacks hand the parsed result to a single view setter. Every
 * method dereferences the inherited mModel and mView, so both must be in place before any call.
 * List results are parsed through a Gson TypeToken and single objects through a plain class.
 * getHomeData is the only method that reacts to an error, and six methods react to a no-data code,
 * in each case only to code 902.
 */
package com.ixvovel.mobile.main.home.presenter;

import com.google.gson.reflect.TypeToken;
import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleRequestBean;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleResponseBean;
import com.ixvovel.mobile.main.brandclassify.bean.BrandClassifyItemBean;
import com.ixvovel.mobile.main.home.bean.BannerBean;
import com.ixvovel.mobile.main.home.bean.BrandDzBean;
import com.ixvovel.mobile.main.home.bean.BrandMessage;
import com.ixvovel.mobile.main.home.bean.HomeUserBean;
import com.ixvovel.mobile.main.home.contract.HomeContract;
import com.ixvovel.mobile.main.user.bean.PersonalBean;

import java.util.List;

public class HomePresenter extends HomeContract.Presenter {
    /**
     * Loads the bottom feed from a request bean and is the only loader here whose _onError also
     * reaches the view. Both a failed request and a 902 answer end in the same mView.noData()
     * call, so the view cannot tell them apart.
     */
    @Override
    public void getHomeData(BrandCircleRequestBean bean) {
        // The anonymous TypeToken subclass is needed because a Class object cannot carry the List
        // element type. Without it, Gson would not know to build BrandCircleResponseBean items.
        mModel.getHomeData(bean)
                .subscribe(new RxSubscriber<List<BrandCircleResponseBean>>(mContext, false, new TypeToken<List<BrandCircleResponseBean>>() {
                }.getType(), false) {
                    @Override
                    protected void _onNext(List<BrandCircleResponseBean> data) {
                        mView.setHomeButtomData(data);
                    }

                    // Left empty, so this callback makes no view call.
                    @Override
                    protected void _onNextNoData() {
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.noData();
                    }

                    @Override
                    protected void _NoData(int code) {
                        // Only 902 maps to noData. Any other code reaching this callback is
                        // dropped without a view call.
                        if (code == 902) {
                            mView.noData();
                        }
                    }
                });
    }

    /**
     * Banners report only success. An error or any no-data code makes no view call, so the view is
     * not told that the request ended.
     */
    @Override
    public void getHomeBannerList() {
        mModel.getHomeBanner()
                .subscribe(new RxSubscriber<List<BannerBean>>(mContext, false, new TypeToken<List<BannerBean>>() {
                }.getType(), false) {
                    @Override
                    protected void _onNext(List<BannerBean> data) {
                        mView.setBannerList(data);
                    }

                    @Override
                    protected void _onNextNoData() {
                    }

                    @Override
                    protected void _onError(String message) {
                    }

                    @Override
                    protected void _NoData(int code) {
                    }
                });
    }

    /**
     * keyWord is handed to the model unchanged. As with the banners, failure and no-data paths
     * make no view call.
     */
    @Override
    public void getBrandClassifyList(String keyWord) {
        mModel.getBrandClassifyList(keyWord)
                .subscribe(new RxSubscriber<List<BrandClassifyItemBean>>(mContext, false, new TypeToken<List<BrandClassifyItemBean>>() {
                }.getType(), false) {
                    @Override
                    protected void _onNext(List<BrandClassifyItemBean> data) {
                        mView.setBrandClassifyList(data);
                    }

                    @Override
                    protected void _onNextNoData() {
                    }

                    @Override
                    protected void _onError(String message) {
                    }

                    @Override
                    protected void _NoData(int code) {
                    }
                });
    }

    /**
     * Delivers the same BrandMessage list type that getBrandMsgList loads, but to setMessage.
     * Unlike getBrandMsgList, it has its own 902 callback, setMessageNoData.
     */
    @Override
    public void getBuddyTrends(String keyWord) {
        mModel.getBuddyTrends(keyWord)
                .subscribe(new RxSubscriber<List<BrandMessage>>(mContext, false, new TypeToken<List<BrandMessage>>() {
                }.getType(), false) {
                    @Override
                    protected void _onNext(List<BrandMessage> data) {
                        mView.setMessage(data);
                    }

                    @Override
                    protected void _onNextNoData() {
                    }

                    @Override
                    protected void _onError(String message) {
                    }

                    @Override
                    protected void _NoData(int code) {
                        // Only code 902 clears the trends through setMessageNoData; other codes
                        // are ignored.
                        if (code == 902) {
                            mView.setMessageNoData();
                        }
                    }
                });
    }

    /**
     * The four customization loaders (hot, tastes, friends, for-you) differ only in the model call
     * and their pair of view setters. Each sends a BrandDzBean list to its setter and code 902 to
     * its own NoData method, so a change made in one is not shared by the other three.
     */
    @Override
    public void getCustomizationHot(String keyWord) {
        mModel.getCustomizationHot(keyWord)
                .subscribe(new RxSubscriber<List<BrandDzBean>>(mContext, false, new TypeToken<List<BrandDzBean>>() {
                }.getType(), false) {
                    @Override
                    protected void _onNext(List<BrandDzBean> data) {
                        mView.setCustomizationHot(data);
                    }

                    @Override
                    protected void _onNextNoData() {
                    }

                    @Override
                    protected void _onError(String message) {
                    }

                    @Override
                    protected void _NoData(int code) {
                        // As in the other customization loaders, only 902 reaches the view; errors
                        // make no call.
                        if (code == 902) {
                            mView.setCustomizationHotNoData();
                        }
                    }
                });
    }

    /**
     * Same shape as getCustomizationHot; results go to setCustomizationTastes and 902 to
     * setCustomizationTastesNoData.
     */
    @Override
    public void getCustomizationTastes(String keyWord) {
        mModel.getCustomizationTastes(keyWord)
                .subscribe(new RxSubscriber<List<BrandDzBean>>(mContext, false, new TypeToken<List<BrandDzBean>>() {
                }.getType(), false) {
                    @Override
                    protected void _onNext(List<BrandDzBean> data) {
                        mView.setCustomizationTastes(data);
                    }

                    @Override
                    protected void _onNextNoData() {
                    }

                    @Override
                    protected void _onError(String message) {
                    }

                    @Override
                    protected void _NoData(int code) {
                        if (code == 902) {
                            mView.setCustomizationTastesNoData();
                        }
                    }
                });
    }

    /**
     * Same shape as getCustomizationHot; results go to setCustomizationFriends and 902 to
     * setCustomizationFriendsNoData.
     */
    @Override
    public void getCustomizationFriends(String keyWord) {
        mModel.getCustomizationFriends(keyWord)
                .subscribe(new RxSubscriber<List<BrandDzBean>>(mContext, false, new TypeToken<List<BrandDzBean>>() {
                }.getType(), false) {
                    @Override
                    protected void _onNext(List<BrandDzBean> data) {
                        mView.setCustomizationFriends(data);
                    }

                    @Override
                    protected void _onNextNoData() {
                    }

                    @Override
                    protected void _onError(String message) {
                    }

                    @Override
                    protected void _NoData(int code) {
                        if (code == 902) {
                            mView.setCustomizationFriendsNoData();
                        }
                    }
                });
    }

    /**
     * Same shape as getCustomizationHot; results go to setCustomizationForYou and 902 to
     * setCustomizationForYouNoData.
     */
    @Override
    public void getCustomizationForYou(String keyWord) {
        mModel.getCustomizationForYou(keyWord)
                .subscribe(new RxSubscriber<List<BrandDzBean>>(mContext, false, new TypeToken<List<BrandDzBean>>() {
                }.getType(), false) {
                    @Override
                    protected void _onNext(List<BrandDzBean> data) {
                        mView.setCustomizationForYou(data);
                    }

                    @Override
                    protected void _onNextNoData() {
                    }

                    @Override
                    protected void _onError(String message) {
                    }

                    @Override
                    protected void _NoData(int code) {
                        if (code == 902) {
                            mView.setCustomizationForYouNoData();
                        }
                    }
                });
    }

    /**
     * A single PersonalBean result goes straight to setUserInfo. Every failure path makes no view
     * call.
     */
    @Override
    public void getUserInfo() {
        mModel.getUserInfo()
                .subscribe(new RxSubscriber<PersonalBean>(mContext, false, PersonalBean.class) {
                    @Override
                    protected void _onNext(PersonalBean data) {
                        mView.setUserInfo(data);
                    }

                    @Override
                    protected void _onNextNoData() {
                    }

                    @Override
                    protected void _onError(String message) {
                    }

                    @Override
                    protected void _NoData(int code) {
                    }
                });
    }

    /**
     * Calls the model's firstColumn, whose name differs from this method's. The HomeUserBean
     * result goes to setHomeUserData.
     */
    @Override
    public void getFirstColumn(String keyWord) {
        mModel.firstColumn(keyWord)
                .subscribe(new RxSubscriber<HomeUserBean>(mContext, false, HomeUserBean.class) {
                    @Override
                    protected void _onNext(HomeUserBean data) {
                        mView.setHomeUserData(data);
                    }

                    @Override
                    protected void _onNextNoData() {
                    }

                    @Override
                    protected void _onError(String message) {
                    }

                    @Override
                    protected void _NoData(int code) {
                    }
                });
    }

    /**
     * Brand messages use the same element type as getBuddyTrends but land in setBrandMsgList.
     * Errors and every no-data code make no view call.
     */
    @Override
    public void getBrandMsgList() {
        mModel.getBrandMsg()
                .subscribe(new RxSubscriber<List<BrandMessage>>(mContext, false, new TypeToken<List<BrandMessage>>() {
                }.getType(), false) {
                    @Override
                    protected void _onNext(List<BrandMessage> data) {
                        mView.setBrandMsgList(data);
                    }

                    @Override
                    protected void _onNextNoData() {
                    }

                    @Override
                    protected void _onError(String message) {
                    }

                    @Override
                    protected void _NoData(int code) {
                    }
                });
    }
}
