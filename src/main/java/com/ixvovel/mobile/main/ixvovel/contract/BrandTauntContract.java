/*
 * Declares a two-request contract for posting a brand complaint and adding a brand keyword. Each
 * is confirmed by one View callback that takes no argument, and no failure callback is declared.
 */
package com.ixvovel.mobile.main.ixvovel.contract;

import com.selredex.lcommon.base.BaseModel;
import com.selredex.lcommon.base.BasePresenter;

import okhttp3.ResponseBody;

import rx.Observable;

public interface BrandTauntContract {

    interface View{

        void addComplaintsOK();

        void addKeyWordsOK();

    }

    interface Model extends BaseModel{

        /**
         * Tag ids and image urls each travel as one string, so several values must be joined by
         * the caller.
         */
        Observable<ResponseBody> addBrandComplaints(String user_id, String brand_id, String title, String content, String tags_ids, String img_urls);

        Observable<ResponseBody> addBrandKeywords(String user_id, String brand_id, String tag_name);

    }

    abstract class Presenter extends BasePresenter<View,Model>{

        public abstract void addBrandComplaints(String user_id, String brand_id, String title, String content, String tags_ids, String img_urls);

        public abstract void addBrandKeywords(String user_id, String brand_id, String tag_name);
        
    }

}
