/*
 * Lists the fans of the brand whose id is in the shared cache, filtered through two drop-down
 * popups, one for a match type and one for sex. The initial load, pull to refresh and each filter
 * change all send the same presenter request: cached account and brand id plus the current type
 * and sex. The presenter answers through setBrandUser, setNoData or setOnError. The two filter
 * buttons toggle the popups, opening one closes the other, and back closes an open popup before
 * leaving the screen.
 */
package com.ixvovel.mobile.main.ixvovel.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.main.ixvovel.adapter.BrandUserAdapter;
import com.ixvovel.mobile.main.ixvovel.bean.BrandUser;
import com.ixvovel.mobile.main.ixvovel.bean.BrandUserScan;
import com.ixvovel.mobile.main.ixvovel.contract.BrandUserContract;
import com.ixvovel.mobile.main.ixvovel.model.BrandUserModel;
import com.ixvovel.mobile.main.ixvovel.presenter.BrandUserPersenter;
import com.ixvovel.mobile.main.user.activity.PersonalInfoActivity1;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.utils.ContentUtils;
import com.ixvovel.mobile.view.CommPopupWindow;
import com.ixvovel.mobile.view.EmptyLayout;
import com.selredex.lcommon.recyclerview.listener.OnItemClickListener;
import com.selredex.lcommon.utils.StringUtil;
import com.selredex.lcommon.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class BrandUserActivity extends BaseActivity<BrandUserPersenter, BrandUserModel> implements BrandUserContract.View, OnRefreshListener {

    private LinearLayout btn_screen, btn_screen_sex;
    private IRecyclerView rv;
    /**
     * selectStr1 and selectStr2 are the titles marked as chosen when a popup reopens; type and sex
     * are the values sent with each request, starting at whole and null.
     */
    private String selectStr1 = "品味相投";
    private String selectStr2 = "不限";
    private String type = "whole";
    private String sex = null;
    private TextView tv_saixuan, tv_sex;
    private CommPopupWindow window1, window2;
    private BrandUserAdapter mBrandUserAdapter;
    private EmptyLayout emptyLayout;
    private List<BrandUser> mBrandUsers = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_brand_user;
    }

    @Override
    public void initView() {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitle("品牌粉丝");
        rv = (IRecyclerView) findViewById(R.id.brand_user_rv);
        btn_screen = (LinearLayout) findViewById(R.id.btn_screen);
        btn_screen_sex = (LinearLayout) findViewById(R.id.btn_screen_sex);
        tv_saixuan = (TextView) findViewById(R.id.tv_saixuan);
        tv_sex = (TextView) findViewById(R.id.tv_sex);
        emptyLayout = (EmptyLayout) findViewById(R.id.mEmpeyLayout);
    }

    @Override
    public void initEvents() {
        rv.setOnRefreshListener(this);
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btn_screen.setOnClickListener(this);
        btn_screen_sex.setOnClickListener(this);
        // window1 and window2 are created in initPopupWindow, called from initObject, so this
        // registration needs initObject to have run first.
        window1.setOnPopupWindowItemClick(new CommPopupWindow.onPopupWindowItemClick() {
            @Override
            public void setOnItemClcik(BrandUserScan mBrandUserScan) {
                // Keeps both the shown title and the request value, reloads with the new type
                // while keeping the current sex filter, then closes the popup through the toggle.
                selectStr1 = mBrandUserScan.getTitle();
                type = mBrandUserScan.getValue();
                tv_saixuan.setText(mBrandUserScan.getTitle());
                mPresenter.getBrandUser(CacheConfig.getInst().getAccount(), CacheConfig.getInst().getBrandId(), type, sex);

                canclePopupWindow1();
            }
        });
        window2.setOnPopupWindowItemClick(new CommPopupWindow.onPopupWindowItemClick() {
            @Override
            public void setOnItemClcik(BrandUserScan mBrandUserScan) {
                // Same as the first popup but for sex; the type chosen earlier stays in the new
                // request.
                selectStr2 = mBrandUserScan.getTitle();
                sex = mBrandUserScan.getValue();
                tv_sex.setText(mBrandUserScan.getTitle());
                mPresenter.getBrandUser(CacheConfig.getInst().getAccount(), CacheConfig.getInst().getBrandId(), type, sex);

                canclePopupWindow2();
            }
        });
    }

    @Override
    public void onClickEvent(View v) {
        // Each filter button hides the other popup if it is open, then toggles its own, so opening
        // one never leaves the other showing.
        if (v == btn_screen) {
            if (window2.isShowing()) {
                window2.outPopupWindow();
            }
            canclePopupWindow1();
        } else if (v == btn_screen_sex) {
            if (window1.isShowing()) {
                window1.outPopupWindow();
            }
            canclePopupWindow2();
        }
    }

    @Override
    public void initObject() {
        setMVP();
        mPresenter.getBrandUser(CacheConfig.getInst().getAccount(), CacheConfig.getInst().getBrandId(), type, sex);
        initPopupWindow();
        // The adapter is built over mBrandUsers, the list that setNoData later passes back to
        // replaceAll.
        mBrandUserAdapter = new BrandUserAdapter(mContext, R.layout.brand_user_list_item, mBrandUsers);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(mBrandUserAdapter);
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
    public void setBrandUser(List<BrandUser> mBrandUsers) {
        // Stops the pull-to-refresh spinner and hides the empty view before the new list is shown.
        rv.setRefreshing(false);
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        mBrandUserAdapter.replaceAll(mBrandUsers);
        // The click listener is set again on every result; a tap stores the user's account id in
        // the shared cache and opens PersonalInfoActivity1 with no extras.
        mBrandUserAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                BrandUser brandUser = (BrandUser) o;
                CacheConfig.getInst().saveUserAccount(brandUser.getAccount_id());
                startActivity(PersonalInfoActivity1.class, null);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });
    }

    @Override
    public void setNoData() {
        rv.setRefreshing(false);
        emptyLayout.setErrorType(EmptyLayout.NO_DATA);
        // mBrandUsers is the list the adapter holds, so replacing it with itself clears the list.
        mBrandUserAdapter.replaceAll(mBrandUsers);
    }

    @Override
    public void setOnError() {
        rv.setRefreshing(false);
        // On error only the network error view is switched on; the shown list is left as it was.
        emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    private void initPopupWindow() {
        window1 = new CommPopupWindow(mContext, ContentUtils.getBrandUserScreenList(), true);
        window2 = new CommPopupWindow(mContext, ContentUtils.getBrandUserSex(), true);
    }

    /**
     * Toggles the first popup: when open it is hidden and the arrow goes back to the down icon;
     * when closed the last chosen title is marked, the arrow turns to the up icon and the popup
     * drops down below btn_screen.
     */
    private void canclePopupWindow1() {
        if (window1.isShowing()) {
            tv_saixuan.setCompoundDrawables(null, null,
                    StringUtil.getDrawable(mContext, R.mipmap.xialajiantou_ppyh_cli), null);
            window1.outPopupWindow();
        } else {
            window1.setSelectTitle(selectStr1);
            tv_saixuan.setCompoundDrawables(null, null,
                    StringUtil.getDrawable(mContext, R.mipmap.shanglajiantou_ppyh_cli), null);
            window1.showAsDropDown(btn_screen);
        }
    }

    /**
     * Same toggle for the sex popup with its own arrow icons, also anchored below btn_screen.
     */
    private void canclePopupWindow2() {
        if (window2.isShowing()) {
            tv_sex.setCompoundDrawables(null, null,
                    StringUtil.getDrawable(mContext, R.mipmap.xialajiantou_fl), null);
            window2.outPopupWindow();
        } else {
            window2.setSelectTitle(selectStr2);
            tv_sex.setCompoundDrawables(null, null,
                    StringUtil.getDrawable(mContext, R.mipmap.shanglajiantou_fl), null);
            window2.showAsDropDown(btn_screen);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes whichever popup is open, checking the first before the second, and
        // restores its arrow; only when both are closed does it finish the activity.
        if (window1.isShowing()) {
            tv_saixuan.setCompoundDrawables(null, null,
                    StringUtil.getDrawable(mContext, R.mipmap.xialajiantou_ppyh_cli), null);
            window1.outPopupWindow();
        } else if (window2.isShowing()) {
            tv_sex.setCompoundDrawables(null, null,
                    StringUtil.getDrawable(mContext, R.mipmap.xialajiantou_fl), null);
            window2.outPopupWindow();
        } else {
            finish();
        }
    }

    @Override
    public void onRefresh() {
        // Repeats the request with the current filters, so the chosen type and sex carry over a
        // refresh.
        mPresenter.getBrandUser(CacheConfig.getInst().getAccount(), CacheConfig.getInst().getBrandId(), type, sex);
    }
}
