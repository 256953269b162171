/*
 * Model-view-presenter contract for choosing an industry and a job and saving the choice.
 * Presenter calls map to Model requests returning raw RxJava response bodies, with results
 * delivered to the View as IndustyBean or JobBean lists or through editInfoOk.
 */
package com.ixvovel.mobile.main.login.contract;

import com.ixvovel.mobile.main.login.bean.IndustyBean;
import com.ixvovel.mobile.main.login.bean.JobBean;
import com.selredex.lcommon.base.BaseModel;
import com.selredex.lcommon.base.BasePresenter;

import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;

public interface IndustyContract {

    abstract class Presenter extends BasePresenter<View,Model>{
        public abstract void getIndusty(String classId);
        public abstract void getJob(String industyId);
        public abstract void editInfo(String type, String value);
    }

    interface View{
        void setIndusty(List<IndustyBean> beans);
        void setJob(List<JobBean> beanList);
        void editInfoOk();
        void isSave(boolean isDefault);
    }

    interface Model extends BaseModel{
        Observable<ResponseBody> getIndusty(String classId);
        /**
         * Named getJobs here but getJob on the Presenter.
         */
        Observable<ResponseBody> getJobs(String jobId);
        Observable<ResponseBody> editInfo(String type, String value);
    }

}
