/*
 * Shows one of two paged lists in a pull-to-refresh recycler: the TabType argument "MoneyLog"
 * picks the money log with FunDetailsAdapter, and any other value picks the withdraw log with
 * WithdrawalsListAdapter. initObject, onRefresh and onLoadMore each send a request through the
 * presenter with the account, the start offset and the limit, and replies come back through
 * setFunDetailsList, setWithdrawalsBean or setNoData. The inherited isRefresh flag, set before
 * each request, decides whether a reply replaces the list or is appended. The inherited start
 * offset is reset to 0 on refresh and advanced by 20 on each load-more.
 */
package com.ixvovel.mobile.main.user.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.user.adapter.FunDetailsAdapter;
import com.ixvovel.mobile.main.user.adapter.WithdrawalsListAdapter;
import com.ixvovel.mobile.main.user.bean.FunDetails;
import com.ixvovel.mobile.main.user.bean.WithdrawalsBean;
import com.ixvovel.mobile.main.user.contract.FundDetailsContract;
import com.ixvovel.mobile.main.user.model.FundDetailsModel;
import com.ixvovel.mobile.main.user.presenter.FundDetailsPresenter;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.view.EmptyLayout;
import com.selredex.lcommon.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/*
*
* 积分 钱包 基础 界面
* */
public class FundDetailsFragment extends BaseFragment<FundDetailsPresenter, FundDetailsModel> implements FundDetailsContract.View, OnRefreshListener, OnLoadMoreListener {

    private IRecyclerView recycler_view;
    private EmptyLayout emptyLayout;
    private FunDetailsAdapter mFunDetailsAdapter;
    private WithdrawalsListAdapter mWithdrawalsListAdapter;

    /**
     * Backing list for the money log adapter; only one of the two adapters is created per
     * instance, chosen by tabType.
     */
    private List<FunDetails> funDetailses = new ArrayList<>();
    private List<WithdrawalsBean> mWithdrawalsBeanList = new ArrayList<>();
    /**
     * Read from the TabType argument; without arguments it stays null and the tabType.equals
     * checks throw NullPointerException, so TabType must be supplied.
     */
    private String tabType;

    @Override
    protected int getLayoutResource() {
        return R.layout.home_tabinfo_rv;
    }

    @Override
    public void initObject() {
        // Runs before any mPresenter call in this method.
        setMVP();
        if (getArguments() != null) {
            tabType = getArguments().getString("TabType");
        }
        // The loading state stays until setFunDetailsList or setWithdrawalsBean hides it.
        emptyLayout.setErrorType(EmptyLayout.LOADING_);
        if (tabType.equals("MoneyLog")) {
            recycler_view.setLayoutManager(new LinearLayoutManager(mContext));
            mFunDetailsAdapter = new FunDetailsAdapter(mContext, R.layout.integral_list_item1, funDetailses);

            recycler_view.setAdapter(mFunDetailsAdapter);
            // The first page uses whatever start and limit hold when the fragment initializes,
            // both sent as strings.
            mPresenter.FundDetails("MoneyLog", CacheConfig.getInst().getAccount(), start + "", limit + "");
        } else {
            recycler_view.setLayoutManager(new LinearLayoutManager(mContext));

            mWithdrawalsListAdapter = new WithdrawalsListAdapter(mContext, R.layout.integral_list_item1, mWithdrawalsBeanList);
            recycler_view.setAdapter(mWithdrawalsListAdapter);
            // The withdraw branch calls the presenter's Moeny method rather than FundDetails,
            // always with the fixed "WithdrawLog" tag.
            mPresenter.Moeny("WithdrawLog", CacheConfig.getInst().getAccount(), start + "", limit + "");
        }

    }

    @Override
    protected void initView(View v) {

        recycler_view = (IRecyclerView) v.findViewById(R.id.rv);
        emptyLayout = (EmptyLayout) v.findViewById(R.id.mEmpeyLayout);
    }

    @Override
    public void initEvents() {
        recycler_view.setOnLoadMoreListener(this);
        recycler_view.setOnRefreshListener(this);
    }

    @Override
    public void OnClickEvents(View v) {

    }

    @Override
    public void setFunDetailsList(List<FunDetails> funDetailsList) {
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // On a refresh the page replaces the whole list and the spinner stops; otherwise a
        // non-empty page is appended below the rows already shown.
        if (isRefresh) {
            mFunDetailsAdapter.replaceAll(funDetailsList);
            recycler_view.setRefreshing(false);
            recycler_view.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        } else {
            // An empty load-more page changes nothing here, so the footer keeps the LOADING status
            // that onLoadMore set.
            if (funDetailsList.size() > 0) {
                recycler_view.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                mFunDetailsAdapter.addAll(funDetailsList);
            }

        }

    }

    @Override
    public void setWithdrawalsBean(List<WithdrawalsBean> mWithdrawalsBean) {

        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if (isRefresh) {

            mWithdrawalsListAdapter.replaceAll(mWithdrawalsBean);
            recycler_view.setRefreshing(false);
            recycler_view.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);

        } else {
            if (mWithdrawalsBean.size() > 0) {
                recycler_view.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                mWithdrawalsListAdapter.addAll(mWithdrawalsBean);
            }
        }

    }

    @Override
    public void setNoData() {

        // An empty result is handled per mode: on refresh the list is cleared and the empty layout
        // shows NO_DATA, while on load-more only the footer switches to THE_END and the loaded
        // rows stay.
        if (isRefresh) {
            if (tabType.equals("MoneyLog")) {
                mFunDetailsAdapter.replaceAll(new ArrayList<FunDetails>());
            } else {
                mWithdrawalsListAdapter.replaceAll(new ArrayList<WithdrawalsBean>());
            }
            recycler_view.setRefreshing(false);
            emptyLayout.setErrorType(EmptyLayout.NO_DATA);
        } else {
            recycler_view.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
        }
    }

    @Override
    public void onRefresh() {
        // start is reset and isRefresh is set before the request, so the reply replaces the list
        // instead of being appended.
        start = 0;
        isRefresh = true;
        if (tabType.equals("MoneyLog")) {
            mPresenter.FundDetails(tabType, CacheConfig.getInst().getAccount(), start + "", limit + "");
        } else {
            mPresenter.Moeny("WithdrawLog", CacheConfig.getInst().getAccount(), start + "", limit + "");
        }
        recycler_view.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);

    }


    @Override
    public void onLoadMore(View loadMoreView) {
        isRefresh = false;
        // Advances by a fixed 20 whatever limit is, e.g. start goes 0, 20, 40 on successive
        // load-mores.
        start += 20;
        // LOADING stays until a non-empty page sets GONE or setNoData sets THE_END.
        recycler_view.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        if (tabType.equals("MoneyLog")) {
            mPresenter.FundDetails("MoneyLog", CacheConfig.getInst().getAccount(), start + "", limit + "");
        } else {
            mPresenter.Moeny("WithdrawLog", CacheConfig.getInst().getAccount(), start + "", limit + "");
        }
    }
}
