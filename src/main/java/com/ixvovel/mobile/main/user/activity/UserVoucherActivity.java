/*
 * Shows the user's coupon list, pages it through the presenter, and opens detail, gift, consume
 * and record screens from it. The shared fields type, start and isRefresh decide what each
 * getCouponList request fetches and how the answer is applied. setUserVoucher and setNoData read
 * isRefresh to either replace the list or append to it. A refresh, a tab change and the String
 * events all reset start to 0 and set isRefresh before requesting. Load-more clears isRefresh and
 * moves start forward. The EventBus registration made in getLayoutId is undone in onDestroy.
 */
package com.ixvovel.mobile.main.user.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.im.bean.VoucherMsgBean;
import com.ixvovel.mobile.main.user.adapter.VoucherAdapter;
import com.ixvovel.mobile.main.user.bean.CouponBean;
import com.ixvovel.mobile.main.user.contract.UserVoucherContract;
import com.ixvovel.mobile.main.user.model.UserVoucherModel;
import com.ixvovel.mobile.main.user.presenter.UserVoucherPresenter;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.view.EmptyLayout;
import com.selredex.lcommon.recyclerview.listener.OnItemClickListener;
import com.selredex.lcommon.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 我的品牌币页面
 */
public class UserVoucherActivity extends BaseActivity<UserVoucherPresenter, UserVoucherModel> implements UserVoucherContract.View, OnRefreshListener, OnLoadMoreListener {
    private TabLayout tab_tool;
    private IRecyclerView rv_list;
    private VoucherAdapter adapter;
    private EmptyLayout emptyLayout;
    private TextView btn_1, btn_2, btn_3, btn_4;
    /**
     * Backing list given to the adapter when it is created; setNoData hands it back to the adapter
     * on an empty refresh.
     */
    private List<CouponBean> mVoucherBeans = new ArrayList<>();
    /**
     * Selects the list to fetch: "1" for the first tab and "0" for any other tab. It starts at "1"
     * to match the tab that initView selects.
     */
    private String type = "1";
    /**
     * True when the screen is opened for sending: no tabs or menu icon are shown, and the flag is
     * passed on to the gift screen.
     */
    private boolean isSend;
    /**
     * Only passed on to the gift screen; every list request uses the cached account instead.
     */
    private String account;

