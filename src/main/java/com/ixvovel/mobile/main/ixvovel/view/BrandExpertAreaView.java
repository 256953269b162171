/*
 * Three-column area picker in which country, province and city ListViews each get a
 * ProvinceCityAdapter built by refreshAreaData, and clicks are reported to an
 * AreaViewSelectListener. refreshAreaData takes a BrandExpertActivity constant that chooses which
 * column the new list fills. A click passes getValue a level number (2 after a country, 3 after a
 * province, 4 after a city) together with the clicked AreaBean. The country and province names
 * clicked last are kept in fields so that a city click can report the joined
 * "country-province-city" text.
 */
package com.ixvovel.mobile.main.ixvovel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.ixvovel.activity.BrandExpertActivity;
import com.ixvovel.mobile.main.ixvovel.adapter.ProvinceCityAdapter;
import com.ixvovel.mobile.main.login.bean.AreaBean;

import java.util.ArrayList;
import java.util.List;

public class BrandExpertAreaView extends LinearLayout implements ViewAction {

    private ListView country_lv;
    private ListView mProvince_lv;
    private ListView city_lv;
    /**
     * These three lists are replaced by the list handed to refreshAreaData, so they share that
     * list with the caller instead of holding a copy.
     */
    private List<AreaBean> mProvinceList = new ArrayList<>();
    private List<AreaBean> mCityList = new ArrayList<>();
    private List<AreaBean> mCountryList = new ArrayList<>();
    private Context context;
    private ProvinceCityAdapter mCountryAdapter;
    private ProvinceCityAdapter mProvinceAdapter;
    private ProvinceCityAdapter mCityAdapter;
    private AreaViewSelectListener mAreaViewSelectListener;
    /**
     * provincePosition is the selected index given to the country column, areaPosition the one for
     * the province column and cityPosition the one for the city column. Nothing here changes them
     * after they are set, so the country column starts on index 0, which is its header entry.
     */
    private int provincePosition = 0;
    private int cityPosition = -1;
    private int areaPosition = -1;
    /**
     * country and province hold the names last clicked in the first two columns. Before any such
     * click they are null, and string concatenation then writes "null" into the city click's
     * joined text.
     */
    private String province;
    private String city;
    private String country;
    private String area_id;

    public BrandExpertAreaView(Context context) {
        super(context);
        this.context = context;
        init(context);

    }

