/*
 * Loads the notice list for a brand. The BrandGallery request goes to the model, the reply is
 * parsed into a list of BrandNotice, and the list goes to setBrandNotice, while response code 902
 * puts the view into its empty state.
 */
package com.ixvovel.mobile.main.ixvovel.presenter;

import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.http.request.BrandGallery;
import com.ixvovel.mobile.main.ixvovel.bean.BrandNotice;
import com.ixvovel.mobile.main.ixvovel.contract.BrandNoticeContract;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class BrandNoticePresenter extends BrandNoticeContract.Presenter{

    @Override
    public void getBrandNotice(BrandGallery request) {
        // The TypeToken keeps ArrayList<BrandNotice> at runtime for Gson. The request object is
        // passed through unchanged, so paging lives inside it.
        mModel.getBrandNotice(request).subscribe(new RxSubscriber<List<BrandNotice>>(mContext,false,new TypeToken<ArrayList<BrandNotice>>(){}.getType(),false) {
            @Override
            protected void _onNext(List<BrandNotice> mBrandNotices) {
                mView.setBrandNotice(mBrandNotices);
            }

            @Override
            protected void _onNextNoData() {

            }

            @Override
            protected void _onError(String message) {

            }

            @Override
            protected void _NoData(int responseCode) {
                // Only 902 reaches noData, and errors are ignored, so after a failure the view
                // keeps whatever it showed before.
                if(responseCode==902){
                    mView.noData();
                }
            }
        });
    }
}
