/*
 * Contract with two parallel lists, one for brands and one for users. Each list has a
 * parameterless fetch and a delete by id, and each Model call returns a raw ResponseBody
 * Observable. Both lists reach the View as DisLikeResponseBean lists through separate setters, and
 * the View also declares a single delOk callback alongside noData and setError.
 */
package com.ixvovel.mobile.main.user.contract;

import com.ixvovel.mobile.main.user.bean.DisLikeResponseBean;
import com.selredex.lcommon.base.BaseModel;
import com.selredex.lcommon.base.BasePresenter;

import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;

public interface UserDislikeBrandContract {

    interface View {

        void setDislikeBrandList(List<DisLikeResponseBean> disLikeResponseBeanList);

        void setDislikeUserList(List<DisLikeResponseBean> disLikeResponseBeanList);

        void delOk();

        void noData();

        void setError();
    }

    interface Model extends BaseModel {

        Observable<ResponseBody> getDislikeBrandList();

        Observable<ResponseBody> getDislikeUserList();

        Observable<ResponseBody> delDislikeBrand(String brandId);

        Observable<ResponseBody> delMyDislikeUser(String userId);
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void getDislikeBrandList();

        public abstract void getDislikeUserList();

        public abstract void delDislikeBrand(String brandId);

        public abstract void delMyDislikeUser(String userId);

    }

}
