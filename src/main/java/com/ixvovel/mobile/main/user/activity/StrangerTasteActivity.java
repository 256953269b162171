/*
 * Shows a paged, pull-to-refresh list of other users that can be narrowed by age and sex from a
 * right-side drawer or by a keyword search, and lets the user follow or unfollow each one. Most
 * list loads go through mPresenter.getStranger with the shared requestBean. The isRefresh and
 * start fields, set before each call, decide whether setStranger or noData replaces the list or
 * extends it. The drawer swaps two fragments through initDrawFragment and hideDrawFragment, and
 * filter choices come back over EventBus into onParm1ClickEvent. The first load waits for
 * coarse-location permission and a successful location fix.
 */
package com.ixvovel.mobile.main.user.activity;

import android.Manifest;
import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.main.login.bean.AreaBean;
import com.ixvovel.mobile.main.user.adapter.StrangerAdapter;
import com.ixvovel.mobile.main.user.bean.ContactBean;
import com.ixvovel.mobile.main.user.bean.ScreenBean;
import com.ixvovel.mobile.main.user.bean.StrangerBean;
import com.ixvovel.mobile.main.user.bean.StrangerRequestBean;
import com.ixvovel.mobile.main.user.bean.UserInfoReponseBean;
import com.ixvovel.mobile.main.user.contract.StrangerScreenContract;
import com.ixvovel.mobile.main.user.fragment.StrangerScreen1Fragment;
import com.ixvovel.mobile.main.user.fragment.StrangerScreen2Fragment;
import com.ixvovel.mobile.main.user.model.StrangerScreenModel;
import com.ixvovel.mobile.main.user.presenter.StrangerScreenPresenter;
import com.ixvovel.mobile.utils.AMapLocationUtil;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.utils.EventMessage;
import com.ixvovel.mobile.view.EmptyLayout;
import com.selredex.lcommon.recyclerview.listener.OnItemClickListener;
import com.selredex.lcommon.utils.LogUtil;
import com.selredex.lcommon.utils.ToastUtils;
import com.selredex.lcommon.view.TitleBar;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

public class StrangerTasteActivity extends BaseActivity<StrangerScreenPresenter, StrangerScreenModel> implements StrangerScreenContract.View, OnRefreshListener, OnLoadMoreListener {
    private EditText et_search;

    private IRecyclerView rv;

    private DrawerLayout drawer_layout;

    private EmptyLayout mEmpeyLayout;
    private FrameLayout frame_layout;
    /**
     * One FragmentManager is shared by every drawer transaction in this class.
     */
    FragmentManager fm = getSupportFragmentManager();

    private StrangerAdapter mStrangerAdapter;

    /**
     * Backing list handed to the adapter; later results go through the adapter's replaceAll and
     * addAll.
     */
    private List<StrangerBean> mStrangerBeanList = new ArrayList<>();
    /**
     * Rebuilt from scratch by iniRequest, which drops all filters; otherwise it is changed in
     * place, so paging keeps the current filters and coordinates.
     */
    private StrangerRequestBean requestBean;

    /**
     * Fixed list type copied into every request that iniRequest builds.
     */
    private String type = "likes";
    private String age;
    private String regionStr;
    private String sex;
    /**
     * Coordinates are kept as strings and are set only by a successful location fix; iniRequest
     * copies them into each new request, so clearing the filters keeps the location.
     */
    private String mLatitude;
    private String mLongitude;

    private UserInfoReponseBean.Region region = new UserInfoReponseBean.Region();

    private LinearLayout buttom_view;
    private TextView btn_submit;
    private TextView btn_cancel;
    StrangerScreen1Fragment screen1Fragment;
    StrangerScreen2Fragment screen2Fragment;

    @Override
    public int getLayoutId() {
        // Registers with EventBus when the layout is requested, so both @Subscribe methods below
        // get filter events; onDestroy unregisters.
        EventBus.getDefault().register(this);
        return R.layout.activity_stranger_pw2;
    }