    public BrandExpertAreaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(context);

    }

    public BrandExpertAreaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(context);
    }

    /**
     * For COUNTRY and PROVINCE a header bean with id "0" is inserted at index 0 ("全部" for
     * countries, "中国全部" for provinces). This shifts every real entry down by one and means
     * areaBeen must be mutable. For example, a province list of 30 becomes 31 entries, and the
     * first real province moves to position 1. City lists are shown as given. A path matching none
     * of the three constants is ignored. Each call builds a new adapter instead of updating the
     * old one.
     */
    public void refreshAreaData(int path, List<AreaBean> areaBeen) {
        if (path == BrandExpertActivity.COUNTRY) {
            mCountryList = areaBeen;
            AreaBean areaBean =new AreaBean();
            areaBean.set_id("0");
            areaBean.setName("全部");
            mCountryList.add(0,areaBean);
            setCountryList(path);
        } else if (path == BrandExpertActivity.PROVINCE) {
            mProvinceList = areaBeen;
            AreaBean areaBean =new AreaBean();
            areaBean.set_id("0");
            areaBean.setName("中国全部");
            mProvinceList.add(0,areaBean);
            setProvince(path);
        } else if (path == BrandExpertActivity.CITY) {
            mCityList = areaBeen;
            setCity(path);
        }
    }

    /**
     * The ids do not follow the column order: listView is the country column, listView2 the
     * province column and listView3 the city column.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.brand_expert_area_view, this, true);
        country_lv = (ListView) findViewById(R.id.listView);
        city_lv = (ListView) findViewById(R.id.listView3);
        mProvince_lv = (ListView) findViewById(R.id.listView2);

    }

    private void setCountryList(int path) {
        mCountryAdapter = new ProvinceCityAdapter(context, path);
        mCountryAdapter.setSelectedPositionNoNotify(provincePosition, mCountryList);
        country_lv.setAdapter(mCountryAdapter);
        mCountryAdapter.setOnItemClickListener(new ProvinceCityAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Clicks are dropped until setOnSelectListener has supplied a listener; the
                // country name is recorded before the branches below.
                if (mAreaViewSelectListener != null) {
                    AreaBean areaBean = mCountryList.get(position);
                    country = areaBean.getName();
                    // There are three outcomes. The "全部" header empties the province and city
                    // lists and reports only its name through getArea. Any country other than "中国"
                    // also empties them but asks for level 2 through getValue. "中国" keeps both
                    // lists and asks for level 2.
                    if (areaBean.getName().equals("全部")) {
                        mProvinceList.clear();
                        mCityList.clear();
                        mAreaViewSelectListener.getArea(areaBean.getName());
                    }else if (!areaBean.getName().equals("中国")){
                        mProvinceList.clear();
                        mCityList.clear();
                        mAreaViewSelectListener.getValue(2, areaBean);
                    }else {
                        mAreaViewSelectListener.getValue(2, areaBean);
                    }
                }
            }
        });
    }

    private void setProvince(int path) {
        mProvinceAdapter = new ProvinceCityAdapter(context, path);
        // The province adapter's selected index comes from areaPosition, and the adapter is
        // refreshed before being attached.
        mProvinceAdapter.setSelectedPositionNoNotify(areaPosition, mProvinceList);
        mProvinceAdapter.notifyDataSetChanged();
        mProvince_lv.setAdapter(mProvinceAdapter);
        mProvinceAdapter.setOnItemClickListener(new ProvinceCityAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (mAreaViewSelectListener != null) {
                    AreaBean areaBean = mProvinceList.get(position);
                    // The "中国全部" header empties only the city list and reports through getArea
                    // without changing province. Any other entry becomes province and is sent with
                    // level 3.
                    if (areaBean.getName().equals("中国全部")) {
                        mCityList.clear();
                        mAreaViewSelectListener.getArea(areaBean.getName());

                    } else {
                        province = areaBean.getName();
                        mAreaViewSelectListener.getValue(3, areaBean);
                    }
                }
            }
        });
    }

    private void setCity(int path) {
        mCityAdapter = new ProvinceCityAdapter(context, path);
        mCityAdapter.notifyDataSetChanged();
        mCityAdapter.setSelectedPositionNoNotify(cityPosition, mCityList);
        city_lv.setAdapter(mCityAdapter);
        mCityAdapter.setOnItemClickListener(new ProvinceCityAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (mAreaViewSelectListener != null) {
                    AreaBean areaBean = mCityList.get(position);
                    // The joined text uses the stored country and province names. For example,
                    // country "中国", province "A" and a click on city "B" send "中国-A-B", then the
                    // city bean with level 4.
                    mAreaViewSelectListener.getArea(country + "-" + province + "-" + areaBean.getName());
                    mAreaViewSelectListener.getValue(4, areaBean);
                }
            }
        });

    }

    @Override
    public void show() {
    }

    @Override
    public void hide() {

    }

    /**
     * getArea receives display text, which is either a header name or the joined path; getValue
     * receives a level number and the clicked bean.
     */
    public interface AreaViewSelectListener {
        void getArea(String area);

        void getValue(int path, AreaBean areaBean);
    }

    /**
     * Scrolls each column to the same index its adapter was given as selected; this works only
     * after init has bound the three lists.
     */
    public void setDefaultSelect() {
        country_lv.setSelection(provincePosition);
        city_lv.setSelection(cityPosition);
        mProvince_lv.setSelection(areaPosition);
    }


    public void setOnSelectListener(AreaViewSelectListener onSelectListener) {
        mAreaViewSelectListener = onSelectListener;
    }
}
