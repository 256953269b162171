/*
 * Requests a brand-customization list through the model and lets RxSubscriber parse the body into
 * a list of BrandDzBean using the TypeToken. The outcome goes to the view: a list, a network
 * error, or the no-data state. A successful list is also cached in one of four home slots, chosen
 * by interface_id.
 */
package com.ixvovel.mobile.main.brandcustomization.presenter;

import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.main.brandcustomization.contract.BrandDzContact;
import com.ixvovel.mobile.main.home.bean.BrandDzBean;
import com.ixvovel.mobile.utils.CacheConfig;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class BrandDzPresenter extends BrandDzContact.Presenter {
    @Override
    public void getBrandDzList(final String interface_id, String account_id, String brandclass_id) {
        mModel.getBrandDzList(interface_id,account_id,brandclass_id).subscribe(new RxSubscriber<List<BrandDzBean>>(mContext, false,new TypeToken<List<BrandDzBean>>() {}.getType(),false) {
            @Override
            protected void _onNext(List<BrandDzBean> brandDzBeen) {
                // Each known interface id has its own cache slot, e.g. "CustomizationTastes" goes
                // to cacheHomeDz3; any other id skips caching, but the list still reaches the view
                // below.
                if (interface_id.equals("CustomizationHot")){
                    CacheConfig.getInst().cacheHomeDz1(brandDzBeen);
                }else if (interface_id.equals("CustomizationFriends")){
                    CacheConfig.getInst().cacheHomeDz2(brandDzBeen);
                }else if (interface_id.equals("CustomizationTastes")){
                    CacheConfig.getInst().cacheHomeDz3(brandDzBeen);
                }else if (interface_id.equals("CustomizationForYou")){
                    CacheConfig.getInst().cacheHomeDz4(brandDzBeen);
                }
                mView.setBrandDzList(brandDzBeen);
            }

            // Left empty, so this path changes neither the view nor the cache.
            @Override
            protected void _onNextNoData() {

            }

            @Override
            protected void _onError(String message) {
                mView.onError();
            }

            @Override
            protected void _NoData(int responseCode) {
                // Only code 902 shows the no-data state; any other code passed here leaves the
                // view unchanged.
                if (responseCode == 902){
                    mView.noData();
                }
            }
        });
    }
}
