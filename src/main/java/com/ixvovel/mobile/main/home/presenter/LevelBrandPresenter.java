/*
 * Fetches one page of brands for a level, parsing the reply into LevelBrandBean items for
 * setLevelBrandList.
 */
package com.ixvovel.mobile.main.home.presenter;

import com.google.gson.reflect.TypeToken;
import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.main.home.bean.LevelBrandBean;
import com.ixvovel.mobile.main.home.contract.LevelBrandContract;

import java.util.List;

public class LevelBrandPresenter extends LevelBrandContract.Presenter {
    @Override
    public void getLevelBrandList(String level, String page) {
        mModel.getLevelBrandList(level, page)
                .subscribe(new RxSubscriber<List<LevelBrandBean>>(mContext, false, new TypeToken<List<LevelBrandBean>>() {
                }.getType(), false) {
                    @Override
                    protected void _onNext(List<LevelBrandBean> data) {
                        mView.setLevelBrandList(data);
                    }

                    @Override
                    protected void _onNextNoData() {
                    }

                    @Override
                    protected void _onError(String message) {
                    }

                    @Override
                    protected void _NoData(int code) {
                        // Only code 902 shows the no-data state; errors and empty results are
                        // ignored, so the list keeps whatever it showed.
                        if (code == 902) {
                            mView.setNoData();
                        }
                    }
                });
    }
}
