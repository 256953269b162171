/*
 * Lists the brands of one level for the cached account in a three-column grid. The level string
 * comes from the launching Bundle, and initView uses it for the title while initObject sends it
 * with the account to the presenter. The presenter answers through setLevelBrandList, which fills
 * the adapter and makes a tap open IxvoVelActivity for that brand, or through setNoData, which
 * shows the empty layout.
 */
package com.ixvovel.mobile.main.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.main.ixvovel.activity.IxvoVelActivity;
import com.ixvovel.mobile.main.home.adapter.LevelBrandAdapter;
import com.ixvovel.mobile.main.home.bean.LevelBrandBean;
import com.ixvovel.mobile.main.home.contract.LevelBrandContract;
import com.ixvovel.mobile.main.home.model.LevelBrandModel;
import com.ixvovel.mobile.main.home.presenter.LevelBrandPresenter;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.view.EmptyLayout;
import com.selredex.lcommon.recyclerview.listener.OnItemClickListener;
import com.selredex.lcommon.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class LevelBrandActivity extends BaseActivity<LevelBrandPresenter, LevelBrandModel> implements LevelBrandContract.View {

    private String level;
    private List<LevelBrandBean> levelBrandBeanList = new ArrayList<>();
    private EmptyLayout mEmptyLayout;
    private RecyclerView rv;
    private LevelBrandAdapter mAdapter;
    @Override
    public int getLayoutId() {
        // Reads level from the launch extras; initView and initObject both use this field.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            level = bundle.getString("level");
        }
        return R.layout.activity_level_brand;
    }

    @Override
    public void initView() {
        mTitleBar = findViewById(R.id.title_bar);
        // "1" means silver and "2" gold, as sent by IntegralGrowthActivity; any other value gets
        // the platinum title.
        if (level.equals("1")) {
            mTitleBar.setTitle("银");
        } else if (level.equals("2")) {
            mTitleBar.setTitle("金");
        }else {
            mTitleBar.setTitle("铂金");
        }
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LevelBrandActivity.this.finish();
            }
        });
        mEmptyLayout = findViewById(R.id.mEmpeyLayout);
        rv=findViewById(R.id.rv);
        rv.setLayoutManager(new GridLayoutManager(mContext,3));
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
        // The adapter is bound to an empty list so the grid exists before data arrives; replaceAll
        // swaps in the results later.
        mAdapter=new LevelBrandAdapter(mContext,R.layout.user_show_brand_list_item,levelBrandBeanList);
        rv.setAdapter(mAdapter);
        mPresenter.getLevelBrandList(CacheConfig.getInst().getAccount(),level);
    }

    @Override
    public void setLevelBrandList(List<LevelBrandBean> levelBrandList) {
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        mAdapter.replaceAll(levelBrandList);
        // The listener is set again on every delivery. A tap saves the tapped item's brand_id in
        // CacheConfig, then opens IxvoVelActivity with is3c and isChildBrand both false.
        mAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int viewType) {
                LevelBrandBean levelBrandBean = (LevelBrandBean) o;
                CacheConfig.getInst().saveBrandId(levelBrandBean.getBrand_id());
                Bundle bundle = new Bundle();
                bundle.putBoolean("is3c", false);
                bundle.putBoolean("isChildBrand",false);
                Intent intent = new Intent(LevelBrandActivity.this.mContext, IxvoVelActivity.class);
                intent.putExtras(bundle);
                LevelBrandActivity.this.mContext.startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int viewType) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
    }

    @Override
    public void setNoData() {
        mEmptyLayout.setErrorType(EmptyLayout.NO_DATA);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }
}
