/*
 * Loads a brand's gallery through the model and passes the list to the view. A request that ends
 * with code 902 calls noData, while errors and other codes reach no view method.
 */
package com.ixvovel.mobile.main.ixvovel.presenter;

import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.http.request.BrandGallery;
import com.ixvovel.mobile.main.ixvovel.bean.IxvoVelGallery;
import com.ixvovel.mobile.main.ixvovel.contract.BrandGrallyContract;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class BrandGrallyPresenter extends BrandGrallyContract.Presenter {
    @Override
    public void getBrandGallery(BrandGallery request) {
        // The anonymous TypeToken subclass captures the full generic type
        // ArrayList<IxvoVelGallery>, which a plain class literal cannot express.
        mModel.getBrandGallery(request).subscribe(new RxSubscriber<List<IxvoVelGallery>> (mContext,false,new TypeToken<ArrayList<IxvoVelGallery>>() {}.getType(),false) {

            @Override
            protected void _onNext(List<IxvoVelGallery> mIxvoVelGalleries) {
                mView.setBrandGallery(mIxvoVelGalleries);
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
                    mView.noData();
                }
            }
        });
    }
}
