/*
 * Declares two requests per account and brand: the latest comment and a paged integral log. The
 * Model returns raw response Observables, and the View callbacks receive results despite their get
 * prefixes.
 */
package com.ixvovel.mobile.main.ixvovel.contract;

import com.selredex.lcommon.base.BaseModel;
import com.selredex.lcommon.base.BasePresenter;

import okhttp3.ResponseBody;

import rx.Observable;

public interface BrandGradeContract {
    interface Model extends BaseModel {
        Observable<ResponseBody> brandLastComment(String accountId,String brandId);

        /**
         * type and page are Strings that follow accountId and brandId; the Presenter method keeps
         * this order.
         */
        Observable<ResponseBody> brandIntegralLog(String accountId,String brandId,String type,String page);
    }

    interface View {
        /**
         * Gets the comment text as reason when there is one; getBrandLastNoComment covers the case
         * with none.
         */
        void getBrandLastComment(String reason);

        void getBrandLastNoComment();

        /**
         * Carries no data, so log entries are not handed to the View through this contract.
         */
        void brandIntegralLogOK();




    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getBrandLastComment(String accountId,String brandId);

        public abstract void brandIntegralLog(String accountId,String brandId,String type,String page);

    }
}
