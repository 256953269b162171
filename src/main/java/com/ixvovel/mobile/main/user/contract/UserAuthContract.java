/*
 * Contract with one Model call, auth, which takes a UserAuthRequestBean and returns a raw
 * ResponseBody Observable. The View has authOk, plus setUploadResult for a list of untyped
 * Objects.
 */
package com.ixvovel.mobile.main.user.contract;

import com.ixvovel.mobile.main.user.bean.UserAuthRequestBean;
import com.selredex.lcommon.base.BaseModel;
import com.selredex.lcommon.base.BasePresenter;

import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;

public interface UserAuthContract {

    interface View {

        void authOk();

        void setUploadResult(List<Object> objects);//上传附件
    }

    interface Model extends BaseModel {

        Observable<ResponseBody> auth(UserAuthRequestBean userAuthRequestBean);


    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void auth(UserAuthRequestBean userAuthRequestBean);
    }

}
