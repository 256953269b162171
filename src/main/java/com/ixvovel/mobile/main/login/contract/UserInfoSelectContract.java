/*
 * Model-view-presenter contract for selecting an industry and a job and saving an edited field.
 * Each Presenter method has a same-named Model request returning a raw RxJava response body. The
 * View setters take no data, so they carry no parsed result.
 */
package com.ixvovel.mobile.main.login.contract;

import com.selredex.lcommon.base.BaseModel;
import com.selredex.lcommon.base.BasePresenter;

import okhttp3.ResponseBody;

import rx.Observable;

public interface UserInfoSelectContract {

    abstract class Presenter extends BasePresenter<View,Model>{
        public abstract void getIndusty(String classId);
        public abstract void getJob(String jobId);
        public abstract void editInfo(String type,String value);
    }

    interface View{
        void setIndusty();
        void setJob();
        void editInfoOk();
    }

    interface Model extends BaseModel{
        Observable<ResponseBody> getIndusty(String classId);
        Observable<ResponseBody> getJob(String jobId);
        Observable<ResponseBody> editInfo(String type,String value);
    }

}
