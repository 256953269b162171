/*
 * Displays the user's recommended brands. initObject asks the presenter for the invited brand data
 * and builds an adapter over an empty list. setRecommendBrand later fills the header texts, the
 * portrait and the list from the RecomendBrand result. setRecommendCode is part of the shared
 * MyRecomendContract.View but does nothing here.
 */
package com.ixvovel.mobile.main.user.fragment;

import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.user.adapter.RecomendBrandApdater;
import com.ixvovel.mobile.main.user.bean.RecomendBrand;
import com.ixvovel.mobile.main.user.bean.RecommendCode;
import com.ixvovel.mobile.main.user.contract.MyRecomendContract;
import com.ixvovel.mobile.main.user.model.MyRecomendModel;
import com.ixvovel.mobile.main.user.presenter.MyRecomendPresenter;
import com.ixvovel.mobile.utils.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selredex.lcommon.base.BaseFragment;

import java.util.ArrayList;

public class RecommedBrandFragment extends BaseFragment<MyRecomendPresenter, MyRecomendModel> implements MyRecomendContract.View {
  
  private TextView user_brand;
  private SimpleDraweeView user_head;
  private TextView tv_1;
  private TextView tv_2;
  private RecyclerView rv;
  private RecomendBrandApdater  recomendBrandApdater;

  @Override
  protected int getLayoutResource() {
    return R.layout.fragment_recommend_brand;
  }

  @Override public void initObject() {
    setMVP();
    // setRecommendBrand writes to recomendBrandApdater, which is created on the next line, so the
    // reply must not be delivered before initObject returns.
    mPresenter.MyInviteBrand();
    recomendBrandApdater = new RecomendBrandApdater(mContext, R.layout.recomend_brand_list_item, new ArrayList<>());
    rv.setLayoutManager(new LinearLayoutManager(mContext));
    rv.setAdapter(recomendBrandApdater);
  }

  @Override protected void initView(View v) {

    user_brand = (TextView) v.findViewById(R.id.user_brand);
    user_head = (SimpleDraweeView) v.findViewById(R.id.user_head);
    tv_1 = (TextView) v.findViewById(R.id.tv_1);
    tv_2 = (TextView) v.findViewById(R.id.tv_2);
    rv = (RecyclerView) v.findViewById(R.id.rv);
  }

  @Override public void initEvents() {

  }

  @Override public void OnClickEvents(View v) {

  }

  @Override public void setRecommendCode(RecommendCode mRecommendCode) {

  }

  @Override public void setRecommendBrand(RecomendBrand mRecommendBrand) {
    StringUtils.setFonts(mContext,user_brand);
    StringUtils.setFonts(mContext,tv_1);
    StringUtils.setFonts(mContext,tv_2);
    // The header count is the size of the data list, e.g. three entries give "3品牌".
    user_brand.setText(mRecommendBrand.getData().size() + "品牌");
    // The portrait path from the brand object is appended to a fixed image host prefix to form the
    // full URI.
    user_head.setImageURI(Uri.parse("http://images.example/" + mRecommendBrand.getBrand().getPortrait_url()));
    tv_1.setText("本月预期 +" + mRecommendBrand.getBrand().getYue_money());
    tv_2.setText("累计收入+" + mRecommendBrand.getBrand().getZon_money());
    // replaceAll swaps in the whole list, so each result fully replaces the previous one.
    recomendBrandApdater.replaceAll(mRecommendBrand.getData());


  }
}
