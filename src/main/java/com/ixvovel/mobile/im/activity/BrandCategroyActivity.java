/*
 * Lets the user pick one brand and returns it to the caller. It loads the categories, then loads
 * the brands of whichever category is selected, starting with the first. The presenter calls back
 * into the setters of this contract view. A tap on a brand puts it in the result Intent and
 * finishes, and back finishes with no result.
 */
package com.ixvovel.mobile.im.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;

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
import com.selredex.lcommon.view.TitleBar;

import java.util.List;

/**
 * Brand picker of the chat's brand action: categories on the left, their brands below; the tapped
 * brand goes back to the chat as "brandInfo".
 */
public class BrandCategroyActivity extends BaseActivity<BrandClassifyPresenter, BrandClassifyModel> implements BrandClassifyContract.View {
    /**
     * Left-hand category list; it is given a vertical layout in initView and its adapter once the
     * categories arrive.
     */
    private RecyclerView mRecyclerView;
    /**
     * Shows the brands of the selected category, grouped and fully expanded.
     */
    private ExpandableListView mExpandListView;
    private ProgressBar progress_bar;
    /**
     * Replaced on each category load, and null until the first one.
     */
    private BrandClassify2Adapter mClassifyAdapter;
    /**
     * Replaced on each detail load, and null until the first one arrives, which
     * setBrandClassNoData checks.
     */
    private BrandSelect2DetailAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_brand_select2;
    }

    @Override
    public void initView() {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitle("选择品牌");
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mExpandListView = (ExpandableListView) findViewById(R.id.expand_list_view);
        progress_bar = (ProgressBar) findViewById(R.id.progress_bar);
    }

    @Override
    public void initEvents() {
    }

    @Override
    public void onClickEvent(View v) {
    }

    @Override
    public void initObject() {
        // Wires mPresenter and its model to this view; it must run before any mPresenter call.
        setMVP();
        // Requests the categories under parent "0"; the result arrives in setBrandClassifyList.
        mPresenter.getBrandClassifyList("0");
    }

    @Override
    public void setBrandClassifyList(List<BrandClassifyItemBean> datas) {
        // A new adapter per load, so a repeated call resets the selection to the one this
        // constructor sets.
        mClassifyAdapter = new BrandClassify2Adapter(mContext, R.layout.brand_classify_left_list_item, datas, 0);
        mClassifyAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View v, Object o, int position) {
                // The highlight moves first, then the brands of the tapped category are requested;
                // they replace the list in setBrandClassifyDetailList.
                mClassifyAdapter.setDefSelect(position);
                mPresenter.getBrandClassifyDetailList(((BrandClassifyItemBean) o).get_id());
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });
        mRecyclerView.setAdapter(mClassifyAdapter);
        // Loads the first category's brands right away so the lower list is filled without a tap.
        // An empty category list skips this, so no detail request is made.
        if (!datas.isEmpty()) {
            mPresenter.getBrandClassifyDetailList(datas.get(0).get_id());
        }
    }

    @Override
    public void setBrandClassifyDetailList(List<BrandClassifyItemDetailBean> datas) {
        // The adapter gets the list view as well as the data, and it is rebuilt for each category,
        // so the selection listener is set again every time.
        mAdapter = new BrandSelect2DetailAdapter(mContext, mExpandListView, datas);
        mExpandListView.setAdapter(mAdapter);
        // Called after setAdapter so the groups exist when they are expanded.
        mAdapter.openAllList();
        mAdapter.setOnBrandSelectedListener(new BrandSelect2DetailAdapter.OnBrandSelectedListener() {
            @Override
            public void onBrandSelectedListener(String class_id, BrandClassifyItemDetailBean.BrandBean brandBean) {
                Intent intent = new Intent();
                intent.putExtra("brandInfo", brandBean);
                // The caller reads the brand from the "brandInfo" extra of a RESULT_OK result.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void setBrandClassNoData() {
        // Clears the brands shown for a previous category. Before any detail load there is nothing
        // to clear.
        if (mAdapter != null) {
            mAdapter.removeAll();
        }
    }

    @Override
    public void setError() {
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
}
