/*
 * Model-view-presenter contract for a team screen: fetching the superior and the member list, and
 * following or unfollowing. Each Presenter method maps to a Model request returning a raw RxJava
 * response body. Results come back through setMySuperior, setMemberTeam, follwOk or nodata.
 */
package com.ixvovel.mobile.main.login.contract;

import com.ixvovel.mobile.main.login.bean.MyTeamBean;
import com.ixvovel.mobile.main.user.bean.MySuperior;
import com.selredex.lcommon.base.BaseModel;
import com.selredex.lcommon.base.BasePresenter;

import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;

public interface MyTeamContract {

    abstract class Presenter extends BasePresenter<View, Model>{
        public abstract void mySuperior(String value);
        public abstract void onMemberTeam(String value,String value1,String value2);
        public abstract void cnacelFollow(String value);
        public abstract void follow(String value);
    }


    interface View{
        /**
         * Carries no argument, so a View cannot tell from it alone whether a follow or a
         * cnacelFollow completed.
         */
        void follwOk();
        void setMySuperior(MySuperior superior);
        void setMemberTeam(List<MyTeamBean> list);
        void nodata();
    }

    interface Model extends BaseModel{
        Observable<ResponseBody> mySuperior(String value);
        Observable<ResponseBody> follow(String value);
        Observable<ResponseBody> cnacelFollow(String value);
        Observable<ResponseBody> getMemberTeam(String value,String value1,String value2);

    }

}
