/*
 * Runs a cascading area picker that shows countries in rv, provinces in rv1, and cities or
 * districts in rv2. Each list is filled from the presenter's getAreaList2 reply for a parent id.
 * The level field records which list the next setAreaList call should fill, so every item click
 * sets level before asking for the clicked entry's children. Names and ids chosen so far are kept
 * in the country, province, city and area fields, and dismiss copies them into region for the host
 * activity. Picking a country other than 中国, picking a city or district, or reaching an empty
 * level ends the selection.
 */
package com.ixvovel.mobile.main.login.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.agent.activity.AgentSubmitInfoActivity;
import com.ixvovel.mobile.main.ixvovel.activity.BrandDaoliuActivity;
import com.ixvovel.mobile.main.login.Presenter.AreaSelectPresenter;
import com.ixvovel.mobile.main.login.activity.RegisterInputActivity;
import com.ixvovel.mobile.main.login.activity.SubmitUserInfo2Activity;
import com.ixvovel.mobile.main.login.adapter.AreaSelectAdapter;
import com.ixvovel.mobile.main.login.bean.AreaBean;
import com.ixvovel.mobile.main.login.contract.AreaSelectContract;
import com.ixvovel.mobile.main.login.model.AreaSelectMode;
import com.ixvovel.mobile.main.user.activity.UserInfoActivity;
import com.ixvovel.mobile.main.user.bean.UserInfoReponseBean;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.base.BaseFragment;
import com.selredex.lcommon.recyclerview.listener.OnItemClickListener;
import com.selredex.lcommon.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class AreaSelectFragment extends BaseFragment<AreaSelectPresenter, AreaSelectMode> implements AreaSelectContract.View {
    private RecyclerView rv, rv1, rv2;
    /**
     * Values for level. Each one names the list the pending reply belongs to, not a column index.
     */
    public static final int SELECT_COUNTRY = 0;
    public static final int SELECT_PROVINCE = 1;
    public static final int SELECT_CITY = 2;
    public static final int SELECT_AREA = 3;
    /**
     * Stays -1 until initObject or onStart sets it to SELECT_COUNTRY. setAreaList reads it to
     * route each reply.
     */
    private int level = -1;
    private List<AreaBean> mProvinceLsit;
    AreaSelectAdapter areaAdapter, areaAdapter1, areaAdapter2;
    private List<AreaBean> mCityList, mAreaList, mCountryList;
    private String select_des;
    private String[] areaNames = new String[4];
    private String[] areaIds = new String[4];
    private String province, province_id;
    private String city, city_id;
    private String area, area_id;
    private String country, country_id;
    private View rl_bg;
    private LinearLayout btn_cancle;
    /**
     * Created on the first dismiss and reused after that, so each later dismiss overwrites all
     * eight fields with the current selection.
     */
    UserInfoReponseBean.Region region= null;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_area_select;
    }

    @Override
    protected void initView(View v) {
        rl_bg = v.findViewById(R.id.rl_bg);
        btn_cancle = v.findViewById(R.id.btn_cancle);
        rv = v.findViewById(R.id.rv);
        rv1 = v.findViewById(R.id.rv1);
        rv2 = v.findViewById(R.id.rv2);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv1.setLayoutManager(new LinearLayoutManager(mContext));
        rv2.setLayoutManager(new LinearLayoutManager(mContext));

    }

    @Override
    public void initObject() {
        setMVP();
        level = SELECT_COUNTRY;


    }

    @Override
    public void initEvents() {
        rl_bg.setOnClickListener(this);
        btn_cancle.setOnClickListener(this);

    }

    @Override
    public void OnClickEvents(View v) {
        if (v == rl_bg || v == btn_cancle) {
            dismiss(true);
        }
    }

    @Override
    public void onStart() {
        // 获取数据
        level = SELECT_COUNTRY;
        // Each start goes back to the top level and asks for the children of parent id "0".
        // setAreaList treats that reply as the country list.
        mPresenter.getAreaList2("0");
        super.onStart();
    }

    @Override
    public void setAreaList(List<AreaBean> areaList) {
        // These checks are separate ifs rather than else-ifs, so a branch that changes level lets
        // a later branch run on the same list within this call.
        if (level == SELECT_COUNTRY) {
            mCountryList = new ArrayList<>();
            mCountryList.addAll(areaList);
            LogUtil.showLog("msg----COUNTRY:" + areaList.toString());
            setCountry(mCountryList);
        }
        if (level == SELECT_PROVINCE) {
            //字段保存省地域
            CacheConfig.getInst().cacheProvince(areaList);
            mProvinceLsit = new ArrayList<>();
            mProvinceLsit.addAll(areaList);
            LogUtil.showLog("msg----PROVINCE:" + areaList.toString());
            setProvince(mProvinceLsit);
        }
        if (level == SELECT_CITY) {
            mCityList = new ArrayList<>();
            mCityList.addAll(areaList);
            LogUtil.showLog("msg----CITY:" + areaList.toString());

            // A province with only one city skips the city column: level moves to SELECT_AREA and
            // that city's districts are requested directly. Because level now equals SELECT_AREA,
            // the check below also runs in this call with the one-city list and puts it in rv2 as
            // the area list.
            if (mCityList.size() == 1) {
                level = SELECT_AREA;
                mPresenter.getAreaList2(mCityList.get(0).get_id());
            } else {
                setCity(mCityList);
            }
        }
        if (level == SELECT_AREA) {
            mAreaList = new ArrayList<>();
            mAreaList.addAll(areaList);
            setArea(mAreaList);
        }
    }


    /**
     * Every country reply builds a new adapter on rv. The click listener records the clicked
     * AreaBean and drives the next step.
     */
    private void setCountry(List<AreaBean> areaList) {
        areaAdapter = new AreaSelectAdapter(mContext, R.layout.area_list_item, areaList);
        rv.setAdapter(areaAdapter);
        areaAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View v, Object o, int position) {
                AreaBean areaBean = (AreaBean) o;
                level = AreaSelectFragment.SELECT_PROVINCE;
                country = areaBean.getName();
                country_id = areaBean.get_id();
                areaAdapter.setSelectDes(areaBean.getName());
                // Only 中国 leads on to a province list: earlier province and city names and their
                // lists are cleared, then its provinces are requested. Any other country ends the
                // selection at once, with null province, city and district ids.
                if (areaBean.getName().equals("中国")) {
                    // province is only non-null after a click in rv1, and that click needs
                    // areaAdapter1, so the adapter exists here. The same reasoning holds for city
                    // and areaAdapter2.
                    if (province != null) {
                        province = "";
                        areaAdapter1.setSelectDes("");
                        areaAdapter1.clear();

                    }
                    if (city != null) {
                        city = "";
                        areaAdapter2.setSelectDes("");
                        areaAdapter2.clear();
                    }
                    mPresenter.getAreaList2(areaBean.get_id());
                } else {
                    if (province != null) {
                        province = null;
                        areaAdapter1.setSelectDes("");
                        areaAdapter1.clear();
                    }
                    if (city != null) {

                        city = null;
                        areaAdapter2.setSelectDes("");
                        areaAdapter2.clear();
                    }
                    // The district list also lives in areaAdapter2, so clearing the district uses
                    // that same adapter.
                    if (area != null) {
                        area = null;
                        areaAdapter2.setSelectDes("");
                        areaAdapter2.clear();
                    }
                    province_id = null;
                    city_id = null;
                    area_id = null;
                    dismiss(false);
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });

    }

    /**
     * A province click sets level to SELECT_CITY before the request, so the reply lands in the
     * city branch of setAreaList.
     */
    private void setProvince(List<AreaBean> areaList) {
        areaAdapter1 = new AreaSelectAdapter(mContext, R.layout.area_list_item, areaList);
        rv1.setAdapter(areaAdapter1);
        areaAdapter1.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View v, Object o, int position) {
                AreaBean areaBean = (AreaBean) o;
                level = AreaSelectFragment.SELECT_CITY;
                province = areaBean.getName();
                province_id = areaBean.get_id();
                areaAdapter1.setSelectDes(areaBean.getName());
                mPresenter.getAreaList2(areaBean.get_id());
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });

    }

    private void setCity(List<AreaBean> areaList) {
        areaAdapter2 = new AreaSelectAdapter(mContext, R.layout.area_list_item, areaList);
        rv2.setAdapter(areaAdapter2);
        areaAdapter2.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View v, Object o, int position) {
                AreaBean areaBean = (AreaBean) o;
                // Choosing a city ends the selection. The district fields are reset to null so a
                // district from an earlier pass is not returned with the new city.
                city = areaBean.getName();
                city_id = areaBean.get_id();
                level = AreaSelectFragment.SELECT_AREA;
                areaAdapter2.setSelectDes(areaBean.getName());
                area = null;
                area_id = null;
                dismiss(false);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });

    }

    /**
     * Reached only through the one-city shortcut in setAreaList. That is why the click below takes
     * city and city_id from the first and only entry of mCityList.
     */
    private void setArea(List<AreaBean> areaList) {
        areaAdapter2 = new AreaSelectAdapter(mContext, R.layout.area_list_item, areaList);
        rv2.setAdapter(areaAdapter2);
        areaAdapter2.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View v, Object o, int position) {
                AreaBean areaBean = (AreaBean) o;
                area = areaBean.getName();
                area_id = areaBean.get_id();
                city_id = mCityList.get(0).get_id();
                city = mCityList.get(0).getName();
                areaAdapter2.setSelectDes(areaBean.getName());
                dismiss(false);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });

    }

    @Override
    public void isSave(boolean isSave) {

    }

    @Override
    public void editInfoOk() {

    }

    @Override
    public void noData(int level) {
        // When a requested level has no children, the selection ends and returns whatever was
        // picked so far, for example a country and province with null city and district.
        dismiss(false);
    }

    /**
     * isReturn is true when the user cancels through rl_bg or btn_cancle. The region is still
     * refreshed from the fields. Host types are tested in order, and only the first match is
     * notified; any other host gets no call.
     */
    private void dismiss(boolean isReturn) {
        if(region==null){
            region = new UserInfoReponseBean.Region();
        }
        region.setCountry(country);
        region.setProvince_name(province);
        region.setCity_name(city);
        region.setArea_name(area);
        region.setCountry_id(country_id);
        region.setProvince_id(province_id);
        region.setCity_id(city_id);
        region.setArea_id(area_id);

        // A cancelled selection hands back null instead of the region
        if (getActivity() instanceof BrandDaoliuActivity) {
            ((BrandDaoliuActivity) getActivity()).hideAreaFragment(isReturn ? null : region);
        }
                else if (getActivity() instanceof SubmitUserInfo2Activity) {
            ((SubmitUserInfo2Activity) getActivity()).hideAreaFragment(isReturn ? null : region);
        }
                else if (getActivity() instanceof AgentSubmitInfoActivity) {
            ((AgentSubmitInfoActivity) getActivity()).hideAreaFragment(isReturn ? null : region);
        }
        else if(getActivity() instanceof UserInfoActivity){
            ((UserInfoActivity) getActivity()).hideAreaFragment(isReturn ? null : region);
        }
                else if(getActivity() instanceof RegisterInputActivity){
                    ((RegisterInputActivity) getActivity()).hideAreaFragment(isReturn ? null : region);
                }
    }
}
