/*
 * Shows a two-pane brand category screen: a left list of categories and, beside it, an expandable
 * list of the selected category's groups, with a header that docks at the top while scrolling.
 * Loading starts in initObject, which asks the presenter for the category list. That list is
 * handed back through setBrandClassifyList, which in turn requests the first category's details,
 * and those are handed back through setBrandClassifyDetailList. emptyLayout covers the content
 * while a request is pending, and setError switches it to a network error.
 */
package com.ixvovel.mobile.main.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.brandclassify.DemoDockingAdapterDataSource;
import com.ixvovel.mobile.main.brandclassify.activity.AddBrandActivity;
import com.ixvovel.mobile.main.brandclassify.adapter.BrandClassifyAdapter;
import com.ixvovel.mobile.main.brandclassify.adapter.DockingExpandableListViewAdapter;
import com.ixvovel.mobile.main.brandclassify.bean.BrandClassifyItemBean;
import com.ixvovel.mobile.main.brandclassify.bean.BrandClassifyItemDetailBean;
import com.ixvovel.mobile.main.brandclassify.contract.BrandClassifyContract;
import com.ixvovel.mobile.main.brandclassify.controller.IDockingHeaderUpdateListener;
import com.ixvovel.mobile.main.brandclassify.model.BrandClassifyModel;
import com.ixvovel.mobile.main.brandclassify.presenter.BrandClassifyPresenter;
import com.ixvovel.mobile.main.brandclassify.view.DockingExpandableListView;
import com.ixvovel.mobile.main.home.activity.SearchActivity;
import com.ixvovel.mobile.view.EmptyLayout;
import com.selredex.lcommon.base.BaseFragment;
import com.selredex.lcommon.recyclerview.listener.OnItemClickListener;
import com.selredex.lcommon.utils.LogUtil;
import com.selredex.lcommon.view.TitleBar;

import java.util.List;

