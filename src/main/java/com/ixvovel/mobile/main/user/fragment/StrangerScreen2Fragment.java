/*
 * Lets the user pick a province and then a city inside one list, and sends the pair over the
 * EventBus. When pid is set before initObject runs, the presenter loads the first areas and
 * setAreaList shows them. Each tap goes through clickArea: at province level it records the choice
 * and asks the presenter for the areas under it, and at city level it records the city and posts
 * the two-slot selection. The level field drives both clickArea and the title bar's back button,
 * which steps back from cities to the cached province list or, at province level, posts an event
 * to hide this picker.
 */
package com.ixvovel.mobile.main.user.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.login.Presenter.AreaSelectPresenter;
import com.ixvovel.mobile.main.login.bean.AreaBean;
import com.ixvovel.mobile.main.login.bean.AreaSelectBean;
import com.ixvovel.mobile.main.login.contract.AreaSelectContract;
import com.ixvovel.mobile.main.login.model.AreaSelectMode;
import com.ixvovel.mobile.main.user.adapter.StrangerScreen2Adapter;
import com.ixvovel.mobile.utils.EventMessage;
import com.selredex.lcommon.base.BaseFragment;
import com.selredex.lcommon.recyclerview.listener.OnItemClickListener;
import com.selredex.lcommon.utils.LogUtil;
import com.selredex.lcommon.view.TitleBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class StrangerScreen2Fragment extends BaseFragment<AreaSelectPresenter, AreaSelectMode> implements AreaSelectContract.View {

    /**
     * Built anew by every setAreaList call, so it stays null until the first list arrives.
     */
    private StrangerScreen2Adapter mAdapter;

    public static final int       SELECT_PROVINCE = 2;

    private String country;
    /**
     * Parent id of the first list to load; initObject sends a request only when it is non-empty,
     * so a caller must set it before initObject runs.
     */
    public  String pid        = "";
    private String country_id;
    private String province;
    private String province_id;
    private String city;
    private String city_id;
    private String area;
    private String area_id;

    /**
     * Copies of the first list shown at each level; back() restores the province copy when leaving
     * the city level.
     */
    private List<AreaBean> mProvinceLsit;
    private List<AreaBean> mCityList;
    private TextView       tv_title;
    /**
     * Stays -1 until initObject sets SELECT_PROVINCE; clickArea moves it to SELECT_CITY and back()
     * returns it.
     */
    private int level = -1;
    /**
     * Two fixed slots: index 0 holds the chosen province and index 1 the chosen city, each
     * starting as an empty id and name pair.
     */
    private List<AreaSelectBean> areaSelectBeen = new ArrayList<AreaSelectBean>(2);
    public int                   tabIndex       = -1;
    public static final int SELECT_CITY     = 3;
    /**
     * Current occupants of the two slots, kept so Collections.replaceAll can find them and swap in
     * a new choice.
     */
    private AreaSelectBean area0 = new AreaSelectBean("", "");
    private AreaSelectBean area1 = new AreaSelectBean("", "");
    private RecyclerView screen_rv;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_stranger_screen2;
    }

    @Override
    public void initObject() {

        setMVP();

        // Fills both slots before any load, so get(0) and the posted list always have two entries.
        areaSelectBeen.add(area0);
        areaSelectBeen.add(area1);
        if(!TextUtils.isEmpty(pid)) {
            mPresenter.getAreaList(pid);
        }
        level = SELECT_PROVINCE;
    }


    @Override
    protected void initView(View v) {
        mTitleBar = (TitleBar) v.findViewById(R.id.title_bar);
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        tv_title = (TextView) v.findViewById(R.id.tv_title);
        // The default title applies only while no level has been set.
        if(level == -1) {
            tv_title.setText("中国");
        }
        screen_rv = (RecyclerView) v.findViewById(R.id.screen_rv);
        screen_rv.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void OnClickEvents(View v) {

    }

    /*******************************************地区**********************************************/
    @Override
    public void setAreaList(final List<AreaBean> areaList) {

        // The click handler captures this list, so clickArea caches whichever list was on screen
        // when the tap happened.
        mAdapter = new StrangerScreen2Adapter(mContext, R.layout.user_info_select_list_item, areaList);
        screen_rv.setAdapter(mAdapter);
        mAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View v, Object o, int position) {
                clickArea(o, position, areaList);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });

    }

    @Override
    public void editInfoOk() {

    }

    @Override
    public void isSave(boolean isSave) {

    }

    @Override
    public void noData(int level) {

    }

    /*****************************************************************************************************/
    private void clickArea(Object o, int position, List<AreaBean> areaList) {
        AreaBean mAreaBean = (AreaBean) o;
        // Only a province tap renames the title; a city tap leaves the province name showing.
        if(level == SELECT_PROVINCE) {
            tv_title.setText(mAreaBean.getName());
        }
        LogUtil.showLog("msg-" + mAreaBean.getName());
        if(level == SELECT_PROVINCE) { //选择省
            level = SELECT_CITY;
            // The province list is copied only once, so later taps keep the first copy for back().
            if(mProvinceLsit == null) {
                mProvinceLsit = new ArrayList<AreaBean>();
                mProvinceLsit.addAll(areaList);
            }
            province = mAreaBean.getName();
            province_id = mAreaBean.get_id();
            // Example: tapping a province with id "11" puts ("11", its name) in slot 0, level
            // becomes SELECT_CITY, and the request at the end loads the areas under "11".
            AreaSelectBean area11 = new AreaSelectBean(province_id, province);
            Collections.replaceAll(areaSelectBeen, area0, area11);
            // Tracks the new occupant so the next replaceAll on slot 0 can find it.
            area0 = area11;
            LogUtil.showLog("TAG", "SELECT_PROVINCE-->" + areaSelectBeen.get(0).toString());
            mAdapter.setSelectDes(mAreaBean.getName());
        }
        else if(level == SELECT_CITY) { //选择市
            // Copied only on the first city tap, like the province list.
            if(mCityList == null) {
                mCityList = new ArrayList<AreaBean>();
                mCityList.addAll(areaList);
            }
            city = mAreaBean.getName();
            city_id = mAreaBean.get_id();
            AreaSelectBean area22 = new AreaSelectBean(city_id, city);
            Collections.replaceAll(areaSelectBeen, area1, area22);
            area1 = area22;
            mAdapter.setSelectDes(mAreaBean.getName());
            // Posts the whole two-slot list so listeners get province and city together; the
            // return skips the child request because cities are the last level.
            EventBus.getDefault().post(new EventMessage(EventMessage.STRANGER_AREA, EventMessage.MSG_CLICK, areaSelectBeen));
            return;
        }
        // Reached only from the province branch; the reply arrives in setAreaList, which puts up a
        // new adapter with the cities.
        mPresenter.getAreaList(mAreaBean.get_id());
    }

    /*******************************************地区**********************************************/
    private void back() {
        switch (level) {
            // Back from cities shows the cached provinces again and marks the stored province name
            // as selected.
            case SELECT_CITY: {
                level = SELECT_PROVINCE;
                mAdapter.replaceAll(mProvinceLsit);
                mAdapter.setSelectDes(areaSelectBeen.get(0).getName());

            }
            break;
            // Back at the top level asks listeners to hide this picker.
            case SELECT_PROVINCE: {
                EventBus.getDefault().post(new EventMessage(EventMessage.STRANGER_HIDE_AREA, EventMessage.MSG_CLICK, null));

            }
            break;
            default:
                break;
        }
    }

    /*************************************结束地区**********************************************/
}
