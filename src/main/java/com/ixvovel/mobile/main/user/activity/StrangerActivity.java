/*
 * Shows a paged list of strangers fetched through the presenter, narrowed by a right-side filter
 * drawer and a search box. The first page is requested only once a coarse location fix arrives.
 * initObject builds the shared StrangerRequestBean through iniRequest, asks for location
 * permission, and on a successful fix writes the coordinates into that request and calls
 * getStranger. Refresh, load-more, filter, reset and follow changes all change that same request
 * and send it again. Results come back through setStranger or noData, which read the inherited
 * isRefresh flag to choose between replacing and appending rows. The drawer's fragments report
 * their choices over EventBus, so the activity registers in getLayoutId and unregisters in
 * onDestroy.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.ixvovel.mobile.main.login.bean.AreaSelectBean;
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
import com.google.gson.Gson;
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
 * 陌生人首页
 */
public class StrangerActivity extends BaseActivity<StrangerScreenPresenter,StrangerScreenModel> implements StrangerScreenContract.View,OnRefreshListener,OnLoadMoreListener{
    private TextView btn_submit,btn_cancel;
    private DrawerLayout drawer_layout;
    private EmptyLayout mEmpeyLayout;
    private AMapLocationUtil mapLocationUtil;
    private StrangerAdapter mStrangerAdapter;
    private IRecyclerView rv;
    private LinearLayout buttom_view;
    private ImageView iv_txl,iv_pw,iv_fj;
    private LinearLayout btn_txl,btn_pw,btn_fj;
    private EditText et_search;
    View headerView;
    /**
     * Collects province, city and country ids chosen in the drawer; it is serialized with Gson
     * into regionStr, which becomes the request's region filter.
     */
    private UserInfoReponseBean.Region region=new UserInfoReponseBean.Region();
    private String mLongitude;
    private String mLatitude;
    String strCity;
    String strDistrict;
    String strAoiName;
    private String regionStr;
    /**
     * Ids of the chosen age level and sex; iniRequest resets them to empty strings.
     */
    private String sex,age;
    /**
     * The single request shared by every list load; its start field is the paging offset and moves
     * in steps of 20.
     */
    private StrangerRequestBean requestBean;
    /**
     * Passed as the request type each time iniRequest builds a new request.
     */
    private String type="default";
    /**
     * Backing list handed to the adapter in initObject.
     */
    private List<StrangerBean>mStrangerBeanList=new ArrayList<>();
    /**
     * Set when the title bar button opens the drawer. It is cleared once a filter is applied or
     * when another sub-screen is opened, and onParm1ClickEvent ignores filter events while it is
     * false.
     */
    private boolean isStranger;
    @Override
    public void setScreenList(List<ScreenBean> screenList) {
    }

    @Override
    public void setAreaList(List<AreaBean> areaList) {

    }

    /**
     * Presenter callback for a loaded page. The 20-row threshold matches the step onLoadMore adds
     * to the offset.
     */
    @Override
    public void setStranger(List<StrangerBean> strangerBeen,boolean hasRefresh) {
        mEmpeyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // A page shorter than 20 rows is taken as the last one, so load-more is switched off; a
        // full page switches it back on.
        if(strangerBeen.size()<20){
            rv.setLoadMoreEnabled(false);
        }else{
            rv.setLoadMoreEnabled(true);
        }
        rv.setRefreshing(false);
        rv.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        // isRefresh is set by onRefresh() and onLoadMore(), and set again when a filter, a reset
        // or a follow change reloads the list from the first page.
        if(isRefresh){
            mStrangerAdapter.replaceAll(strangerBeen);//adapter刷新数据
        }else{
            if(strangerBeen.size()>0){
                mStrangerAdapter.addAll(strangerBeen);
            }
        }
        // Listeners are installed again on every result. A tapped row's account id is stored in
        // CacheConfig, and PersonalInfoActivity is started with a null second argument.
        mStrangerAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup viewGroup, View view, Object o, int i) {
                StrangerBean brandFriend = (StrangerBean) o;
                CacheConfig.getInst().saveUserAccount(brandFriend.getAccount_id());
                startActivity(PersonalInfoActivity.class,null);
            }

