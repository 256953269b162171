/*
 * Declares the contract for brand questionnaires: listing them, opening one, submitting answers,
 * and listing or opening the user's own. Model and Presenter methods pair one to one with matching
 * parameters. Results come back through the View's list, info, answer, setNoData and setNoError
 * callbacks.
 */
package com.ixvovel.mobile.main.ixvovel.contract;

import com.ixvovel.mobile.main.ixvovel.bean.BrandQuestionNaire;
import com.ixvovel.mobile.main.ixvovel.bean.BrandQuestionNaireInfo;
import com.selredex.lcommon.base.BaseModel;
import com.selredex.lcommon.base.BasePresenter;

import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;

public interface BrandQuestionNaireContract {

    interface View {

        void setSurveryList(List<BrandQuestionNaire> surveyMains);

        void setNoData();

        void setNoError();

        void setSurveryInfo(BrandQuestionNaireInfo questionNaireInfo);

        void setSurveryAnswer();

    }

    interface Model extends BaseModel {

        /**
         * Paging here uses int pageNum and pageSize, while mySurvery takes them as strings, so
         * callers supply page values in different types for the two lists.
         */
        Observable<ResponseBody> getSurveryList(String user_id, String brand_id, int pageNum, int pageSize);

        Observable<ResponseBody> getSurveryInfo(String user_id, String survery_id);

        /**
         * answer_list is a single string, so all answers travel in one argument whose format this
         * contract does not fix.
         */
        Observable<ResponseBody> surveryAnswer(String user_id, String survery_id, String answer_list);

        Observable<ResponseBody> mySurvery(String user_id, String brand_id, String pageNum, String pageSize);

        Observable<ResponseBody> mySurveryInfo(String user_id, String survery_id);
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void getSurveryList(String user_id, String brand_id, int pageNum, int pageSize);

        public abstract void getSurveryInfo(String user_id, String survery_id);

        public abstract void surveryAnswer(String user_id, String survery_id, String answer_list);

        public abstract void mySurvery(String user_id, String brand_id, String pageNum, String pageSize);

        public abstract void mySurveryInfo(String user_id, String survery_id);
    }
}
