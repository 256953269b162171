/*
 * Backs the main brand page: brand info, articles by tab, questions, local activities, experts,
 * blacklist, collection, guide and guide-application actions. Each method forwards its strings to
 * the model and subscribes with an RxSubscriber, and the overridden hooks pick the view callback.
 * Lists arrive through _onNext, and write actions confirm through _onNextNoData. Empty lists with
 * response code 902 call noData with a per-list number: 1 activities, 2 fans, 3 master, 4 ceping,
 * 5 questions, 6 experts. The view can therefore tell which tab is empty. Almost every error hook
 * is empty; only the brand-info load reports errors.
 */
package com.ixvovel.mobile.main.ixvovel.presenter;

import android.widget.Toast;

import com.ixvovel.mobile.app.AppConstant;
import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleResponseBean;
import com.ixvovel.mobile.main.ixvovel.bean.BrandAreaActive;
import com.ixvovel.mobile.main.ixvovel.bean.BrandExpert;
import com.ixvovel.mobile.main.ixvovel.bean.BrandInfo;
import com.ixvovel.mobile.main.ixvovel.bean.BrandQaBean;
import com.ixvovel.mobile.main.ixvovel.contract.IxvoVelContract1;
import com.google.gson.reflect.TypeToken;
import com.selredex.lcommon.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

public class IxvoVelPersenter1 extends IxvoVelContract1.Presenter {

    /**
     * Loads the single BrandInfo for a brand id. This is the only request in this class whose
     * failure reaches the view, through setError.
     */
    @Override
    public void getIxvoVelInfo(String brandid) {
        mModel.getIxvoVelInfo(brandid).subscribe(new RxSubscriber<BrandInfo>(mContext,false,BrandInfo.class) {
            @Override
            protected void _onNext(BrandInfo brandInfo) {
                mView.setBrandInfo(brandInfo);
            }

            @Override
            protected void _onNextNoData() {

            }


            @Override
            protected void _onError(String message) {
                mView.setError();
            }

            // Left empty, so a no-data reply for brand info shows neither data nor an error.
            @Override
            protected void _NoData(int responseCode) {
            }
        });
    }

