/*
 * Fetches a brand's profit figures for an account and pushes two views of them to the screen. One
 * view is built by ContentUtils.getProfitBeen by combining the reply with the BrandInfo passed in,
 * and the other is the raw reply bean.
 */
package com.ixvovel.mobile.main.ixvovel.presenter;

import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.main.ixvovel.bean.BrandInfo;
import com.ixvovel.mobile.main.ixvovel.bean.BrandProfitDataBean;
import com.ixvovel.mobile.main.ixvovel.contract.BrandProfitContract;
import com.ixvovel.mobile.utils.ContentUtils;

public class BrandProfitPresenter extends BrandProfitContract.Presenter{
    /**
     * mBrandInfo is not sent to the server. It is captured by the subscriber and used only after
     * the reply arrives, so it must still describe the same brand then.
     */
    @Override
    public void getProfit(String account_id, String brand_id, BrandInfo mBrandInfo) {
        mModel.getProfit(account_id,brand_id)
                .subscribe(new RxSubscriber<BrandProfitDataBean>(mContext,false,BrandProfitDataBean.class) {
                    @Override
                    protected void _onNext(BrandProfitDataBean mProfitDataBean) {
                        // The derived list built from the reply and mBrandInfo is set before the
                        // raw bean, so setProfit always runs before setProfitData for the same
                        // reply.
                        mView.setProfit(ContentUtils.getProfitBeen(mProfitDataBean,mBrandInfo));
                        mView.setProfitData(mProfitDataBean);
                    }

                    @Override
                    protected void _onNextNoData() {

                    }

                    @Override
                    protected void _onError(String message) {

                    }

                    // No code is checked here, so an empty profit reply leaves both view fields
                    // unchanged.
                    @Override
                    protected void _NoData(int responseCode) {

                    }

                });
    }
}
