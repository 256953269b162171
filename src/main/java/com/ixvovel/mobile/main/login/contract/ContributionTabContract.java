/*
 * Model-view-presenter contract for a tab of contribution logs by day and by month. Each Presenter
 * call has a same-named Model request returning a raw RxJava response body, and the parsed lists
 * reach the View through the matching setter.
 */
package com.ixvovel.mobile.main.login.contract;

import com.ixvovel.mobile.main.login.bean.DaylogCotribution;
import com.ixvovel.mobile.main.login.bean.MonthlogContribution;
import com.selredex.lcommon.base.BaseModel;
import com.selredex.lcommon.base.BasePresenter;

import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;

public interface ContributionTabContract {

    abstract class Presenter extends BasePresenter<View, Model> {

        /**
         * Takes the same String and two ints as the Model's day-log request, so its arguments line
         * up one to one.
         */
        public abstract void onDaylogContribution(String value, int value1, int value2);

        public abstract void onMonthlogContribution(String value);
    }


    interface View {
        void setDaylogContribution(List<DaylogCotribution> list);

        void setMonthlogContribution(List<MonthlogContribution> contribution);
    }

    interface Model extends BaseModel {
        Observable<ResponseBody> onDaylogContribution(String value, int value1, int value2);

        Observable<ResponseBody> onMonthlogContribution(String value);
    }



}
