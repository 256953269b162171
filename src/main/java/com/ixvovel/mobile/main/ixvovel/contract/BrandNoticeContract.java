/*
 * Declares a one-request contract for brand notices. The Presenter's getBrandNotice and the
 * Model's take the same BrandGallery request object, and the Model's Observable emits raw
 * ResponseBody. The View gets either a BrandNotice list or a noData signal.
 */
package com.ixvovel.mobile.main.ixvovel.contract;

import com.ixvovel.mobile.http.request.BrandGallery;
import com.ixvovel.mobile.main.ixvovel.bean.BrandNotice;
import com.selredex.lcommon.base.BaseModel;
import com.selredex.lcommon.base.BasePresenter;

import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;

public interface BrandNoticeContract {

    interface View {

        void setBrandNotice(List<BrandNotice> gallerys);

        void noData();

    }

    interface Model extends BaseModel {

        Observable<ResponseBody> getBrandNotice(BrandGallery brandGallery);

    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void getBrandNotice(BrandGallery brandGallery);

    }

}
