/*
 * Requests a brand-circle comment list through the model and hands the list to the view when the
 * request returns data; the other outcomes of the request are received but change nothing.
 */
package com.ixvovel.mobile.main.ixvovel.presenter;

import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleCommentList;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleCommentListRequestBean;
import com.ixvovel.mobile.main.ixvovel.contract.MoreCommentContract;

public class MoreCommentPresenter extends MoreCommentContract.Presenter {
    @Override
    public void getBrandCircleCommentList(BrandCircleCommentListRequestBean brandCircleCommentListRequestBean) {
        // Of the four callbacks, only _onNext reaches mView, and it passes the whole list object
        // unchanged; the empty-data, error and no-data-code callbacks leave the view as it was.
        mModel.getBrandCircleCommentList(brandCircleCommentListRequestBean).subscribe(new RxSubscriber<BrandCircleCommentList>(mContext,false,BrandCircleCommentList.class,false) {
            @Override
            protected void _onNext(BrandCircleCommentList brandCircleCommentList) {
                mView.setBrandCircleCommenAlltList(brandCircleCommentList);
            }

            @Override
            protected void _onNextNoData() {

            }

            @Override
            protected void _onError(String message) {

            }

            @Override
            protected void _NoData(int code) {

            }
        });
    }
}
