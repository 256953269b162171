/*
 * Presenter that loads a brand's users, filtered by type and sex, and passes the list to the view.
 * Any response code in the no-data callback shows the view's no-data state.
 */
package com.ixvovel.mobile.main.ixvovel.presenter;

import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.main.ixvovel.bean.BrandUser;
import com.ixvovel.mobile.main.ixvovel.contract.BrandUserContract;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class BrandUserPersenter extends BrandUserContract.Presenter{
    @Override
    public void getBrandUser(String account_id, String brand_id, String type,String sex) {
        // The users are parsed through a TypeToken as ArrayList<BrandUser>.
        mModel.getBrandUser(account_id,brand_id,type,sex).subscribe(new RxSubscriber<List<BrandUser>>(mContext,new TypeToken<ArrayList<BrandUser>>(){}.getType(),false) {
            @Override
            protected void _onNext(List<BrandUser> brandUsers) {
                mView.setBrandUser(brandUsers);
            }

            @Override
            protected void _onNextNoData() {

            }

            @Override
            protected void _onError(String message) {

            }

            @Override
            protected void _NoData(int responseCode) {
                // Unlike the presenters that check for 902, every response code here leads to
                // setNoData.
                mView.setNoData();
            }
        });
    }
}
