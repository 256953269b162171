/*
 * Sends an agent application through the model and reports the outcome: the view's brokerApply is
 * called from _onNextNoData, and code 914 shows a long toast instead.
 */
package com.ixvovel.mobile.main.agent.presenter;

import android.widget.Toast;

import com.ixvovel.mobile.http.RxSubscriber;
import com.ixvovel.mobile.main.agent.contract.ApplyAgentContract;
import com.selredex.lcommon.utils.ToastUtils;

import okhttp3.ResponseBody;

public class ApplyAgentPresenter extends ApplyAgentContract.Presenter {
    @Override
    public void brokerApply(String account_id, String name, String identitycard_type, String identity_number, String lifepic, String phone, String email, String allow_phone, String allow_email, String sex, String region) {
        // All eleven form values pass to the model in their declared order, so swapping two string
        // arguments here would send each value in the other's place.
        mModel.brokerApply(account_id, name, identitycard_type, identity_number, lifepic, phone, email, allow_phone, allow_email, sex, region).subscribe(new RxSubscriber<ResponseBody>(this.mContext,false,ResponseBody.class) {
            @Override
            protected void _onNext(ResponseBody responseBody) {

            }

            @Override
            protected void _onNextNoData() {
                mView.brokerApply();
            }

            @Override
            protected void _onError(String message) {

            }

            @Override
            protected void _NoData(int responseCode) {
                // 914: an application was already submitted
                if(responseCode==914){
                    ToastUtils.show(mContext,"你已提交过申请，请等待审核", Toast.LENGTH_LONG);
                    // The return ends the handler after the toast; any other code makes no toast
                    // and no view call.
                    return;
                }

            }
        });
    }
}
