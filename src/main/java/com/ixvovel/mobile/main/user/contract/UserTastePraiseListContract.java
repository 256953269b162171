/*
 * Declares the MVP contract for a praise list of BrandFriend entries: the Model takes one string
 * payload and returns a raw ResponseBody observable, the Presenter forwards the same string, and
 * the View gets the list, a no-data signal or an error signal.
 */
package com.ixvovel.mobile.main.user.contract;

import com.ixvovel.mobile.main.ixvovel.bean.BrandFriend;
import com.selredex.lcommon.base.BaseModel;
import com.selredex.lcommon.base.BasePresenter;

import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;

public interface UserTastePraiseListContract {
    interface Model extends BaseModel {

        Observable<ResponseBody> getTastePraiseList(String data);
    }

    interface View {
        void setTastePraiseList(List<BrandFriend> friendList);

        void setNoData();

        void setError();
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getTastePraiseList(String data);
    }
}