    @Override
    public void initView() {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitle("品味相投");
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBar.setRightTv("筛选");
        mTitleBar.setRightTvOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawer_layout.openDrawer(Gravity.END);
            }
        });
        et_search = (EditText) findViewById(R.id.et_search);
        et_search.clearFocus();
        drawer_layout = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer_layout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        frame_layout = (FrameLayout) findViewById(R.id.frame_layout);
        mEmpeyLayout = (EmptyLayout) findViewById(R.id.mEmpeyLayout);
        rv = (IRecyclerView) findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setRefreshEnabled(true);
        rv.setOnRefreshListener(this);
        rv.setLoadMoreEnabled(true);
        rv.setOnLoadMoreListener(this);

        buttom_view = (LinearLayout) findViewById(R.id.buttom_view);
        btn_submit = (TextView) findViewById(R.id.btn_submit);
        btn_cancel = (TextView) findViewById(R.id.btn_cancel);
    }

    @Override
    public void initEvents() {
        drawer_layout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // Each time the drawer opens, the first filter fragment is added if needed and
                // shown.
                initDrawFragment(1);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                // Closing the drawer shows the first fragment again and drops the second, so the
                // next opening starts on the first panel.
                hideDrawFragment(2);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the keyboard's search action runs a search; the keyboard is hidden first
                // through the focused view's window token.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(getCurrentFocus()
                                            .getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                    search();
                }
                // Returning false leaves the editor's default handling of the action in place.
                return false;
            }
        });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Clearing the box returns to the unfiltered list; research resets the filters and
                // reloads the first page.
                if (TextUtils.isEmpty(s)) {
                    research();
                }
            }
        });
        btn_submit.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
    }

    @Override
    public void onClickEvent(View v) {
        // Confirm only calls getSelectedItem on the first fragment and closes the drawer; no
        // request is sent from here.
        if (v == btn_submit) {
            screen1Fragment.getSelectedItem();
            drawer_layout.closeDrawers();
        } else if (v == btn_cancel) {
            // Cancel drops every filter and reloads page one. It then removes the first fragment
            // and nulls it, so the next opening builds a fresh one with no selections.
            iniRequest();
            isRefresh = true;
            start = 0;
            mPresenter.getStranger(requestBean);
            drawer_layout.closeDrawers();
            FragmentTransaction ft = fm.beginTransaction();
            ft.remove(screen1Fragment);
            ft.commit();
            screen1Fragment = null;
        }
    }

    /**
     * Sends the trimmed text to strangerSearch, a separate presenter call that does not use
     * requestBean, start or isRefresh; blank or whitespace-only input shows a toast instead.
     */
    private void search() {
        String searchContext = et_search.getText().toString().trim();
        if (TextUtils.isEmpty(searchContext)) {
            ToastUtils.show(mContext, "输入框为空，请输入", Toast.LENGTH_LONG);
        } else {
            mPresenter.strangerSearch(searchContext);
        }
    }

    /**
     * Same reload as Cancel: fresh request with no filters, replace mode, offset 0.
     */
    private void research() {
        iniRequest();
        isRefresh = true;
        start = 0;
        mPresenter.getStranger(requestBean);
    }

    /**
     * 初始化侧边栏
     *
     * @param flag
     */
    public void initDrawFragment(int flag) {
        // Both branches share one transaction committed at the end. With flag 1 the first fragment
        // is created lazily and added only when not yet added, so reopening the drawer does not
        // add it twice.
        FragmentTransaction ft = fm.beginTransaction();
        if (flag == 1) {
            if (screen1Fragment == null) {
                screen1Fragment = new StrangerScreen1Fragment();
            }
            if (!screen1Fragment.isAdded()) {
                ft.add(R.id.frame_layout, screen1Fragment);
            }
            ft.show(screen1Fragment);
            if (screen1Fragment != null) {
                screen1Fragment.tabIndex = 2;
            }
        }
        if (flag == 2) {
            // Opening the second panel hides the bottom confirm/cancel bar; hideDrawFragment(2)
            // brings it back.
            buttom_view.setVisibility(View.GONE);
            if (screen2Fragment == null) {
                screen2Fragment = new StrangerScreen2Fragment();
            }
            screen2Fragment.tabIndex = 1;
            // This hides the first fragment in its own transaction, committed before the one that
            // adds the second fragment.
            hideDrawFragment(1);
            ft.add(R.id.frame_layout, screen2Fragment);
            ft.show(screen2Fragment);
        }
        ft.commit();
    }

    /**
     * 隐藏侧边栏
     *
     * @param flag
     */
    public void hideDrawFragment(int flag) {
        // With flag 1 the first fragment is only hidden and keeps its state. With flag 2 the
        // bottom bar and first fragment come back, and the second fragment is removed and nulled
        // so it is rebuilt next time.
        FragmentTransaction ft = fm.beginTransaction();
        if (flag == 1) {
            ft.hide(screen1Fragment);
        }
        if (flag == 2) {
            buttom_view.setVisibility(View.VISIBLE);
            if (screen1Fragment != null) {
                ft.show(screen1Fragment);
            }
            if (screen2Fragment != null) {
                ft.remove(screen2Fragment);
                screen2Fragment = null;
            }
        }
        ft.commit();
    }

    /**
     * 处理筛选的年龄和性别
     *
     * @param msg
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onParm1ClickEvent(EventMessage msg) {
        // Both subscribers receive every EventMessage, so each one filters on its own code; this
        // one handles only STRANGER_PARM1 click messages.
        if (EventMessage.STRANGER_PARM1 == msg.code && msg.msg.equals(EventMessage.MSG_CLICK)) {
            // The payload is read by position: index 0 gives the age id and index 2 the sex id;
            // index 1 is not read. A null entry leaves the earlier value in place.
            List<ScreenBean.ScreenItemBean> list = (List<ScreenBean.ScreenItemBean>) msg.data;
            if (list.get(0) != null) {
                age = list.get(0).get_id();
            }
            if (list.get(2) != null) {
                sex = list.get(2).get_id();
            }
            // A reload happens only if at least one filter is non-empty; for example, age "2" with
            // sex "" still sends a request, but all-empty values leave the list as it is.
            if (!TextUtils.isEmpty(age) || !TextUtils.isEmpty(regionStr) || !TextUtils.isEmpty(sex)) {
                requestBean.setAgelevel(age);
                requestBean.setSex(sex);
                isRefresh = true;
                start = 0;
                // The offset is reset on both the field and the bean, because onLoadMore builds
                // the next offset from the field.
                requestBean.setStart(0);
                LogUtil.showLog("msg===>" + requestBean.toString());
                mPresenter.getStranger(requestBean);
            }
        }
    }

    /**
     * 隐藏地域侧边栏
     *
     * @param msg
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackClickEvent(EventMessage msg) {
        // Sent by the second drawer panel to go back to the first panel without closing the
        // drawer.
        if (EventMessage.STRANGER_HIDE_AREA == msg.code && msg.msg.equals(EventMessage.MSG_CLICK)) {
            hideDrawFragment(2);
        }
    }

    @Override
    public void initObject() {
        // iniRequest must run before anything can touch requestBean; the location callback and
        // refresh both change it in place.
        iniRequest();
        setMVP();
        mStrangerAdapter = new StrangerAdapter(mContext, R.layout.stranger_list_item, mStrangerBeanList);
        mStrangerAdapter.isShowLocal = true;
        rv.setAdapter(mStrangerAdapter);
        // The list is first loaded only after permission is granted and a fix succeeds; if
        // permission is denied, only a toast is shown and no load is made here.
        RxPermissions.getInstance(this)
                .request(Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            mapLocationUtil = new AMapLocationUtil(StrangerTasteActivity.this, new AMapLocationListener() {
                                @Override
                                public void onLocationChanged(AMapLocation amapLocation) {
                                    if (amapLocation != null) {
                                        StringBuffer sb = new StringBuffer();
                                        // Error code 0 is a successful fix in the AMap location
                                        // API; any other code shows a retry toast.
                                        if (amapLocation.getErrorCode() == 0) {
                                            strCity = amapLocation.getCity(); //获取城市
                                            strDistrict = amapLocation.getDistrict();//获取区县
                                            strAoiName = amapLocation.getAoiName();//获取周边信息
                                            mLongitude = amapLocation.getLongitude() + ""; //获取经度
                                            mLatitude = amapLocation.getLatitude() + "";//获取纬度
                                            requestBean.setLongitude(mLongitude);
                                            requestBean.setLatitude(mLatitude);
                                            // First list load, now carrying the coordinates.
                                            mPresenter.getStranger(requestBean);

                                            LogUtil.showLog("TAG", "mLongitude---mLatitude--->" + amapLocation.getLongitude() + "--" + amapLocation.getLatitude());
                                        } else {
                                            //错误信息
                                            ToastUtils.show(mContext, "定位失败，请重试", Toast.LENGTH_LONG);
                                        }
                                        // Stops after the first non-null result, so one fix is
                                        // taken; later refreshes reuse the stored coordinates.
                                        mapLocationUtil.stopLocation();
                                    } else {
                                        ToastUtils.show(mContext, "定位失败，请重试", Toast.LENGTH_LONG);
                                    }
                                }
                            });
                        } else {
                            ToastUtils.show(mContext, "你拒绝了权限！请到“权限设置”中开启", Toast.LENGTH_LONG);
                        }
                    }
                });
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        start = 0;
        requestBean.setStart(start);
        mPresenter.getStranger(requestBean);
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        isRefresh = false;
        // Moves the offset forward by one page of limit; for example, with limit 20 the next pages
        // start at 20, then 40.
        start = start + limit;
        rv.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        requestBean.setStart(start);
        mPresenter.getStranger(requestBean);
    }

    @Override
    public void setScreenList(List<ScreenBean> screenList) {

    }

    @Override
    public void setAreaList(List<AreaBean> areaList) {

    }

    @Override
    public void setStranger(List<StrangerBean> strangerBeen, boolean hasRefresh) {
        mEmpeyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // A page shorter than 20 is taken as the last one and turns load-more off; a full page
        // turns it back on.
        rv.setLoadMoreEnabled(strangerBeen.size() >= 20);
        rv.setRefreshing(false);
        rv.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        // isRefresh is set by whoever sent the request and chooses replace versus append; an empty
        // appended page is skipped.
        if (isRefresh) {
            mStrangerAdapter.replaceAll(strangerBeen);
        } else {
            if (strangerBeen.size() > 0) {
                mStrangerAdapter.addAll(strangerBeen);
            }
        }
        // Both listeners are set again on every result, replacing the earlier ones.
        mStrangerAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                StrangerBean brandFriend = (StrangerBean) o;
                // The tapped user's account id goes into CacheConfig, and PersonalInfoActivity1 is
                // opened with no extras.
                CacheConfig.getInst().saveUserAccount(brandFriend.getAccount_id());
                startActivity(PersonalInfoActivity1.class, null);

            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });
        mStrangerAdapter.setmOnFollowItemClickLisenter(new StrangerAdapter.OnFollowItemClickLisenter() {
            @Override
            public void setFollow(StrangerBean bean) {
                // isfollow 0 sends follow; any other value sends the unfollow call. follwOk then
                // reloads.
                if (bean.getIsfollow() == 0) {
                    mPresenter.follow(bean.getAccount_id());
                } else {
                    mPresenter.cnacelFollow(bean.getAccount_id());
                }
            }
        });
    }

    @Override
    public void setStrangerContacts(List<ContactBean> strangerContacts, boolean hasRefresh) {

    }

    @Override
    public void follwOk() {
        // After follow or unfollow the list is reloaded from the first page, keeping its filters.
        onRefresh();
    }

    @Override
    public void noData() {
        // An empty first page clears the list and shows the no-data view; an empty later page only
        // switches the footer to its end state.
        if (isRefresh) {
            rv.setRefreshing(false);
            mStrangerAdapter.clear();
            mEmpeyLayout.setNoDataString(EmptyLayout.SHAISUAN);
            mEmpeyLayout.setErrorType(EmptyLayout.NO_DATA);
        } else {
            rv.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            rv.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
        }
    }

    @Override
    public void setError() {
        mEmpeyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mapLocationUtil exists only if the location permission was granted.
        if (mapLocationUtil != null) {
            mapLocationUtil.destroyLocation();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Resets all filter fields and builds a request for offset 0 with the fixed type, the stored
     * coordinates and null in the fourth position.
     */
    private void iniRequest() {
        age = "";
        sex = "";
        regionStr = "";
        region = new UserInfoReponseBean.Region();
        requestBean = new StrangerRequestBean(CacheConfig.getInst().getAccount(), type, age, null, sex, mLongitude, mLatitude, 0);
    }

    /**
     * Created inside the permission callback in initObject.
     */
    private AMapLocationUtil mapLocationUtil;
    String strCity;
    String strDistrict;
    String strAoiName;
}