public class BrandClassifyFragment extends BaseFragment<BrandClassifyPresenter, BrandClassifyModel> implements BrandClassifyContract.View{
    /**
     * Left column of categories; it gets a vertical LinearLayoutManager in initView and a new
     * adapter each time a category list arrives.
     */
    private RecyclerView mRecyclerView;
    private BrandClassifyAdapter brandClassifyAdapter;
    /**
     * Right column; it receives a fresh adapter and docking header every time detail data arrives.
     */
    private DockingExpandableListView mExpandListView;
    private DockingExpandableListViewAdapter adapter;
    private EditText mEtSearch;
    private TextView mTvSearchIcon;
    /**
     * Covers the content while loading and shows the network error state; switched through
     * setErrorType.
     */
    private EmptyLayout emptyLayout;



    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_classify;
    }

    @Override
    public void initObject() {
        // setMVP runs before the presenter request below; emptyLayout is assigned in initView, so
        // this method needs initView to have run first.
        setMVP();
        emptyLayout.setErrorType(EmptyLayout.LOADING_);
        emptyLayout.setHide(false);
        // Requests the category list; the result is handed to setBrandClassifyList.
        mPresenter.getBrandClassifyList("0");
    }

    @Override
    protected void initView(View v) {
        // mTitleBar is not declared in this class, so it is inherited; the title bar gets a right
        // button image and loses its left button.
        mTitleBar = (TitleBar) v.findViewById(R.id.title_bar);
        mTitleBar.setRightButtonImage(R.mipmap.jiahao);
        mTitleBar.setLeftButtonGone();
        mEtSearch = (EditText) v.findViewById(R.id.et_search);
        mTvSearchIcon = (TextView) v.findViewById(R.id.tv_search_icon);
        mRecyclerView = (RecyclerView) v.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mExpandListView = (DockingExpandableListView) v.findViewById(R.id.expand_list_view1);
        emptyLayout = (EmptyLayout) v.findViewById(R.id.mEmpeyLayout);

    }

    @Override
    public void initEvents() {
        mTitleBar.setRightButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(AddBrandActivity.class);
            }
        });
        // Passes this fragment as the listener; OnClickEvents then compares the clicked view
        // against mEtSearch.
        mEtSearch.setOnClickListener(this);
    }

    @Override
    public void OnClickEvents(View v) {
        // Tapping the search field opens SearchActivity with no extras.
        if (v == mEtSearch){
            startActivity(SearchActivity.class,null);
        }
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

    @Override
    public void setBrandClassifyList(List<BrandClassifyItemBean> datas) {
        // A new adapter is built on every call, so a repeated category response replaces the left
        // list and its click handling.
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        brandClassifyAdapter = new BrandClassifyAdapter(mContext,R.layout.brand_classify_left_list_item,datas,0);
        brandClassifyAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                // Highlights the tapped row, shows the loading state and requests that category's
                // details; setBrandClassifyDetailList then replaces the right column.
                BrandClassifyItemBean bean = (BrandClassifyItemBean) o;
                brandClassifyAdapter.setDefSelect(position);
                emptyLayout.setHide(true);
                emptyLayout.setErrorType(EmptyLayout.LOADING_);
                mPresenter.getBrandClassifyDetailList(bean.get_id());
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
        mRecyclerView.setAdapter(brandClassifyAdapter);
        // Selects the first row and loads its details right away, so the right column fills
        // without a tap; datas must hold at least one entry, since datas.get(0) is read with no
        // size check.
        brandClassifyAdapter.setDefSelect(0);
        emptyLayout.setErrorType(EmptyLayout.LOADING_);
        mPresenter.getBrandClassifyDetailList(datas.get(0).get_id());
    }

    @Override
    public void setBrandClassifyDetailList(final List<BrandClassifyItemDetailBean> datas) {
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // A new data source and adapter are created per response, wrapping the same datas list
        // that onUpdate below indexes by group position.
        adapter = new DockingExpandableListViewAdapter(mContext, mExpandListView, new DemoDockingAdapterDataSource(mContext,datas));
        mExpandListView.setAdapter(adapter);
        // group indicator置空，去除默认向下箭头
        mExpandListView.setGroupIndicator(null);
        // 去除默认阴影
        mExpandListView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // 点击group时切换展开/收起
        mExpandListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Toggles the group itself and returns true to mark the click handled, so
                // ExpandableListView does not apply its own expand or collapse as well.
                if (parent.isGroupExpanded(groupPosition)) {
                    parent.collapseGroup(groupPosition);
                } else {
                    parent.expandGroup(groupPosition);
                }
                return true;
            }
        });

        // 加载悬浮Header布局
        View headerView = LayoutInflater.from(mContext).inflate(R.layout.brand_classify_detail_group, mExpandListView, false);

        // 注意 setDockingHeader 方法的 IDockingHeaderUpdateListener
        // 在header update的时候会回调该接口更新header view内容。
        mExpandListView.setDockingHeader(
                headerView,
                new IDockingHeaderUpdateListener() {
                    @Override
                    public void onUpdate(View headerView, int groupPosition, boolean isExpanded) {

                        // groupPosition indexes datas directly, so group order in the data source
                        // must match list order; for example, group 2 shows
                        // datas.get(2).getClassname().
                        String groupTitle = datas.get(groupPosition).getClassname();

                        TextView titleView = (TextView) headerView
                                .findViewById(R.id.tv_group_name);
                        final ImageView arrow = (ImageView) headerView
                                .findViewById(R.id.iv_arrow);

                        titleView.setText(groupTitle);

                        // A fresh listener replaces the previous one on each update; it only
                        // writes a log line, so tapping the docked header does not toggle the
                        // group.
                        headerView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                LogUtil.showLog("msg---点击了group");
                            }
                        });

                        // The arrow image follows the expanded state passed in for the group
                        // currently docked.
                        if (isExpanded) {
                            arrow.setBackgroundResource(R.mipmap.shanglajiantou_fl);
                        } else {
                            arrow.setBackgroundResource(R.mipmap.xialajiantou_fl);
                        }
                    }
                });

        // Every group starts expanded: with 3 categories, groups 0, 1 and 2 are expanded in turn.
        int groupCount = datas.size();
        for(int i=0; i<groupCount; ++i) {
            mExpandListView.expandGroup(i);
        }
    }

    @Override
    public void setBrandClassNoData() {

    }

    @Override
    public void setError() {
        // Swaps the loading overlay for the network error state.
        emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }


}
