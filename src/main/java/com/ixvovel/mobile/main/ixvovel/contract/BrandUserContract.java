/*
 * Declares a paged list of a brand's users. The Presenter and Model take the same four string
 * arguments. The View, which extends BaseView, gets the BrandUser list, setNoData or setOnError.
 */
package com.ixvovel.mobile.main.ixvovel.contract;

import com.ixvovel.mobile.main.ixvovel.bean.BrandUser;
import com.selredex.lcommon.base.BaseModel;
import com.selredex.lcommon.base.BasePresenter;
import com.selredex.lcommon.base.BaseView;

import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;

public interface BrandUserContract {

    interface View extends BaseView {

        void setBrandUser(List<BrandUser> brandUsers);

        void setOnError();

        void setNoData();

    }

    interface Model extends BaseModel {

        Observable<ResponseBody> getBrandUser(String user_id, String brand_id, String pageNum, String pageSize);

    }

    abstract class Presenter extends BasePresenter<View,Model>{

        public abstract void getBrandUser(String user_id, String brand_id, String pageNum, String pageSize);

    }

}
