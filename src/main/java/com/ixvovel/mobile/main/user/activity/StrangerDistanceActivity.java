/*
 * Shows a paged list of nearby people. Once the coarse-location permission is granted, one
 * location fix puts longitude and latitude into a StrangerRequestBean. The presenter sends that
 * request with type "distance", and results come back through setStranger, noData and setError.
 * The shared requestBean, with the inherited isRefresh and start fields, holds the filter and
 * paging state: refresh, filter changes and cancel reset start to 0 and mark the next result as a
 * replacement, while load-more advances start and appends. A right-hand drawer, opened only from
 * the title bar, swaps a filter fragment and a region fragment, and filter choices arrive as
 * EventBus messages. initView must run before initEvents and initObject, which use the views it
 * looks up.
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

/**
 * 附近的人
 */
public class StrangerDistanceActivity extends BaseActivity<StrangerScreenPresenter, StrangerScreenModel> implements StrangerScreenContract.View, OnRefreshListener, OnLoadMoreListener {
    /**
     * Filter fragment. It is created lazily when the drawer opens and kept across submits, so its
     * selection survives; cancel removes it and sets it back to null.
     */
    StrangerScreen1Fragment screen1Fragment;
    /**
     * Region fragment. It is added only by initDrawFragment(2), and hideDrawFragment(2) removes it
     * and sets it to null, so each opening builds a new instance.
     */
    StrangerScreen2Fragment screen2Fragment;
    private DrawerLayout drawer_layout;
    private FrameLayout frame_layout;
    private LinearLayout buttom_view;
    private TextView btn_submit, btn_cancel;
    private EditText et_search;
    /**
     * Passed into every request that iniRequest builds.
     */
    private String type = "distance";
    /**
     * Coordinate strings stay null until the first successful fix. iniRequest copies them into
     * each new request, so resetting the filters after a fix keeps the location.
     */
    private String mLongitude;
    private String mLatitude;
    private EmptyLayout mEmpeyLayout;
    private IRecyclerView rv;
    private StrangerAdapter mStrangerAdapter;
    private List<StrangerBean> mStrangerBeanList = new ArrayList<StrangerBean>();
    /**
     * Replaced by iniRequest, changed in place by the filter event, paging and the location fix,
     * then passed to every getStranger call.
     */
    private StrangerRequestBean requestBean;
    private String age;
    private String sex;
    private UserInfoReponseBean.Region region = new UserInfoReponseBean.Region();
    private String regionStr;
    /**
     * All fragment transactions in this activity start from this one manager.
     */
    FragmentManager fm = getSupportFragmentManager();
    /**
     * Created only after the location permission is granted, so it can still be null at onDestroy.
     */
    private AMapLocationUtil mapLocationUtil;
    String strCity;
    String strDistrict;
    String strAoiName;
    @Override
    public int getLayoutId() {
        // Registered while the layout id is being returned; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        return R.layout.activity_stranger_distance;
    }

    @Override
    public void initView() {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);

