/*
 * Model-view-presenter contract for filling in user details during registration: the Presenter
 * loads the optional fields, checks the filled-in list with phone, code, password and name, and
 * registers. The Model declares only register. Results come back as UserInfoFillIn lists, a
 * RegisterBean or goRegister.
 */
package com.ixvovel.mobile.main.login.contract;

import com.ixvovel.mobile.main.login.bean.RegisterBean;
import com.ixvovel.mobile.main.login.bean.UserInfoFillIn;
import com.selredex.lcommon.base.BaseModel;
import com.selredex.lcommon.base.BasePresenter;

import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;

public interface UserInfoFillInContract {

    abstract class presenter extends BasePresenter<View,Model>{

        public abstract void getOptionalList();
        public abstract void register(RegisterBean bean);
        public abstract void verification(List<UserInfoFillIn> list,String phone,String code,String password,String name);

    }

    interface View{
        void setOptionals(List<UserInfoFillIn> list);
        void verification(RegisterBean bean);
        void goRegister();
    }

    interface Model extends BaseModel{
        Observable<ResponseBody> register(RegisterBean bean);
    }

}
