/*
 * Contract with two paged list calls that share the parameters user_id, offset, limit and state,
 * all passed as strings. The View receives a FunDetails list or a WithdrawalsBean list, or a
 * setNoData signal.
 */
package com.ixvovel.mobile.main.user.contract;

import com.ixvovel.mobile.main.user.bean.FunDetails;
import com.ixvovel.mobile.main.user.bean.WithdrawalsBean;
import com.selredex.lcommon.base.BaseModel;
import com.selredex.lcommon.base.BasePresenter;

import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;

public interface FundDetailsContract {

    interface View {

        void setFunDetailsList(List<FunDetails> funDetails);

        void setWithdrawalsBean(List<WithdrawalsBean> withdrawalsBean);

        void setNoData();
    }

    interface Model extends BaseModel {

        Observable<ResponseBody> Money(String user_id, String offset, String limit, String state);

        Observable<ResponseBody> FundDetails(String user_id, String offset, String limit, String state);
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        /**
         * Spelled Moeny, unlike Model.Money, so overriding implementations must use this spelling
         * exactly.
         */
        public abstract void Moeny(String user_id, String offset, String limit, String state);

        public abstract void FundDetails(String user_id, String offset, String limit, String state);
    }

}
