/*
 * Loads the BrandFriend entries for one account id and shows them with setTastePraiseList, in the
 * order received. Failures call setError, and code 902 calls setNoData.
 */
package com.ixvovel.mobile.main.user.presenter;

import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.main.ixvovel.bean.BrandFriend;
import com.ixvovel.mobile.main.user.contract.UserTastePraiseListContract;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class UserTastePraiseListPresenter extends UserTastePraiseListContract.Presenter {
    @Override
    public void getTastePraiseList(String account_id) {
        // Unlike the friend list presenter, this one does not copy these BrandFriend entries or
        // give them sort letters, so sortLetters keeps whatever the parsed data holds.
        mModel.getTastePraiseList(account_id).subscribe(new RxSubscriber<List<BrandFriend>>(mContext, true, new TypeToken<List<BrandFriend>>() {
        }.getType(), false) {
            @Override
            protected void _onNext(List<BrandFriend> list) {
                mView.setTastePraiseList(list);
            }

            @Override
            protected void _onNextNoData() {

            }

            @Override
            protected void _onError(String msg) {
                mView.setError();
            }

            @Override
            protected void _NoData(int code) {
                if(code == 902){
                    mView.setNoData();
                }
            }
        });
    }
}