        mTitleBar.setTitle("附近的人");
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mTitleBar.setRightTv("筛选");
        // The drawer is locked closed, so this button is the only way to open it.
        mTitleBar.setRightTvOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawer_layout.openDrawer(Gravity.END);
            }
        });

        et_search = (EditText) findViewById(R.id.et_search);
        et_search.clearFocus();

        drawer_layout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // LOCK_MODE_LOCKED_CLOSED stops swipe gestures from opening the drawer, while openDrawer
        // still works from code.
        drawer_layout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        frame_layout = (FrameLayout) findViewById(R.id.frame_layout);

        mEmpeyLayout = (EmptyLayout) findViewById(R.id.mEmpeyLayout);
        rv = (IRecyclerView) findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        // Refresh and load-more both call back into this activity, which drives paging through
        // start and isRefresh.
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
        // Opening the drawer shows the filter fragment. Closing it, by any route, restores the
        // bottom buttons, shows the filter fragment again and drops the region fragment.
        drawer_layout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                initDrawFragment(1);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                hideDrawFragment(2);
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }

        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a search, and the keyboard is hidden
                // first. Returning false lets the default editor handling go on.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    search();
                }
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
                // Clearing the box returns to the default nearby list with filters reset, instead
                // of leaving search results on screen.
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
        // Submit asks the filter fragment for its selection and closes the drawer without removing
        // the fragment, so reopening it shows the same choices.
        if (v == btn_submit) {
            screen1Fragment.getSelectedItem();
            drawer_layout.closeDrawers();
        }else if (v == btn_cancel) {
            // Cancel resets every filter, reloads the first page as a replacement, and discards
            // the filter fragment so the next opening starts blank.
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
     * The trimmed text alone goes to strangerSearch, so filters, coordinates and paging in
     * requestBean are not part of this call. Blank input only shows a toast.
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
     * Same reset-and-reload as cancel, but it leaves the drawer fragments alone. The current
     * coordinates carry over through iniRequest.
     */
    private void research(){
        iniRequest();
        isRefresh = true;
        start = 0;
        mPresenter.getStranger(requestBean);
    }

    /**
     * @param flag 1-筛选的Fragment，2-地区的Fragment
     */
    public void initDrawFragment(int flag) {
        // Flag 1 reuses the existing filter fragment and adds it only if it is not yet attached.
        // Flag 2 hides the bottom buttons, hides the filter fragment in its own committed
        // transaction, then adds the region fragment to the same container. Any other flag commits
        // an empty transaction.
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
        if (flag == 2){

                buttom_view.setVisibility(View.GONE);
                if (screen2Fragment == null) {
                    screen2Fragment = new StrangerScreen2Fragment();
                }
                screen2Fragment.tabIndex = 1;
                hideDrawFragment(1);
                ft.add(R.id.frame_layout, screen2Fragment);
                ft.show(screen2Fragment);
            }
        ft.commit();
    }

    /**
     * Flag 1 needs screen1Fragment to be non-null. Flag 2 undoes flag 2 of initDrawFragment and
     * sets screen2Fragment to null, so the next region view is a new fragment.
     */
    public void hideDrawFragment(int flag) {
        FragmentTransaction ft = fm.beginTransaction();
        if(flag == 1){
            ft.hide(screen1Fragment);
        }
        if(flag == 2){
            buttom_view.setVisibility(View.VISIBLE);
            if (screen1Fragment != null) {
                ft.show(screen1Fragment);
            }
            if (screen2Fragment != null){
                ft.remove(screen2Fragment);
                screen2Fragment = null;
            }
        }
        ft.commit();
    }

    /**
     * Both subscriber methods receive every EventMessage, so each one filters by code and by msg
     * text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onParm1ClickEvent(EventMessage msg) {
        LogUtil.showLog("msg--->" +"附近的人");

        if (EventMessage.STRANGER_PARM1 == msg.code && msg.msg.equals(EventMessage.MSG_CLICK)) {
            // The list must have at least three entries: index 0 holds the age choice and index 2
            // the sex choice, and index 1 is not read here. A null entry keeps the earlier value.
            List<ScreenBean.ScreenItemBean> list = (List<ScreenBean.ScreenItemBean>) msg.data;
            if(list.get(0) != null){
                age = list.get(0).get_id();
            }
            if(list.get(2) != null){
                sex = list.get(2).get_id();
            }
            // The reload runs only if some filter is non-empty. For example, with an age item id
            // of "2" and a null sex entry after a reset, age becomes "2", sex stays "", and the
            // first page is requested with agelevel "2".
            if(!(TextUtils.isEmpty(age)) || (!TextUtils.isEmpty(regionStr)) || (!TextUtils.isEmpty(sex))) {
                requestBean.setAgelevel(age);
                requestBean.setSex(sex);
                requestBean.setStart(0);
                isRefresh = true;
                start = 0;
                mPresenter.getStranger(requestBean);
            }

        }
    }

    /**
     * The region fragment's back action closes only that fragment; the drawer stays open with the
     * filter fragment shown again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackClickEvent(EventMessage msg) {

        if (EventMessage.STRANGER_HIDE_AREA == msg.code && msg.msg.equals(EventMessage.MSG_CLICK)) {
            hideDrawFragment(2);
        }

    }

    @Override
    public void initObject() {
        // The request is built before any location fix, so its coordinates are null until
        // onLocationChanged fills them in.
        iniRequest();

        setMVP();
        mStrangerAdapter = new StrangerAdapter(mContext, R.layout.stranger_list_item, mStrangerBeanList);
        // The adapter shares mStrangerBeanList, and replaceAll and addAll in setStranger update
        // it.
        mStrangerAdapter.isShowLocal = true;
        rv.setAdapter(mStrangerAdapter);

        RxPermissions.getInstance(this)
                .request(Manifest.permission.ACCESS_COARSE_LOCATION).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (aBoolean) {
                    mapLocationUtil = new AMapLocationUtil(StrangerDistanceActivity.this, new AMapLocationListener() {
                        @Override
                        public void onLocationChanged(AMapLocation loc) {
                            if (null != loc) {
                                //解析定位结果
                                StringBuffer sb = new StringBuffer();
                                // Error code 0 means a usable fix. The coordinates are written
                                // into the current requestBean and a fetch is sent, with start and
                                // isRefresh left as they are.
                                if (loc.getErrorCode() == 0) {
                                    strCity = loc.getCity();
                                    strDistrict = loc.getDistrict();
                                    strAoiName = loc.getAoiName();
                                    mLongitude = loc.getLongitude() + "";
                                    mLatitude = loc.getLatitude() + "";
                                    requestBean.setLongitude(mLongitude);
                                    requestBean.setLatitude(mLatitude);
                                    mPresenter.getStranger(requestBean);
                                    LogUtil.showLog("TAG", "mLongitude---mLatitude--->" + loc.getLongitude() + "--" + loc.getLatitude());
                                } else {
                                    ToastUtils.show(mContext, "定位失败，请重试", Toast.LENGTH_LONG);
                                }

                                // Location stops after the first non-null result, whether it
                                // succeeded or failed, so the list is fetched from one fix. A null
                                // result leaves location running.
                                mapLocationUtil.stopLocation();
                            } else {
                                ToastUtils.show(mContext, "定位失败，请重试", Toast.LENGTH_LONG);
                            }
                        }
                    });
                } else {
                    // If permission is denied, no request is ever sent, so the list stays empty.
                    ToastUtils.show(mContext, "你拒绝了权限！请到“权限设置”中开启", Toast.LENGTH_LONG);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // The first page with isRefresh set makes setStranger replace the list instead of
        // appending to it.
        isRefresh = true;
        start = 0;
        requestBean.setStart(start);
        mPresenter.getStranger(requestBean);
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        isRefresh = false;
        // Each load-more moves the offset by one page, so an offset of 40 becomes 40 + limit, and
        // the next result is appended.
        start = start + limit;
        requestBean.setStart(start);
        rv.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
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
        // Every result hides the empty or error layout and stops the refresh spinner and the
        // loading footer, whichever one started the request.
        mEmpeyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // Fewer than 20 items is taken as the last page, so load-more is turned off; a full page
        // switches it back on.
        if (strangerBeen.size() < 20) {
            rv.setLoadMoreEnabled(false);
        } else {
            rv.setLoadMoreEnabled(true);
        }
        rv.setRefreshing(false);
        rv.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        if (isRefresh) {
            mStrangerAdapter.replaceAll(strangerBeen);
        } else {
            if (strangerBeen.size() > 0) {
                mStrangerAdapter.addAll(strangerBeen);
            }
        }
        // The click listeners are set again on every result. A tapped row's account id is handed
        // on through CacheConfig, and the profile screen is started with no extras.
        mStrangerAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                StrangerBean brandFriend = (StrangerBean) o;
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
                // An isfollow value of 0 means not yet followed, so the tap follows; any other
                // value unfollows.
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
        // After follow or unfollow the list is reloaded from the first page, keeping its filters,
        // so the follow state comes from the server.
        onRefresh();
    }

    @Override
    public void noData() {
        // An empty first page clears the list and shows the no-data view. An empty later page
        // keeps the rows and only switches the footer to its end state.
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
        // Only the empty layout changes to the network error view here.
        mEmpeyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only created once the location permission was granted
        if (mapLocationUtil != null) {
            mapLocationUtil.destroyLocation();
        }
        // Pairs with the registration in getLayoutId.
        EventBus.getDefault().unregister(this);
    }
    /**
     * Resets age, sex, region and regionStr and builds a new request at start 0 with the current
     * account and coordinates. Callers reset the start and isRefresh fields themselves.
     */
    private void iniRequest() {
        age = "";
        sex = "";
        regionStr = "";
        region = new UserInfoReponseBean.Region();
        requestBean = new StrangerRequestBean(CacheConfig.getInst().getAccount(),type,  age, null, sex,mLongitude,mLatitude,0);
    }
}
