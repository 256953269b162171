/*
 * Loads a brand's point records for one account and hands them to the view. Both methods send
 * their filter and paging strings through the model and subscribe with an RxSubscriber that parses
 * the reply into a list of BrandIntegral. Both deliver the list to the same setIntegralList
 * callback. A failed request calls setError, response code 902 calls noData, and other no-data
 * codes are ignored.
 */
package com.ixvovel.mobile.main.ixvovel.presenter;

import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.main.ixvovel.bean.BrandIntegral;
import com.ixvovel.mobile.main.ixvovel.contract.BrandIntegralContract;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class BrandIntegralPresenter extends BrandIntegralContract.Presenter{
    /**
     * Passes all six strings to the model exactly as received. Nothing is parsed or checked here,
     * so start and limit must already be in the form the server expects.
     */
    @Override
    public void getIntegralList(String account_id, String brand_id, String type, String action, String start, String limit) {
        // The anonymous TypeToken subclass keeps the generic type ArrayList<BrandIntegral> at
        // runtime, which type erasure would otherwise lose, so Gson can build a typed list.
        mModel.getIntegralList(account_id,brand_id,type,action,start,limit)
                .subscribe(new RxSubscriber<List<BrandIntegral>>(mContext,false,new TypeToken<ArrayList<BrandIntegral>>(){}.getType(),false) {
                    @Override
                    protected void _onNext(List<BrandIntegral> brandIntegrals) {
                        mView.setIntegralList(brandIntegrals);
                    }

                    // Left empty, so a successful reply without data changes nothing on screen.
                    @Override
                    protected void _onNextNoData() {

                    }

                    @Override
                    protected void _onError(String message) {
                        mView.setError();
                    }

                    @Override
                    protected void _NoData(int responseCode) {
                        // Only code 902 becomes the view's empty state. Any other code leaves the
                        // view as it was.
                        if(responseCode==902){
                            mView.noData();
                        }
                    }
                });
    }

    /**
     * Same subscriber setup as getIntegralList, with only account, brand and paging arguments. The
     * results reach the same setIntegralList callback, so the view gets one kind of list from both
     * requests.
     */
    @Override
    public void getExchangeLog(String account_id, String brand_id, String start, String limit) {
        mModel.getExchangeLog(account_id,brand_id,start,limit)
                .subscribe(new RxSubscriber<List<BrandIntegral>>(mContext,false,new TypeToken<ArrayList<BrandIntegral>>(){}.getType(),false) {
                    @Override
                    protected void _onNext(List<BrandIntegral> brandIntegrals) {
                        mView.setIntegralList(brandIntegrals);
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
                        if(responseCode==902){
                            mView.noData();
                        }
                    }
                });
    }
}
