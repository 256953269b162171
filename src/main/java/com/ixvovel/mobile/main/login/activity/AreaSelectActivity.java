/*
 * Lets the user pick a region by stepping through up to four nested lists: country, province, city
 * and area. The presenter fetches each list using the parent item's id, and the first request uses
 * "0". Each loaded list arrives in setAreaList, which builds a fresh adapter whose clicks go to
 * clickArea. clickArea writes the tapped item into its slot of the four-entry areaSelectBeen list,
 * advances level and requests the child list. The chosen path goes back to the caller as a
 * Serializable list through setResult, either at once or, when from is 1 or 2, after the save
 * button sends it through editInfo and editInfoOk.
 */
package com.ixvovel.mobile.main.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.AppConstant;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.main.login.Presenter.AreaSelectPresenter;
import com.ixvovel.mobile.main.login.adapter.UserInfoSelectAreaAdapter;
import com.ixvovel.mobile.main.login.bean.AreaBean;
import com.ixvovel.mobile.main.login.bean.AreaSelectBean;
import com.ixvovel.mobile.main.login.contract.AreaSelectContract;
import com.ixvovel.mobile.main.login.model.AreaSelectMode;
import com.ixvovel.mobile.main.user.bean.UserInfoReponseBean;
import com.google.gson.Gson;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.listener.OnItemClickListener;
import com.selredex.lcommon.utils.LogUtil;
import com.selredex.lcommon.utils.ToastUtils;
import com.selredex.lcommon.view.TitleBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 用户信息编辑(通用)
 */
public class AreaSelectActivity extends BaseActivity<AreaSelectPresenter, AreaSelectMode> implements AreaSelectContract.View {

    /**
     * Levels are 1-based so that level-1 indexes the matching slot in areaSelectBeen, e.g.
     * SELECT_CITY 3 maps to slot 2.
     */
    public static final int SELECT_COUNTRY= 1,SELECT_PROVINCE= 2,SELECT_CITY=3,SELECT_AREA=4;
    /**
     * level -1 means no level is active; otherwise level is the level of the list on screen, and
     * clickArea advances it before requesting the next list.
     */
    private int level=-1,from=-1;
    private String select_des;
    private String country,country_id,province,province_id,city,city_id,area,area_id;
    private RecyclerView rv;
    private UserInfoSelectAreaAdapter mAdapter;
    /**
     * Result intent built by clickArea; editInfoOk returns whichever one was built last.
     */
    private Intent intent;
    /**
     * Lists kept per level so onBackPressed can show them again without another request.
     */
    private List<AreaBean> mProvinceLsit;
    private List<AreaBean> mCityList;
    private List<AreaBean> mAreaList;
    private List<AreaBean> mCountryList;

    @Override
    public int getLayoutId() {
        Bundle bundle = getIntent().getExtras();
        if (bundle!=null){
             select_des = bundle.getString(AppConstant.USERINFO_SELECT);
            // getInt returns 0 when the key is absent, so from stays -1 only when the intent has
            // no extras at all; -1 is what makes setAreaList preselect select_des.
            from = bundle.getInt("from");
        }
        return R.layout.activity_area_rv;
    }

    @Override
    public void initView() {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitle("区域");
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        rv = (RecyclerView) findViewById(R.id.area_rv);
    }

