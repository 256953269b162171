/*
 * Contract for a paged list of brands at a given level: the Model returns the raw response, and
 * the View receives a list of LevelBrandBean or a no-data signal.
 */
package com.ixvovel.mobile.main.home.contract;

import com.ixvovel.mobile.main.home.bean.LevelBrandBean;
import com.selredex.lcommon.base.BaseModel;
import com.selredex.lcommon.base.BasePresenter;
import com.selredex.lcommon.base.BaseView;

import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;

public interface LevelBrandContract {

    /**
     * Level and page both travel as Strings, so the caller must format page numbers as text.
     */
    interface Model extends BaseModel{
        Observable<ResponseBody>getLevelBrandList(String level,String page);
    }

    interface View extends BaseView{
        void setLevelBrandList(List<LevelBrandBean> data);
        void setNoData();
    }

    abstract class Presenter extends BasePresenter<View,Model>{
        public abstract void getLevelBrandList(String level,String page);
    }
}