            @Override
            public boolean onItemLongClick(ViewGroup viewGroup, View view, Object o, int i) {
                return false;
            }
        });
        mStrangerAdapter.setmOnFollowItemClickLisenter(new StrangerAdapter.OnFollowItemClickLisenter() {
            @Override
            public void setFollow(StrangerBean bean) {
                // An isfollow of 0 sends a follow; any other value cancels it. Both paths end in
                // follwOk on success.
                if(bean.getIsfollow()==0){
                    mPresenter.follow(bean.getAccount_id());
                }else{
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
        // After a follow change the current request is sent again from the first page so the list
        // reloads with the new follow state.
        isRefresh=true;
        requestBean.setStart(0);
        mPresenter.getStranger(requestBean);
    }

    /**
     * Presenter callback for an empty result. For a first-page load it stops the spinner, turns
     * off pull-to-refresh, clears the adapter and shows the filter empty state. For a later page
     * it only marks the footer as the end.
     */
    @Override
    public void noData() {
        if (isRefresh) {
            rv.setRefreshing(false);
            rv.setRefreshEnabled(false);
            mStrangerAdapter.removeAll(mStrangerBeanList);
            mEmpeyLayout.setNoDataString(EmptyLayout.SHAISUAN);
            mEmpeyLayout.setErrorType(EmptyLayout.NO_DATA);
        } else {
            rv.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            rv.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
        }
    }

    /**
     * Covers the list with the network error state; the rows already loaded are left in the
     * adapter.
     */
    @Override
    public void setError() {
        mEmpeyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    /**
     * The EventBus registration made here is paired with the unregister call in onDestroy.
     */
    @Override
    public int getLayoutId() {
        EventBus.getDefault().register(this);
        return R.layout.activity_stranger_pw;
    }

    /**
     * The drawer is locked closed, so it cannot be swiped open; the title bar's right text opens
     * it from code.
     */
    @Override
    public void initView() {
        mTitleBar= (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitle("陌生人");
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StrangerActivity.this.finish();
            }
        });
        mTitleBar.setRightTv("筛选");
        mTitleBar.setRightTvOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isStranger=true;
                drawer_layout.openDrawer(Gravity.END);
            }
        });
        et_search= (EditText) findViewById(R.id.et_search);
        et_search.clearFocus();
        drawer_layout = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer_layout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // Inflated with no parent and added as the list header, so the three entry buttons scroll
        // together with the rows.
        headerView= LayoutInflater.from(mContext).inflate(R.layout.staranger_head_view,null);
        btn_txl= (LinearLayout) headerView.findViewById(R.id.btn_txl);
        btn_pw= (LinearLayout) headerView.findViewById(R.id.btn_pw);
        btn_fj= (LinearLayout) headerView.findViewById(R.id.btn_fj);
        iv_txl= (ImageView) headerView.findViewById(R.id.iv_txl);
        iv_pw= (ImageView) headerView.findViewById(R.id.iv_pw);
        iv_fj= (ImageView) headerView.findViewById(R.id.iv_fj);
        mEmpeyLayout=(EmptyLayout)findViewById(R.id.mEmpeyLayout);
        rv= (IRecyclerView) findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.addHeaderView(headerView);
        rv.setRefreshEnabled(true);
        rv.setOnRefreshListener(this);
        rv.setLoadMoreEnabled(true);
        rv.setOnLoadMoreListener(this);
        buttom_view= (LinearLayout) findViewById(R.id.buttom_view);
        btn_submit= (TextView) findViewById(R.id.btn_submit);
        btn_cancel= (TextView) findViewById(R.id.btn_cancel);
    }
    /**
     * Pull-to-refresh restarts from offset 0 with the current filters kept.
     */
    @Override
    public void onRefresh() {
        isRefresh=true;
        requestBean.setStart(0);
        mPresenter.getStranger(requestBean);
    }

    /**
     * Advances the offset by one page, for example from 0 to 20 and then 40, and keeps the current
     * filters.
     */
    @Override
    public void onLoadMore(View view) {
        isRefresh=false;
        requestBean.setStart(requestBean.getStart()+20);
        rv.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        mPresenter.getStranger(requestBean);
    }
    @Override
    public void initEvents() {
        // Opening the drawer shows the first filter screen. Closing it calls hideDrawFragment(2),
        // which drops any drill-down screen and brings the first screen back.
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
        // On the keyboard's search action the soft keyboard is hidden before searching. Returning
        // false leaves the default editor handling in place.
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ((InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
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

            // Emptying the box reloads the unfiltered list, because research also clears every
            // drawer filter.
            @Override
            public void afterTextChanged(Editable s) {
                if(TextUtils.isEmpty(s)){
                    research();
                }
            }
        });
        // The header's three buttons and the drawer's confirm and cancel buttons all register this
        // activity as their listener.
        btn_txl.setOnClickListener(this);
        btn_pw.setOnClickListener(this);
        btn_fj.setOnClickListener(this);
        btn_submit.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
    }
    /**
     * A CLICK_CHANL event carries a ScreenItemBean. The drill-down screen is created first by
     * initDrawFragment(2), so screen2Fragment is not null when the item id is assigned to its pid.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChinalClickEvent(EventMessage msg) {
        if(EventMessage.CLICK_CHANL == msg.code){
            ScreenBean.ScreenItemBean itemBean= (ScreenBean.ScreenItemBean) msg.data;
            initDrawFragment(2);
            screen2Fragment.pid=itemBean.get_id();
        }
    }
    /**
     * Search sends only the trimmed text to strangerSearch and does not touch requestBean or its
     * paging offset.
     */
    private void search(){
        String searchContext=et_search.getText().toString().trim();
        if(TextUtils.isEmpty(searchContext)){
            ToastUtils.show(mContext,"输入框为空，请输入",Toast.LENGTH_LONG);
        }else{
            mPresenter.strangerSearch(searchContext);
        }
    }
    /**
     * Builds a fresh request with no filters and the last known coordinates, then loads it as page
     * one.
     */
    private void research(){
        iniRequest();
        isRefresh=true;
        mPresenter.getStranger(requestBean);
    }
    /**
     * Both filter screens are hosted in R.id.frame_layout inside the drawer: the first lists the
     * filters, the second is a drill-down opened from it.
     */
    StrangerScreen1Fragment screen1Fragment;
    StrangerScreen2Fragment screen2Fragment;
    FragmentManager fm = getSupportFragmentManager();
    /**
     * 初始化抽屉中的fragment
     *
     * @param flag 两个值：1，取第一视图；2，取第二视图
     */
    public void initDrawFragment(int flag) {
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
                screen1Fragment.tabIndex=1;
            }
        }
        if(flag==2){
            buttom_view.setVisibility(View.GONE);
            if (screen2Fragment == null) {
                screen2Fragment = new StrangerScreen2Fragment();
            }
            screen2Fragment.tabIndex=1;
            hideDrawFragment(1);
            ft.add(R.id.frame_layout, screen2Fragment);
            ft.show(screen2Fragment);
        }
        ft.commit();
    }
    /**
     * Flag 1 only hides the first screen. Flag 2 restores the bottom buttons and shows the first
     * screen again. It also removes the second screen and drops the reference, so the next
     * initDrawFragment(2) builds a new one.
     */
    public void hideDrawFragment(int flag){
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
     * The event data is a list whose first item supplies the province id and second the city id.
     * This handler sends no request; the new regionStr is applied when onParm1ClickEvent next
     * fires.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAreaClickEvent(EventMessage msg) {
        if (EventMessage.STRANGER_AREA == msg.code && msg.msg.equals(EventMessage.MSG_CLICK)) {
            List<AreaSelectBean> list = (List<AreaSelectBean>) msg.data;
            region.setProvince_id(list.get(0).get_id());
            region.setCity_id(list.get(1).get_id());
            regionStr=new Gson().toJson(region);
            hideDrawFragment(2);
        }
    }
    /**
     * The event list has three slots: age level, country and sex. A null slot keeps the previous
     * value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onParm1ClickEvent(EventMessage msg) {
        LogUtil.showLog("msg--->"+"接受广播，陌生人");
        if (EventMessage.STRANGER_PARM1 == msg.code && msg.msg.equals(EventMessage.MSG_CLICK)&&isStranger) {
            List<ScreenBean.ScreenItemBean> list = (List<ScreenBean.ScreenItemBean>) msg.data;
            if(list.get(0)!=null){
                age=list.get(0).get_id();
            }
            if (list.get(1) != null) {
                region.setCountry_id(list.get(1).get_id());
                regionStr=new Gson().toJson(region);
            }
            if(list.get(2)!=null){
                sex=list.get(2).get_id();
            }
            // A request is sent only if at least one filter is non-empty. For example, choosing
            // only a sex leaves age and regionStr empty, yet the sex id passes the check. The list
            // then reloads from offset 0 with that filter.
            if(!TextUtils.isEmpty(age)||!TextUtils.isEmpty(regionStr)||!TextUtils.isEmpty(sex)){
                requestBean.setAgelevel(age);
                requestBean.setRegion(regionStr);
                requestBean.setSex(sex);
                requestBean.setStart(0);
                isRefresh=true;
                mPresenter.getStranger(requestBean);
                // Cleared after sending, so later STRANGER_PARM1 events are ignored until the
                // drawer is opened again from the title bar.
                isStranger=false;
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackClickEvent(EventMessage msg) {
        if (EventMessage.STRANGER_HIDE_AREA == msg.code && msg.msg.equals(EventMessage.MSG_CLICK)) {
            hideDrawFragment(2);
        }
    }
    /**
     * Confirm asks the first screen for its selection and closes the drawer.
     */
    @Override
    public void onClickEvent(View v) {
        if(v==btn_submit){
            screen1Fragment.getSelectedItem();
            drawer_layout.closeDrawers();
        } else if(v==btn_cancel){
            iniRequest();
            isRefresh=true;
            mPresenter.getStranger(requestBean);
            drawer_layout.closeDrawers();
            FragmentTransaction ft = fm.beginTransaction();
            ft.remove(screen1Fragment);
            ft.commit();
            screen1Fragment=null;
        } else if(v==btn_txl){
            startActivity(StrangerContactsActivity.class);//手机通讯录
        } else if(v==btn_pw){
            isStranger=false;
            startActivity(StrangerTasteActivity.class);
        } else if(v==btn_fj){
            isStranger=false;
            startActivity(StrangerDistanceActivity.class);
        }
    }
    /**
     * iniRequest must run first because the location callback writes into requestBean. The adapter
     * is given the same list object as mStrangerBeanList.
     */
    @Override
    public void initObject() {
        iniRequest();
        setMVP();
        mStrangerAdapter=new StrangerAdapter(mContext,R.layout.stranger_list_item,mStrangerBeanList);
        rv.setAdapter(mStrangerAdapter);
        // Without the coarse location permission no location client is created and no list request
        // is ever made; only a toast is shown.
        RxPermissions.getInstance(this)
                .request(Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            mapLocationUtil=new AMapLocationUtil(StrangerActivity.this, new AMapLocationListener() {
                                @Override
                                public void onLocationChanged(AMapLocation location) {
                                    if (location != null) {
                                        StringBuffer sb = new StringBuffer();
                                        //errCode等于0代表定位成功，其他的为定位失败，具体的可以参照官网定位错误码说明
                                        if (location.getErrorCode() == 0) {
                                            strCity = location.getCity();
                                            strDistrict = location.getDistrict();
                                            strAoiName = location.getAoiName();
                                            mLongitude = location.getLongitude()+"";
                                            mLatitude = location.getLatitude()+"";
                                            requestBean.setLongitude(mLongitude);
                                            requestBean.setLatitude(mLatitude);
                                            mPresenter.getStranger(requestBean);
                                            LogUtil.showLog("TAG","mLongitude---mLatitude--->"+location.getLongitude()+"--"+location.getLatitude());
                                        }else{
                                            //定位失败
                                            ToastUtils.show(mContext,"定位失败，请重试",Toast.LENGTH_LONG);
                                        }
                                        // Locating stops after any non-null result, success or
                                        // failure, so each start of this screen yields at most one
                                        // automatic load.
                                        mapLocationUtil.stopLocation();
                                    }else{
                                        //定位失败
                                        ToastUtils.show(mContext,"定位失败，请重试",Toast.LENGTH_LONG);
                                    }
                                }
                            });
                        }else{
                            ToastUtils.show(mContext,"你拒绝了权限！请到“权限设置”中开启",Toast.LENGTH_LONG);
                        }
                    }
                });
    }

    /**
     * The location client exists only if the permission was granted, hence the null check.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if(mapLocationUtil!=null){
            mapLocationUtil.destroyLocation();
        }
    }
    /**
     * Clears the age, sex and region filters and replaces the region object, which drops any
     * chosen province, city and country ids. The new request uses the cached account, type, a null
     * fourth argument, the last known coordinates (null before the first fix) and offset 0.
     */
    private void iniRequest(){
        age="";
        sex="";
        regionStr="";
        region=new UserInfoReponseBean.Region();
        requestBean=new StrangerRequestBean(CacheConfig.getInst().getAccount(),type,age,null,sex,mLongitude,mLatitude,0);
    }
}
