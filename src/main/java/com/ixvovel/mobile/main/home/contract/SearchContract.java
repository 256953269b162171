/*
 * Contract for search: the Model fetches search history by key, paged keyword results, associative
 * data and paged brand lookups as raw bodies. The View receives each as its own bean type, or as a
 * String array for associative data.
 */
package com.ixvovel.mobile.main.home.contract;

import com.ixvovel.mobile.main.home.bean.SearchBean;
import com.ixvovel.mobile.main.home.bean.SearchBrandBean;
import com.ixvovel.mobile.main.home.bean.SrarchHistory;
import com.selredex.lcommon.base.BaseModel;
import com.selredex.lcommon.base.BasePresenter;
import com.selredex.lcommon.base.BaseView;

import okhttp3.ResponseBody;

import rx.Observable;

public interface SearchContract {
    interface Model extends BaseModel{
        Observable<ResponseBody> getSearchHistory(String key);
        Observable<ResponseBody> getSearch(String keyword,String page);
        Observable<ResponseBody> getAssociativeData();
        /**
         * Paging is passed as a String, as in getSearch.
         */
        Observable<ResponseBody> getBrand(String brandName,String page);
    }

    interface View extends BaseView{
        void setHistrorySearch(SrarchHistory data);
        void setSearchList(SearchBean data);
        /**
         * Unlike the other setters, it takes a plain String array rather than a bean.
         */
        void setAssociativeData(String[] data);
        void getSearchBrandTotal(SearchBrandBean data);
    }

    /**
     * Its method names differ from the Model's: searchHistory pairs with getSearchHistory, and
     * search pairs with getSearch.
     */
    abstract class Presenter extends BasePresenter<View,Model> {
        public abstract  void searchHistory(String key);
        public abstract  void search(String keyword,String page);
        public abstract  void getAssociativeData();
        public abstract  void getBrand(String brandName,String page);
    }
}
