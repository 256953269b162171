/*
 * Declares one gallery request: the Model sends a BrandGallery and returns a raw response
 * Observable, and the View gets either a list of IxvoVelGallery items or noData.
 */
package com.ixvovel.mobile.main.ixvovel.contract;

import com.ixvovel.mobile.http.request.BrandGallery;
import com.ixvovel.mobile.main.ixvovel.bean.IxvoVelGallery;
import com.selredex.lcommon.base.BaseModel;
import com.selredex.lcommon.base.BasePresenter;

import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;

/**
 * Gallery contract reusing the BrandGallery request that IxvoVelContract also uses.
 */
public interface BrandGrallyContract {
    interface Model extends BaseModel{
        /**
         * The Presenter's getBrandGallery takes the same BrandGallery type, so the object can be
         * forwarded as it is.
         */
        Observable<ResponseBody> getBrandGallery(BrandGallery brandGallery);


    }

    interface View{
        void setBrandGallery(List<IxvoVelGallery> list);

        /**
         * Takes no code, unlike IxvoVelContract's noFansData(int), so no reason for an empty
         * result reaches the View.
         */
        void noData();


    }


    abstract class Presenter extends BasePresenter<View,Model>{
        public abstract void getBrandGallery(BrandGallery brandGallery);
    }
}