    /**
     * Ten filter strings go to the model unchanged. type is final because the anonymous subscriber
     * reads it after the reply arrives, to route both the data and the empty state.
     */
    @Override
    public void getBrandArticle(final String type, String account_id, String brand_id, String article, String isall, String start, String limit, String isabroad, String series, String brandclass_id) {
        mModel.getBrandArticle(type,account_id,brand_id,article,isall,start,limit,isabroad,series,brandclass_id)
                .subscribe(new RxSubscriber<List<BrandCircleResponseBean>>(mContext,false,new TypeToken<ArrayList<BrandCircleResponseBean>>(){}.getType(),false) {
                    @Override
                    protected void _onNext(List<BrandCircleResponseBean> brandArticleBeen) {
                        // Routes by value against three AppConstant keys. A type matching none of
                        // them is fetched but never shown.
                        if(type.equals(AppConstant.BRAND_FANS)){
                            mView.setFansArtcile(brandArticleBeen);
                        }else if(type.equals(AppConstant.BRAND_CEPING)){
                            mView.setBrandCeping(brandArticleBeen);
                        }else if(type.equals(AppConstant.BRAND_MASTER)){
                            mView.setBrandMaster(brandArticleBeen);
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
                        // The noData number follows the same type as the data branch: fans 2,
                        // ceping 4, master 3. A type that matches none of them gets no empty
                        // state.
                        if(responseCode==902){
                            if(type.equals(AppConstant.BRAND_FANS)){
                                mView.noData(2);
                            }else if(type.equals(AppConstant.BRAND_CEPING)){
                                mView.noData(4);
                            }else if(type.equals(AppConstant.BRAND_MASTER)){
                                mView.noData(3);
                            }
                        }
                    }
                });
    }

    /**
     * Despite the request name, success calls setFollowBrandOk. The view gets a single
     * confirmation and the reply body is ignored.
     */
    @Override
    public void cancleFollowBrand(String accountid, String brandid) {
        mModel.cancleFollowBrand(accountid,brandid).subscribe(new RxSubscriber<ResponseBody>(mContext,false,ResponseBody.class) {
            @Override
            protected void _onNext(ResponseBody brandInfo) {

            }

            @Override
            protected void _onNextNoData() {
                mView.setFollowBrandOk();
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
     * Adds the brand to the account's dislike list. Note the argument order here is brandid then
     * accountid, and it is passed to the model unchanged.
     */
    @Override
    public void dislikeBrandAdd(String brandid, String accountid) {
        mModel.dislikeBrandAdd(brandid,accountid).subscribe(new RxSubscriber<ResponseBody>(mContext,ResponseBody.class) {
            @Override
            protected void _onNext(ResponseBody responseBody) {

            }

            @Override
            protected void _onNextNoData() {
                // The only feedback for a successful dislike. Errors are dropped silently.
                mView.setDisLikeBrandAdd();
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
     * colnum is forwarded untouched along with paging. The parsed list of BrandQaBean goes to
     * setBrandQaList.
     */
    @Override
    public void brandQuestionList(String brand_id, String account_id, String colnum, String start, String limit) {
        mModel.brandQuestionList(brand_id,account_id,colnum,start,limit)
                .subscribe(new RxSubscriber<List<BrandQaBean>>(mContext,false,new TypeToken<ArrayList<BrandQaBean>>(){}.getType(),false) {
                    @Override
                    protected void _onNext(List<BrandQaBean> brandQaBeen) {
                        mView.setBrandQaList(brandQaBeen);
                    }

                    @Override
                    protected void _onNextNoData() {

                    }


                    @Override
                    protected void _onError(String message) {

                    }

                    @Override
                    protected void _NoData(int responseCode) {
                        // Questions use slot 5 of the view's noData, and only for code 902.
                        if(responseCode==902){
                            mView.noData(5);
                        }
                    }
                });
    }

    @Override
    public void getbrandAreaActiveList(String account_id, String brand_id, String start, String limit) {
          // Local activities use slot 1 of noData when the reply carries code 902. The TypeToken
          // keeps ArrayList<BrandAreaActive> at runtime.
          mModel.getbrandAreaActiveList(account_id,brand_id,start,limit).subscribe(new RxSubscriber<List<BrandAreaActive>>(mContext,false,new TypeToken<ArrayList<BrandAreaActive>>(){}.getType(),false) {
              @Override
              protected void _onNext(List<BrandAreaActive> brandAreaActives) {
                 mView.setBrandAreaActiveList(brandAreaActives);
              }

              @Override
              protected void _onNextNoData() {

              }


              @Override
              protected void _onError(String message) {

              }

              @Override
              protected void _NoData(int responseCode) {
                 if(responseCode==902){
                     mView.noData(1);
                 }
              }
          });
    }

    /**
     * Sends an error report with free text for one activity. Success is confirmed only through
     * setBrandAreaActiveErrorOK on a no-data reply.
     */
    @Override
    public void brandAreaActiveError(String account_id, String brandareaactive_id, String content) {
      mModel.brandAreaActiveError(account_id,brandareaactive_id,content)
              .subscribe(new RxSubscriber<ResponseBody>(mContext,ResponseBody.class) {
                  @Override
                  protected void _onNext(ResponseBody responseBody) {

                  }

                  @Override
                  protected void _onNextNoData() {
                      mView.setBrandAreaActiveErrorOK();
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
     * Calls the model's brandExpertList, not getExpestList as BrandMasterPresenter does. The list
     * goes to the view's getBrandExpertList callback, and code 902 maps to slot 6.
     */
    @Override
    public void getBrandExpertList(String account_id, String brand_id, String country_id, String city_id, String provice_id, String type, String sex, String start, String limit) {
        mModel.brandExpertList(account_id,brand_id,country_id,city_id,provice_id,type,sex,start,limit)
                .subscribe(new RxSubscriber<List<BrandExpert>>(mContext,false,new TypeToken<List<BrandExpert>>(){}.getType(),false) {
                    @Override
                    protected void _onNext(List<BrandExpert> brandExperts) {
                       mView.getBrandExpertList(brandExperts);
                    }

                    @Override
                    protected void _onNextNoData() {

                    }

                    @Override
                    protected void _onError(String message) {

                    }

                    @Override
                    protected void _NoData(int responseCode) {
                        if(responseCode==902){
                            mView.noData(6);
                        }
                    }
                });
    }

    /**
     * Removes a blacklist entry by its id. On success the view is told first, and then a long
     * toast with a fixed message is shown through mContext.
     */
    @Override
    public void delDislikeBrand(String id) {
        mModel.delDislikeBrand(id).subscribe(new RxSubscriber<ResponseBody>(mContext,ResponseBody.class) {
            @Override
            protected void _onNext(ResponseBody responseBody) {

            }

            @Override
            protected void _onNextNoData() {
                mView.delBrandDisLikeOK();
                // The toast needs mContext to still be a valid context when the reply arrives.
                ToastUtils.show(mContext,"解除黑名单成功", Toast.LENGTH_LONG);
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
     * Collect and cancel-collect each have their own confirmation callback. Failures leave the
     * view unchanged, so its collected state can drift from the server's.
     */
    @Override
    public void addCollectBrand(String account_id, String brand_id) {
        mModel.addCollectBrand(account_id,brand_id).subscribe(new RxSubscriber<ResponseBody>(mContext,ResponseBody.class) {
            @Override
            protected void _onNext(ResponseBody responseBody) {

            }

            @Override
            protected void _onNextNoData() {
                mView.addCollectBrandOK();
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
    public void cancleCollectBrand(String account_id, String brand_id) {
        mModel.cancleCollectBrand(account_id,brand_id).subscribe(new RxSubscriber<ResponseBody>(mContext,ResponseBody.class) {
            @Override
            protected void _onNext(ResponseBody responseBody) {

            }

            @Override
            protected void _onNextNoData() {
                mView.cancleCollectBrandOK();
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
     * Every hook is empty, so the view gets no feedback whatever the result. The six strings are
     * only forwarded.
     */
    @Override
    public void brandGuide(String account_id, String brand_id, String type, String putaccount_id, String brandarticle_id, String id) {
        mModel.brandGuide(account_id,brand_id,type,putaccount_id,brandarticle_id,id).subscribe(new RxSubscriber<ResponseBody>(mContext,false,ResponseBody.class) {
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
     * Success arrives only through _onNextNoData and is reported with getGuideApply. Errors and
     * other codes are not shown.
     */
    @Override
    public void GuideApply(String account_id) {
        mModel.GuideApply(account_id).subscribe(new RxSubscriber<ResponseBody>(mContext,false,ResponseBody.class) {
            @Override
            protected void _onNext(ResponseBody responseBody) {

            }

            @Override
            protected void _onNextNoData() {
                mView.getGuideApply();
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
