/*
 * Shows the user's invitation code: initObject asks the presenter through InviteBrand, and
 * setRecommendCode loads the returned QR code URL into the drawee view and puts the describe text
 * beside it. setRecommendBrand belongs to the shared contract View and does nothing here.
 */
package com.ixvovel.mobile.main.user.fragment;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.user.bean.RecomendBrand;
import com.ixvovel.mobile.main.user.bean.RecommendCode;
import com.ixvovel.mobile.main.user.contract.MyRecomendContract;
import com.ixvovel.mobile.main.user.model.MyRecomendModel;
import com.ixvovel.mobile.main.user.presenter.MyRecomendPresenter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selredex.lcommon.base.BaseFragment;

public class RecommedCodeFragment extends BaseFragment<MyRecomendPresenter, MyRecomendModel> implements MyRecomendContract.View {

  private SimpleDraweeView iv_qrcode;
  private TextView textView5;

  @Override
  protected int getLayoutResource() {
    return R.layout.fragment_recommend_code;
  }

  @Override public void initObject() {
    setMVP();
    mPresenter.InviteBrand();

  }

  @Override protected void initView(View v) {

    iv_qrcode = (SimpleDraweeView) v.findViewById(R.id.iv_qrcode);
    textView5 = (TextView) v.findViewById(R.id.textView5);


  }

  @Override public void initEvents() {

  }

  @Override public void OnClickEvents(View v) {

  }

  @Override public void setRecommendCode(RecommendCode mRecommendCode) {
    // Uri.parse throws on null, so the result must carry a QR code URL.
    iv_qrcode.setImageURI(Uri.parse(mRecommendCode.getUrlQrcode()));
    textView5.setText(mRecommendCode.getDescribe());
  }

  @Override public void setRecommendBrand(RecomendBrand mRecommendBrand) {

  }
}
