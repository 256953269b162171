/*
 * Builds a stranger filter panel from two chained requests. initObject asks the presenter for the
 * screen sections, and setScreenList keeps them and then requests the area list with the argument
 * "0". setAreaList wraps each area as an item of a new section titled 地区, inserts it at position 1
 * and hands everything to the adapter. getSelectedItem posts the adapter's current selection on
 * the default EventBus as a STRANGER_PARM1 click message. The stranger, contact, follow, no-data
 * and error callbacks are empty here.
 */
package com.ixvovel.mobile.main.user.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.login.bean.AreaBean;
import com.ixvovel.mobile.main.user.adapter.StrangerScreenAdapter;
import com.ixvovel.mobile.main.user.bean.ContactBean;
import com.ixvovel.mobile.main.user.bean.ScreenBean;
import com.ixvovel.mobile.main.user.bean.StrangerBean;
import com.ixvovel.mobile.main.user.contract.StrangerScreenContract;
import com.ixvovel.mobile.main.user.model.StrangerScreenModel;
import com.ixvovel.mobile.main.user.presenter.StrangerScreenPresenter;
import com.ixvovel.mobile.utils.EventMessage;
import com.selredex.lcommon.base.BaseFragment;
import com.selredex.lcommon.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/***
 *
 * 陌生人筛选Fragment
 */
public class StrangerScreen1Fragment extends BaseFragment<StrangerScreenPresenter, StrangerScreenModel> implements StrangerScreenContract.View {


    private RecyclerView screen_rv;
    private StrangerScreenAdapter mAdapter;
    /**
     * Starts empty, is replaced by the presenter's list in setScreenList, then grows by the area
     * section.
     */
    private List<ScreenBean> screenBeanList = new ArrayList<>();

    @Override
    protected int getLayoutResource() {
        LogUtil.showLog("TAG", "getLayoutResource-->");
        return R.layout.fragment_stranger_screen1;
    }

    @Override
    public void initObject() {
        LogUtil.showLog("TAG", "initObject-->");
        setMVP();

        // The adapter first gets the empty field list; setScreenList then points screenBeanList at
        // a new list, so the adapter only sees the sections through the later replaceAll in
        // setAreaList.
        mAdapter = new StrangerScreenAdapter(mContext, R.layout.screen_list_item, screenBeanList);
        screen_rv.setAdapter(mAdapter);
        mPresenter.getScreenList();
    }

    @Override
    protected void initView(View v) {
        LogUtil.showLog("TAG", "initView-->");
        screen_rv = (RecyclerView) v.findViewById(R.id.screen_rv);
        screen_rv.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    public void initEvents() {
        LogUtil.showLog("TAG", "initEvents-->");

    }

    @Override
    public void OnClickEvents(View v) {
        LogUtil.showLog("TAG", "OnClickEvents-->");

    }


    @Override
    public void setScreenList(List<ScreenBean> screenList) {
        LogUtil.showLog("TAG", "setScreenList-->");

        LogUtil.showLog("TAG", "setScreenList-->" + screenList.size());

        screenBeanList = screenList;
        // The area request is chained after the sections arrive because setAreaList inserts at
        // index 1, which needs at least one section already in the list or ArrayList.add throws
        // IndexOutOfBoundsException.
        mPresenter.getAreaList("0");
    }

    @Override
    public void setAreaList(List<AreaBean> areaList) {
        LogUtil.showLog("TAG", "setAreaList-->");
        ScreenBean screenBean = new ScreenBean();
        screenBean.setTitle("地区");
        List<ScreenBean.ScreenItemBean> screenItemBeen = new ArrayList<>();
        for (int i = 0; i < areaList.size(); i++) {
            // Each area becomes one item from its name and id, with the third argument always 0;
            // e.g. three areas give a section of three items.
            screenItemBeen.add(new ScreenBean.ScreenItemBean(areaList.get(i).getName(), areaList.get(i).get_id(), 0));
        }
        screenBean.setScreenItemBeen(screenItemBeen);

        // the area group goes in as the second screen section
        screenBeanList.add(1, screenBean);
        LogUtil.showLog("TAG", "screenBeanList-->" + screenBeanList.size());
        // tabIndex is copied before replaceAll, so the adapter holds the current value when the
        // list is swapped in.
        mAdapter.tabIndex = tabIndex;
        mAdapter.replaceAll(screenBeanList);

    }

    @Override
    public void setStranger(List<StrangerBean> strangerBeen, boolean hasRefresh) {
        LogUtil.showLog("TAG", "setStranger-->");

    }

    @Override
    public void setStrangerContacts(List<ContactBean> strangerContacts, boolean hasRefresh) {

    }

    @Override
    public void follwOk() {

    }

    @Override
    public void noData() {

    }

    @Override
    public void setError() {

    }

    /**
     * Public and -1 until set from outside; only setAreaList reads it, copying it to the adapter.
     */
    public int tabIndex = -1;

    public void hiddenArea(int tabIndex) {
    }

    public void getSelectedItem() {
        // The selection is read at call time; calling this before initObject has created mAdapter
        // throws NullPointerException.
        EventBus.getDefault().post(new EventMessage(EventMessage.STRANGER_PARM1, EventMessage.MSG_CLICK, mAdapter.getSelectedItem()));
    }
}