    @Override
    public void initEvents() {
        mTitleBar.setRightTvOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserInfoReponseBean.Region regionBean =new UserInfoReponseBean.Region();
                // Slots that still hold their initial empty beans give empty names and ids in the
                // JSON.
                regionBean.setCountry(areaSelectBeen.get(0).getName());
                regionBean.setCountry_id(areaSelectBeen.get(0).get_id());
                regionBean.setProvince_name(areaSelectBeen.get(1).getName());
                regionBean.setProvince_id(areaSelectBeen.get(1).get_id());
                regionBean.setCity_name(areaSelectBeen.get(2).getName());
                regionBean.setCity_id(areaSelectBeen.get(2).get_id());
                regionBean.setArea_name(areaSelectBeen.get(3).getName());
                regionBean.setArea_id(areaSelectBeen.get(3).get_id());
                String regionJson =  new Gson().toJson(regionBean);
                // && binds tighter than ||, so saving is refused when the current level's own slot
                // has no id: country level checks slot 0, city slot 2, area slot 3, and province
                // level is not checked.
                if (level==SELECT_COUNTRY&&TextUtils.isEmpty(areaSelectBeen.get(0).get_id())||level==SELECT_CITY&&TextUtils.isEmpty(areaSelectBeen.get(2).get_id())||level==SELECT_AREA&&TextUtils.isEmpty(areaSelectBeen.get(3).get_id())){
                    ToastUtils.show(mContext,2,"请选择后保存", Toast.LENGTH_LONG);
                }else {
                    LogUtil.showLog("TAG","regionJson-->"+regionJson);
                    // On success the presenter calls editInfoOk, which finishes with the intent
                    // last built by clickArea.
                    mPresenter.editInfo("区域",regionJson);
                }
            }
        });
    }

    @Override
    public void onClickEvent(View view) {

    }

    @Override
    public void initObject() {
        setMVP();
        // Slot order 0..3 is country, province, city, area; the save handler reads the slots by
        // these indexes.
        areaSelectBeen.add(area0);
        areaSelectBeen.add(area1);
        areaSelectBeen.add(area2);
        areaSelectBeen.add(area3);
        // "0" requests the top-level list; level is set just after this, and setAreaList reads it
        // through initRight.
        mPresenter.getAreaList("0");
        level = SELECT_COUNTRY;
    }
    
    private void initRight() {
        //右边的保存按钮是否显示
        if (from==2&&level==SELECT_COUNTRY){
            LogUtil.showLog("TAG","iflevel-->"+level);
            mTitleBar.setRightTvIsShow(true);
            mTitleBar.setRightTv(getString(R.string.save));
        }else {
            mTitleBar.setRightTvIsShow(false);
        }
    }

    /**
     * Field initializers run at construction, before initObject adds area0..area3, so the beans
     * exist even though they are declared below the methods.
     */
    private List<AreaSelectBean> areaSelectBeen = new ArrayList<>(4);
    private AreaSelectBean area0 =new AreaSelectBean("","");
    private AreaSelectBean area1 =new AreaSelectBean("","");
    private AreaSelectBean area2 =new AreaSelectBean("","");
    private AreaSelectBean area3 =new AreaSelectBean("","");

    @Override
    public void setAreaList(final List<AreaBean> areaList) {
        // Evaluated on each load, after the click that requested this list has already advanced
        // level.
        initRight();
        // A new adapter is made for every list, so the listeners below capture this load's
        // areaList, and clickArea caches that one.
        mAdapter = new UserInfoSelectAreaAdapter(mContext,R.layout.user_info_select_list_item,areaList);
        if (from==1){
            mAdapter.from=from;
        }
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(mAdapter);
        //默认显示传递进来的被选中文本
        if (from==-1){
            // Only when the screen was opened with no extras.
            mAdapter.setSelectDes(select_des);
        }
        mAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object data, int position) {
                clickArea(data, position, areaList);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object data, int position) {
                return false;
            }
        });
        // The adapter's next action takes the same path as a row tap.
        mAdapter.setOnNextOrSubmitListener(new UserInfoSelectAreaAdapter.onNextOrSubmitListener() {
            @Override
            public void onNextClick(ViewHolderHelper helper, AreaBean data, int position) {
                clickArea(data,position,areaList);
            }

            @Override
            public void onSubmitClick(ViewHolderHelper helper, AreaBean data, int position) {
                ToastUtils.show(mContext,data.getName(), Toast.LENGTH_LONG);
                // Submit skips the four-slot path and returns a one-entry list holding only the
                // tapped item.
                Intent intent = new Intent();
                List<AreaSelectBean> areaSelect = new ArrayList<>();
                areaSelect.add(new AreaSelectBean(data.get_id(),data.getName()));
                intent.putExtra(AppConstant.USERINFO_SELECT, (Serializable)areaSelect);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * 按当前层级记录选中的地区，并加载下一级地区
     * @param data
     */
    private void clickArea(Object data, int position, List<AreaBean> areaList) {
        // The adapter hands data over as Object; it is cast to AreaBean here.
        AreaBean mAreaBean = (AreaBean) data;
        LogUtil.showLog("msg-"+mAreaBean.getName());
        if (level==SELECT_COUNTRY){

            // At country level only position 0 drills down to provinces; any other row is the
            // final pick, e.g. tapping row 3 stores that country, clears the lower slots and
            // returns without a request.
            if (position!=0){
                //选择后返回
                country = mAreaBean.getName();
                country_id = mAreaBean.get_id();
                AreaSelectBean area00 =new AreaSelectBean(country_id,country);
                // Elements equal to the old area0 are replaced, then area0 is moved to the new
                // bean so the next pick at this level replaces it in turn; area1..area3 follow the
                // same pattern below.
                Collections.replaceAll(areaSelectBeen,area0,area00);
                area0 =area00;
                // Lower slots are reset by index so a province, city or area from an earlier
                // drill-down does not carry into the new country's result.
                area1 =new AreaSelectBean("","");
                area2 =new AreaSelectBean("","");
                area3 =new AreaSelectBean("","");
                areaSelectBeen.set(1,area1);
                areaSelectBeen.set(2,area2);
                areaSelectBeen.set(3,area3);
                LogUtil.showLog("TAG","SELECT_COUNTRY-->"+areaSelectBeen.get(SELECT_COUNTRY-1).toString());
                intent = new Intent();
                intent.putExtra(AppConstant.USERINFO_SELECT, (Serializable) areaSelectBeen);
                // For from 1 or 2 the pick is only marked in the list and waits for the save
                // button; otherwise the screen returns at once.
                if (from==1||from==2){
                    mAdapter.setSelectDes(mAreaBean.getName());
                }else {
                    setResult(RESULT_OK, intent);
                    finish();
                }
                return;
            }
            // Advanced before the request so the incoming list is handled as provinces.
            level=SELECT_PROVINCE;
            // Except at city level, only the first list seen at each level is cached. Back
            // navigation restores that list, even if a later reload at the same level returned a different one.
            if (mCountryList==null){
                mCountryList = new ArrayList<>();
                mCountryList.addAll(areaList);
            }
            country = mAreaBean.getName();
            country_id = mAreaBean.get_id();
            AreaSelectBean area00 =new AreaSelectBean(country_id,country);
            Collections.replaceAll(areaSelectBeen,area0,area00);
            area0 =area00;
            LogUtil.showLog("TAG","SELECT_COUNTRY-->"+areaSelectBeen.get(SELECT_COUNTRY-1).toString());

        }else if (level==SELECT_PROVINCE){
            level= SELECT_CITY;
            if (mProvinceLsit==null){
                mProvinceLsit = new ArrayList<>();
                mProvinceLsit.addAll(areaList);
            }
            province = mAreaBean.getName();
            province_id = mAreaBean.get_id();
            AreaSelectBean area11 =new AreaSelectBean(province_id,province);
            Collections.replaceAll(areaSelectBeen,area1,area11);
            area1 =area11;
            LogUtil.showLog("TAG","SELECT_PROVINCE-->"+areaSelectBeen.get(SELECT_PROVINCE-1).toString());

        }else if (level==SELECT_CITY){
            level= SELECT_AREA;
            mCityList = new ArrayList<>();
            mCityList.addAll(areaList);
            city = mAreaBean.getName();
            city_id = mAreaBean.get_id();
            AreaSelectBean area22 =new AreaSelectBean(city_id,city);
            Collections.replaceAll(areaSelectBeen,area2,area22);
            area2 =area22;
            LogUtil.showLog("TAG","SELECT_CITY-->"+areaSelectBeen.get(SELECT_CITY-1).toString());
        }
        else if (level==SELECT_AREA){
            // The area level does not advance, so further taps here overwrite slot 3.
            if (mAreaList==null){
                mAreaList = new ArrayList<>();
                mAreaList.addAll(areaList);
            }
            area = mAreaBean.getName();
            area_id = mAreaBean.get_id();
            AreaSelectBean area33 =new AreaSelectBean(area_id,area);
            Collections.replaceAll(areaSelectBeen,area3,area33);
            area3 =area33;
            LogUtil.showLog("TAG","SELECT_AREA-->"+areaSelectBeen.get(SELECT_AREA-1).toString());

            intent = new Intent();
            intent.putExtra(AppConstant.USERINFO_SELECT, (Serializable)areaSelectBeen);
            if (from==1||from==2){
                mAdapter.setSelectDes(mAreaBean.getName());
            }else {
                // With level -1, a later onBackPressed falls to the default case.
                level=-1;
                setResult(RESULT_OK, intent);
                finish();
            }

        }
        // Reached by every branch that did not return, including the area level, with the tapped
        // item's id as the next parent.
        mPresenter.getAreaList(mAreaBean.get_id());
    }

    /**
     * 用户信息编辑提交成功
     */
    @Override
    public void editInfoOk() {
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void isSave(boolean is) {
        // Only sets the label; visibility stays as initRight last left it.
        if (is&&from==2){
            mTitleBar.setRightTv(getString(R.string.save));
        }
    }

    /**
     * 没有下一级地区
     * @param level
     */
    @Override
    public void noData(int level) {
    }

    @Override
    public void onBackPressed() {
        // Each case shows the list one level up and moves level back to match it.
        switch (level){
            case SELECT_COUNTRY:
                finish();
                super.onBackPressed();
                break;
            case SELECT_PROVINCE:
                level= SELECT_COUNTRY;
                // mCountryList is filled when position 0 drills down, which is the only way
                // province level is reached.
                mAdapter.replaceAll(mCountryList);
                break;
            case SELECT_CITY:
                level= SELECT_PROVINCE;
                mAdapter.replaceAll(mProvinceLsit);
                break;
            case SELECT_AREA:
                level= SELECT_CITY;
                mAdapter.replaceAll(mCityList);
                break;
            default:
                break;
        }
        LogUtil.showLog("TAG","TAGlevel-->"+level);
        // Evaluated again so the save button comes back for from 2 once the country list is shown.
        initRight();
    }

}
