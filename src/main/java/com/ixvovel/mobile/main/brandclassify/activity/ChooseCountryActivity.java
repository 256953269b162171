/*
 * Shows countries in a three-column grid and hands the tapped one back to the caller. The adapter
 * is built over an empty list and attached before the presenter's getCountryList("0") request is
 * made. setAreaList later replaces the adapter's contents and installs the click listener. A tap
 * returns the AreaBean under AppConstant.USERINFO_SELECT with RESULT_OK and closes the screen;
 * AddBrandActivity reads this result for request code 100.
 */
package com.ixvovel.mobile.main.brandclassify.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.AppConstant;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.main.brandclassify.adapter.ChooseCountryAadapter;
import com.ixvovel.mobile.main.brandclassify.contract.ChooseCountryContract;
import com.ixvovel.mobile.main.brandclassify.model.ChooseCountryModel;
import com.ixvovel.mobile.main.brandclassify.presenter.ChooseCountryPresenter;
import com.ixvovel.mobile.main.login.bean.AreaBean;
import com.ixvovel.mobile.utils.CommGridItemDecoration;
import com.selredex.lcommon.recyclerview.listener.OnItemClickListener;
import com.selredex.lcommon.utils.Dp2Px;
import com.selredex.lcommon.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class ChooseCountryActivity extends BaseActivity<ChooseCountryPresenter, ChooseCountryModel> implements ChooseCountryContract.View{

    private RecyclerView rv;
    /**
     * Starts empty so the adapter can be bound before any data arrives.
     */
    private List<AreaBean> areaBeen=new ArrayList<>();
    private ChooseCountryAadapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_area_rv;
    }

    @Override
    public void initView() {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitle("选择国别");
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rv=(RecyclerView)findViewById(R.id.area_rv);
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
        mAdapter = new ChooseCountryAadapter(mContext, R.layout.publis_select_brand_list_item, areaBeen);
        rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Three columns, matching the layout manager's span count, with 10 dp spacing converted to
        // pixels for the screen's density.
        rv.addItemDecoration(new CommGridItemDecoration(3, Dp2Px.Dp2Px(mContext, 10), true));
        rv.setAdapter(mAdapter);
        mPresenter.getCountryList("0");
    }

    @Override
    public void setAreaList(List<AreaBean> areaList) {
        // Each call swaps in the whole list and sets the listener again; until the first call,
        // rows have no click listener from this screen.
        mAdapter.replaceAll(areaList);
        mAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object s, int position) {
                AreaBean areaBean = (AreaBean) s;
                Intent pIntent = new Intent();
                pIntent.putExtra(AppConstant.USERINFO_SELECT, areaBean);
                setResult(RESULT_OK, pIntent);
                finish();
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object s, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
    }
}