    @Override
    public int getLayoutId() {
        // Extras are read here because initView checks isSend to decide whether to build the tabs.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isSend = bundle.getBoolean("isSend");
            account = bundle.getString("account");
        }
        // Registered for the VoucherMsgBean and String subscribers below.
        EventBus.getDefault().register(this);
        return R.layout.activity_user_voucher;
    }

    @Override
    public void initView() {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitle("品牌币");
        tab_tool = (TabLayout) findViewById(R.id.tab_tool);
        // In send mode the tab bar is hidden, so type stays "1" and every item click leads to the
        // gift screen.
        if (!isSend) {
            tab_tool.addTab(tab_tool.newTab().setText(R.string.convertibility), true);
            tab_tool.addTab(tab_tool.newTab().setText(R.string.consumable), false);
            tab_tool.setVisibility(View.VISIBLE);
            mTitleBar.setRightButtonImage(R.drawable.more_ppq);
        } else {
            tab_tool.setVisibility(View.GONE);
        }

        rv_list = (IRecyclerView) findViewById(R.id.rv_list);

        rv_list.setLayoutManager(new LinearLayoutManager(mContext));

        rv_list.setRefreshEnabled(true);
        rv_list.setOnRefreshListener(this);
        rv_list.setOnLoadMoreListener(this);

        emptyLayout = (EmptyLayout) findViewById(R.id.mEmpeyLayout);
    }

    @Override
    public void initEvents() {
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBar.setRightButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup menu is anchored to the title bar's right icon.
                setRightButtom(mTitleBar.getIv_right());
            }
        });
        tab_tool.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The mapping depends on the tab's displayed text; any other text, including the
                // second tab's, selects type "0".
                if (tab.getText().toString().equals("已兑换")) {
                    type = "1";
                } else {
                    type = "0";
                }
                // Switching tabs restarts paging from the first page and replaces the list.
                start = 0;
                isRefresh = true;
                mPresenter.getCouponList(CacheConfig.getInst().getAccount(), type, start, limit);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public void onClickEvent(View v) {

    }

    @Override
    public void initObject() {
        setMVP();
        adapter = new VoucherAdapter(mContext, R.layout.layout_voucher_user_item, mVoucherBeans);
        rv_list.setAdapter(adapter);

        // The loading view stays up until the first answer hides it or replaces it with the
        // no-data view.
        emptyLayout.setErrorType(EmptyLayout.LOADING_);
        mPresenter.getCouponList(CacheConfig.getInst().getAccount(), type, start, limit);

        adapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                CouponBean couponBean = (CouponBean) o;
                Bundle bundle = new Bundle();
                bundle.putParcelable("couponBean", couponBean);
                // Items from the "1" list go to the gift screen along with the send flag and
                // account; all other items go to the consume screen with only the coupon.
                if (type.equals("1")) {
                    bundle.putBoolean("isSend", isSend);
                    bundle.putString("account", account);
                    startActivity(VoucherGiftActivity.class, bundle);
                } else {
                    startActivity(VoucherConsumeActivity.class, bundle);
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });

    }

    @Override
    public void setUserVoucher(List<CouponBean> list) {
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // A refresh stops the spinner, swaps in the new page and hides the footer, so stale rows
        // from another tab or an older load are dropped.
        if (isRefresh) {
            rv_list.setRefreshing(false);
            adapter.replaceAll(list);
            rv_list.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        } else {
            // An empty page on load-more changes nothing here and leaves the footer as it was.
            if (list.size() > 0) {
                rv_list.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                adapter.addAll(list);
            }
        }
    }

    @Override
    public void getCodeOk() {

    }

    @Override
    public void exchangeCouponOk() {

    }

    @Override
    public void setNoData() {
        // An empty refresh shows the no-data view. An empty load-more instead marks the footer as
        // the end of the list.
        if (isRefresh) {
            adapter.replaceAll(mVoucherBeans);
            rv_list.setRefreshing(false);
            emptyLayout.setErrorType(EmptyLayout.NO_DATA);
        } else {
            rv_list.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
        }
    }

    @Override
    public void onRefresh() {
        start = 0;
        isRefresh = true;
        mPresenter.getCouponList(CacheConfig.getInst().getAccount(), type, start, limit);
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        isRefresh = false;
        // The offset grows by a fixed 20 per page, so after two load-mores start is 40, whatever
        // limit holds.
        start = start + 20;
        mPresenter.getCouponList(CacheConfig.getInst().getAccount(), type, start, limit);
    }

    private void setRightButtom(View parent) {
        // A new view and popup are built on each tap, so the buttons are looked up again every
        // time.
        View view = LayoutInflater.from(this).inflate(R.layout.voucher_popwindow, null);
        final PopupWindow popWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // The semi-transparent background, together with focusable and outside-touchable, lets a
        // tap outside the popup close it.
        popWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#80000000")));
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(true);
        popWindow.update();
        // Dropped 50 pixels below the anchor, with no horizontal shift.
        popWindow.showAsDropDown(parent, 0, 50);

        btn_1 = (TextView) view.findViewById(R.id.btn_1);
        btn_2 = (TextView) view.findViewById(R.id.btn_2);
        btn_3 = (TextView) view.findViewById(R.id.btn_3);
        btn_4 = (TextView) view.findViewById(R.id.btn_4);

        // Buttons 1 and 4 open the exchange records, with voucherType "1" and "2".
        btn_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("voucherType", "1");
                startActivity(VoucherRecordExchangeActivity.class, bundle);
            }
        });
        // Buttons 2 and 3 open the gift records, with recordType "1" and "0".
        btn_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("recordType", "1");
                startActivity(VoucherRecordGiftActivity.class, bundle);
            }
        });
        btn_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("recordType", "0");
                startActivity(VoucherRecordGiftActivity.class, bundle);
            }
        });
        btn_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("voucherType", "2");
                startActivity(VoucherRecordExchangeActivity.class, bundle);
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(VoucherMsgBean event) {
        // Hands the event back to the caller as the "voucherInfo" result and closes this screen.
        if (event != null) {
            Intent intent = new Intent();
            intent.putExtra("voucherInfo", event);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Subscribe
    public void onPayOkEvent(String msg) {
        // Only the consumable list is reloaded after a payment, and it reloads from the first
        // page, replacing the list.
        if (msg != null && msg.equals("PayOk") && type.equals("0")) {
            start = 0;
            isRefresh = true;
            mPresenter.getCouponList(CacheConfig.getInst().getAccount(), type, start, limit);
        }
    }
    /**
     * Both String subscribers receive every posted String. This one reacts to "voucher" by
     * reloading the current tab from the first page.
     */
    @Subscribe
    public void onEvent1(String msg) {
        if (msg.equals("voucher")){
            start = 0;
            isRefresh = true;
            mPresenter.getCouponList(CacheConfig.getInst().getAccount(), type, start, limit);
        }
    }
}
