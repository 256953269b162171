/*
 * Shows a two-pane brand picker: brand classes in a RecyclerView and the brands of the chosen
 * class in an ExpandableListView, where the user may pick up to three brands. initObject requests
 * the top-level classes with "0". setBrandClassifyList builds the class list, highlights the first
 * entry and requests its details. setBrandClassifyDetailList then rebuilds the expandable list.
 * Each brand selection goes into brandList and updates the title-bar count, and brandList outlives
 * class switches because only the adapters are recreated.
 */
package com.ixvovel.mobile.main.login.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.main.brandclassify.bean.BrandClassifyItemBean;
import com.ixvovel.mobile.main.brandclassify.bean.BrandClassifyItemDetailBean;
import com.ixvovel.mobile.main.brandclassify.contract.BrandClassifyContract;
import com.ixvovel.mobile.main.brandclassify.model.BrandClassifyModel;
import com.ixvovel.mobile.main.brandclassify.presenter.BrandClassifyPresenter;
import com.ixvovel.mobile.main.login.adapter.BrandClassify2Adapter;
import com.ixvovel.mobile.main.login.adapter.BrandSelect2DetailAdapter;
import com.selredex.lcommon.recyclerview.listener.OnItemClickListener;
import com.selredex.lcommon.utils.ToastUtils;
import com.selredex.lcommon.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class BrandSelect2Activity extends BaseActivity<BrandClassifyPresenter, BrandClassifyModel> implements BrandClassifyContract.View{

    private RecyclerView mRecyclerView;
    private BrandClassify2Adapter brandClassifyAdapter;
    private BrandSelect2DetailAdapter adapter;
    private ExpandableListView mExpandListView;
    private ProgressBar progress_bar;

    /**
     * Brands picked so far, shared by every detail list shown. Nothing here clears it, so picks
     * from different classes add up toward the cap of three. Tapping the same brand again adds it
     * a second time.
     */
    private List<BrandClassifyItemDetailBean.BrandBean> brandList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_brand_select2;
    }

    @Override
    public void initView() {

        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitle("品牌选择");

        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mExpandListView = (ExpandableListView) findViewById(R.id.expand_list_view);
        progress_bar = (ProgressBar) findViewById(R.id.progress_bar);

        // Starts at zero and is updated when brands are added to brandList.
        mTitleBar.setRightTv("已选择0");

    }

    @Override
    public void initEvents() {

    }

    @Override
    public void onClickEvent(View v) {

    }

    @Override
    public void initObject() {

        setMVP();
        // The answer to this top-level request arrives in setBrandClassifyList; this is the only
        // request issued without a user action.
        mPresenter.getBrandClassifyList("0");

    }

    @Override
    public void showLoading() {
        progress_bar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progress_bar.setVisibility(View.GONE);
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void setBrandClassifyList(List<BrandClassifyItemBean> datas) {
        brandClassifyAdapter = new BrandClassify2Adapter(mContext, R.layout.brand_classify_left_list_item, datas,0);
        brandClassifyAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View v, Object o, int position) {
                BrandClassifyItemBean bean = (BrandClassifyItemBean) o;
                // The highlight moves to the tapped row before the detail request goes out, so the
                // class pane shows the choice while the brand pane reloads.
                brandClassifyAdapter.setDefSelect(position);
                mPresenter.getBrandClassifyDetailList(bean.get_id());
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });
        mRecyclerView.setAdapter(brandClassifyAdapter);
        // The first class is selected and loaded without a tap. datas.get(0) needs at least one
        // class in the response, or it throws.
        brandClassifyAdapter.setDefSelect(0);
        mPresenter.getBrandClassifyDetailList(datas.get(0).get_id());
    }

    @Override
    public void setBrandClassifyDetailList(List<BrandClassifyItemDetailBean> datas) {

        // A fresh adapter is built for every detail response, so switching class replaces the
        // previous class's brands while brandList keeps its picks.
        adapter = new BrandSelect2DetailAdapter(mContext,mExpandListView,datas);
        mExpandListView.setAdapter(adapter);
        adapter.openAllList();

        adapter.setOnBrandSelectedListener(new BrandSelect2DetailAdapter.OnBrandSelectedListener() {
            @Override
            public void onBrandSelectedListener(String class_id, BrandClassifyItemDetailBean.BrandBean brandBean) {
                // With two brands picked, a third tap adds it and shows "已选择3". A fourth tap only
                // shows the limit toast, and brandList stays at three.
                if (brandList.size()<3){
                    brandList.add(brandBean);
                    mTitleBar.setRightTv("已选择" + brandList.size());
                }else{
                    ToastUtils.show(mContext,"最多选择3个品牌", Toast.LENGTH_LONG);
                }
            }
        });

    }

    @Override
    public void setBrandClassNoData() {
        // An empty detail result empties the current adapter. This relies on an earlier
        // setBrandClassifyDetailList call having set adapter.
        adapter.removeAll();
    }

    @Override
    public void setError() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setResult(RESULT_CANCELED);
    }
}
