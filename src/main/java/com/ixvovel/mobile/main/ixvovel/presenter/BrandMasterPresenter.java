/*
 * Drives the brand-article detail screen: the article itself, its comments, follow and unfollow,
 * likes, related users, experts and share reporting. Each method forwards its arguments to the
 * model and subscribes with an RxSubscriber whose four hooks decide which view callback fires.
 * Read requests deliver parsed data through _onNext. Write requests ignore the body and report
 * success from _onNextNoData, which makes the view's confirmation depend on the subscriber routing
 * an empty success there. Most failures are swallowed silently. The view is reached only through
 * the mView, mModel and mContext fields that the base presenter provides.
 */
package com.ixvovel.mobile.main.ixvovel.presenter;

import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleCommentList;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleCommentListRequestBean;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleResponseBean;
import com.ixvovel.mobile.main.ixvovel.bean.BrandExpert;
import com.ixvovel.mobile.main.ixvovel.bean.FriendsOrLikesBean;
import com.ixvovel.mobile.main.ixvovel.contract.BrandMasterContract;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import okhttp3.ResponseBody;

public class BrandMasterPresenter extends BrandMasterContract.Presenter{

    /**
     * Parses the reply straight into a single BrandCircleResponseBean through the Class overload,
     * since no generic list type is needed. An error or empty reply leaves the view untouched.
     */
    @Override
    public void getNetRedInfo(String brandarticle_id) {
        mModel.getNetRedInfo(brandarticle_id)
                .subscribe(new RxSubscriber<BrandCircleResponseBean>(mContext,false,BrandCircleResponseBean.class) {
                    @Override
                    protected void _onNext(BrandCircleResponseBean brandArticleBean) {
                        mView.setRedNetInfo(brandArticleBean);
                    }

                    @Override
                    protected void _onNextNoData() {

                    }

                    // Left empty, so a failed load shows nothing new and the view keeps its
                    // earlier state.
                    @Override
                    protected void _onError(String message) {

                    }

                    @Override
                    protected void _NoData(int responseCode) {

                    }
                });
    }

    /**
     * The request bean carries all paging and filter values. The whole parsed comment page goes to
     * setBrandCircleCommenAlltList.
     */
    @Override
    public void getBrandCircleCommentList(BrandCircleCommentListRequestBean bean) {
        mModel.getBrandCircleCommentList(bean).subscribe(new RxSubscriber<BrandCircleCommentList>(mContext,false,BrandCircleCommentList.class,false) {
            @Override
            protected void _onNext(BrandCircleCommentList brandCircleCommentList) {
                mView.setBrandCircleCommenAlltList(brandCircleCommentList);
            }

            @Override
            protected void _onNextNoData() {

            }

            @Override
            protected void _onError(String message) {

            }

            @Override
            protected void _NoData(int responseCode) {
                // Only 902 switches the comment area to its no-data state. Other codes are
                // ignored.
                if(responseCode==902){
                    mView.setCommentNoData();
                }
            }
        });
    }

    /**
     * The reply body is not read. Success is taken from _onNextNoData, which is the only hook that
     * tells the view the follow worked.
     */
    @Override
    public void followFriend(String followid) {
        mModel.followFriend(followid).subscribe(new RxSubscriber<ResponseBody>(mContext,false,ResponseBody.class) {
            @Override
            protected void _onNext(ResponseBody responseBody) {

            }

            @Override
            protected void _onNextNoData() {
                // The view is told the follow succeeded only here, so a reply routed to _onNext
                // would not update the follow state.
                mView.setFollowOk();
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
     * Mirrors followFriend but uses the two-argument RxSubscriber constructor, so it runs with
     * that constructor's default settings rather than the explicit false used elsewhere.
     */
    @Override
    public void cancleFriend(String followid) {
      mModel.cancleFriend(followid).subscribe(new RxSubscriber<ResponseBody>(mContext,ResponseBody.class) {
          @Override
          protected void _onNext(ResponseBody responseBody) {

          }

          @Override
          protected void _onNextNoData() {
              mView.cancleFollowOK();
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
     * Serves two lists from one endpoint. The type string picks both the request and the view
     * callback.
     */
    @Override
    public void getSameBrandByUser(String account_id, String brand_id, String type, String start, String limit) {
         mModel.getSameBrandByUser(account_id,brand_id,type,start,limit)
                 .subscribe(new RxSubscriber<List<FriendsOrLikesBean>>(mContext,false,new TypeToken<List<FriendsOrLikesBean>>(){}.getType(),false) {
                     @Override
                     protected void _onNext(List<FriendsOrLikesBean> friendsOrLikesBeen) {
                         // The captured type is compared by value. "friends" and "likes" each have
                         // their own setter, and any other type drops the result.
                         if(type.equals("friends")){
                             mView.setFriendsBrand(friendsOrLikesBeen);
                         }else if(type.equals("likes")){
                             mView.setLikesBrand(friendsOrLikesBeen);
                         }
                     }

                     @Override
                     protected void _onNextNoData() {

                     }

                     @Override
                     protected void _onError(String message) {

                     }

                     @Override
                     protected void _NoData(int responseCode) {
                         // Unlike most other no-data hooks here, this one does not check the
                         // response code. Any no-data code empties whichever list type matches.
                         if(type.equals("friends")){
                             mView.setFriendsBrandNoData();
                         }else if(type.equals("likes")){
                             mView.setLikesBrandNoData();
                         }
                     }
                 });
    }

    /**
     * Same parameters as IxvoVelPersenter1.getBrandExpertList but a different view callback. The
     * nine strings are forwarded unchanged.
     */
    @Override
    public void getExpestList(String account_id, String brand_id, String country_id, String city_id, String provice_id, String type, String sex, String start, String limit) {
        mModel.getExpestList(account_id,brand_id,country_id,city_id,provice_id,type,sex,start,limit)
                .subscribe(new RxSubscriber<List<BrandExpert>>(mContext,false,new TypeToken<List<BrandExpert>>(){}.getType(),false) {
                    @Override
                    protected void _onNext(List<BrandExpert> brandExperts) {
                        mView.setExpertData(brandExperts);
                    }

                    @Override
                    protected void _onNextNoData() {

                    }

                    @Override
                    protected void _onError(String message) {

                    }

                    @Override
                    protected void _NoData(int responseCode) {
                          // Only 902 marks the expert list empty. Other codes are dropped.
                          if(responseCode==902){
                              mView.setExpertNoData();
                          }
                    }
                });
    }

    /**
     * The praise result is not parsed. setPraise fires only when the reply comes back through
     * _onNextNoData.
     */
    @Override
    public void brandCirclePraise(String id, String type, String longitude, String latitude) {
        mModel.brandCirclePraise(id,type,longitude,latitude).subscribe(new RxSubscriber<ResponseBody>(mContext,false,ResponseBody.class) {
            @Override
            protected void _onNext(ResponseBody responseBody) {

            }

            @Override
            protected void _onNextNoData() {
                mView.setPraise();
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
     * Reports a finished share for an article. The view hears about it only through
     * shareCallbackOk on a no-data success.
     */
    @Override
    public void ShareH5Success(String account_id, String brandarticle_id, String id, String longitude, String latitude) {
        mModel.ShareH5Success(account_id,brandarticle_id,id,longitude,latitude).subscribe(new RxSubscriber<ResponseBody>(mContext,false,ResponseBody.class) {
            @Override
            protected void _onNext(ResponseBody responseBody) {

            }

            @Override
            protected void _onNextNoData() {
                // This is the only signal to the view that the share was recorded. Errors and
                // other codes stay silent.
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
