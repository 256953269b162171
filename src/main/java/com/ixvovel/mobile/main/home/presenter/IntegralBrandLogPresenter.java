/*
 * Requests the brand integral log for an IntegralLogRequest and shows the parsed IntegralBran list
 * through setIntegral.
 */
package com.ixvovel.mobile.main.home.presenter;

import com.google.gson.reflect.TypeToken;
import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.http.request.IntegralLogRequest;
import com.ixvovel.mobile.main.home.bean.IntegralBran;
import com.ixvovel.mobile.main.home.contract.IntegralBrandLogcContract;

import java.util.List;

public class IntegralBrandLogPresenter extends IntegralBrandLogcContract.Presenter {
    @Override
    public void getIntegralBrandLog(IntegralLogRequest request) {
        mModel.getIntegralBrandLog(request)
                .subscribe(new RxSubscriber<List<IntegralBran>>(mContext, false, new TypeToken<List<IntegralBran>>() {
                }.getType(), false) {
                    @Override
                    protected void _onNext(List<IntegralBran> data) {
                        mView.setIntegral(data);
                    }

                    @Override
                    protected void _onNextNoData() {
                    }

                    // Errors are swallowed here, so the view keeps what it showed before and gets
                    // no failure signal.
                    @Override
                    protected void _onError(String message) {
                    }

                    @Override
                    protected void _NoData(int code) {
                        // Code 902 is the only path to setNodata; the empty-data callback above
                        // does nothing.
                        if (code == 902) {
                            mView.setNodata();
                        }
                    }
                });
    }
}
