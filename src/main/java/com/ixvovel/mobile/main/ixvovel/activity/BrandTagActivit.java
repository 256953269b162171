/*
 * Lets the user follow a brand by picking one or more of its series plus some brand traits, then
 * sends both to the server in two steps. The series list comes from the launching intent's extras.
 * initView turns it into toggleable chips in a flow layout, which becomes the recycler view's
 * header. The adapter reports the selected traits as a string through a listener. On submit, the
 * chosen series ids are joined and the traits are sent through addTags. followBrand runs from the
 * setAddTags callback with those joined ids, then a refresh event is posted and the screen closes.
 */
package com.ixvovel.mobile.main.ixvovel.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.AppConstant;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.main.ixvovel.adapter.BrandTagAdapter;
import com.ixvovel.mobile.main.ixvovel.bean.BrandInfo;
import com.ixvovel.mobile.main.ixvovel.bean.BrandTag;
import com.ixvovel.mobile.main.ixvovel.contract.BrandTagContract;
import com.ixvovel.mobile.main.ixvovel.model.BrandTagModel;
import com.ixvovel.mobile.main.ixvovel.presenter.BrandTagPresenter;
import com.ixvovel.mobile.utils.CacheConfig;
import com.selredex.lcommon.recyclerview.BaseRecyclerview;
import com.selredex.lcommon.utils.ActivityManager;
import com.selredex.lcommon.utils.LogUtil;
import com.selredex.lcommon.utils.StringUtil;
import com.selredex.lcommon.utils.ToastUtils;
import com.selredex.lcommon.view.FlowLayout;
import com.selredex.lcommon.view.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 品牌标签
 */

public class BrandTagActivit extends BaseActivity<BrandTagPresenter, BrandTagModel> implements BrandTagContract.View {

    /**
     * Inflated header holding the FlowLayout of series chips; it is added to rv in initView,
     * before the adapter is set in initObject.
     */
    private View headView;
    private BaseRecyclerview rv;
    private BrandTagAdapter brandTagAdapter;
    private TextView btn_enter;
    /**
     * Selection flag per series, indexed by position in mBrandSeries; every toggle updates it
     * together with map.
     */
    private boolean[] seiresSelect;
    /**
     * Maps each series brandclass_id to whether it is selected, read by getSeriesId; two series
     * sharing an id share one entry.
     */
    private Map<String, Boolean> map;
    /**
     * Trait selection string from the adapter, or null when the adapter reports "[]", so the
     * submit check only has to test for null.
     */
    private String tags;
    private List<BrandTag> brandTags = new ArrayList<>();
    private List<BrandInfo.SeriesBean> mBrandSeries;
    /**
     * Joined series ids saved by the last getSeriesId call; setAddTags sends this value, so it
     * must be filled before the addTags callback arrives.
     */
    private String setiesId = null;

    @Override
    public int getLayoutId() {
        // Read here because getLayoutId runs before initView, and setFolwLayout needs mBrandSeries
        // to build the chips.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mBrandSeries =(List<BrandInfo.SeriesBean>) bundle.getSerializable(AppConstant.BRAND_SERIES);
        }
        return R.layout.activity_brand_tag;
    }

    @Override
    public void initView() {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitle("成为粉丝");
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        rv = (BaseRecyclerview) findViewById(R.id.rv);
        btn_enter = (TextView) findViewById(R.id.btn_enter);
        headView = LayoutInflater.from(mContext).inflate(R.layout.tag_flow_layout,null);
        rv.addHeaderView(headView);
        setFolwLayout(headView);
    }

    @Override
    public void initEvents() {
        btn_enter.setOnClickListener(this);
    }

    @Override
    public void onClickEvent(View view) {
        if (view == btn_enter) {//提交
            getSeriesId();
            // getSeriesId also stores its result in setiesId; series are checked before traits, so
            // with no series chosen the trait message never appears.
            if (TextUtils.isEmpty(getSeriesId())) {
                ToastUtils.show(mContext, "请选择哪些产品让您爱上他？可多选", Toast.LENGTH_LONG);
            } else if (tags == null) {
                ToastUtils.show(mContext, "请选择品牌特质", Toast.LENGTH_LONG);
            } else {
                // Only the traits go out here; the follow request is issued later from setAddTags
                // once this call reports success.
                mPresenter.addTags(CacheConfig.getInst().getAccount(), CacheConfig.getInst().getBrandId(), tags);
            }
        }
    }

    @Override
    public void initObject() {
        // Pushed onto the ActivityManager stack so that followBrandOk can close it through
        // finishActivity.
        ActivityManager.getInstance().pushOneActivity(this);
        // Must run before any mPresenter call below.
        setMVP();
        brandTagAdapter = new BrandTagAdapter(mContext, R.layout.brand_tag_list_item, brandTags);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(brandTagAdapter);
        mPresenter.getTags(CacheConfig.getInst().getBrandId());
        brandTagAdapter.setOnSelectMapLisenter(new BrandTagAdapter.OnSelectMapLisenter() {
            @Override
            public void getSelectStr(String mSelectStr) {
                // An empty selection arrives as the literal "[]" and is turned into null.
                if (mSelectStr.equals("[]")) {
                    tags = null;
                } else {
                    tags = mSelectStr;
                }
            }
        });
    }

    @Override
    public void setBrandTags(List<BrandTag.ChildtagBean> mBrandTags) {

    }

    @Override
    public void setAddTags() {
        // Second submit step, sending the series ids that getSeriesId computed during the click.
        mPresenter.followBrand(CacheConfig.getInst().getBrandId(), CacheConfig.getInst().getAccount(), setiesId);
    }

    @Override
    public void followBrandOk() {
        ToastUtils.show(mContext, "关注品牌成功", Toast.LENGTH_LONG);
        // Tells subscribers to reload brand data before this screen and the ActivityManager's
        // current activity are closed.
        EventBus.getDefault().post(AppConstant.REFRESH_BRAND);
        ActivityManager.getInstance().finishActivity();
        finish();
    }

    @Override
    public void followBrandFail() {

    }

    //品牌对应的型号
    private void setFolwLayout(View headView) {
        // Every series starts unselected, both in the array and in the map.
        seiresSelect = new boolean[mBrandSeries.size()];
        map = new HashMap<>();
        for (int i = 0; i < mBrandSeries.size(); i++) {
            map.put(mBrandSeries.get(i).getBrandclass_id(), false);
        }
        FlowLayout flowLayout = (FlowLayout) headView.findViewById(R.id.flow_layout);
        for (int i = 0; i < mBrandSeries.size(); i++) {
            View layout = LayoutInflater.from(mContext).inflate(R.layout.series_list_item, null);
            final TextView tv = (TextView) layout.findViewById(R.id.series_name);
            final ImageView iv = (ImageView) layout.findViewById(R.id.iv_check);
            tv.setText(mBrandSeries.get(i).getName());
            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                    ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
            layoutParams.rightMargin = 10;
            layoutParams.topMargin = 40;
            // The index stored as the view tag lets the click handler find its array slot and
            // series without capturing the loop variable.
            layout.setTag(i);
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int tag = (int) layout.getTag();
                    // Toggles the chip: a selected chip goes back to grey text, the normal
                    // background and a hidden check mark, and an unselected one gets the highlight
                    // colour, the clicked background and a visible check.
                    if (seiresSelect[tag]) {
                        map.put(mBrandSeries.get(tag).getBrandclass_id(), false);
                        seiresSelect[tag] = false;
                        tv.setTextColor(Color.parseColor("#666666"));
                        tv.setBackgroundResource(R.drawable.brand_tag_select_bg_nor);
                        iv.setVisibility(View.INVISIBLE);
                    } else {
                        map.put(mBrandSeries.get(tag).getBrandclass_id(), true);
                        tv.setTextColor(mContext.getResources().getColor(R.color.cff3342));
                        tv.setBackgroundResource(R.drawable.brand_tag_select_bg_cli);
                        iv.setVisibility(View.VISIBLE);
                        seiresSelect[tag] = true;
                    }
                }
            });
            flowLayout.addView(layout, layoutParams);
        }
    }

    //获取品牌系列ID
    private String getSeriesId() {
        String msg = null;
        List<String> mSeries = new ArrayList<>();
        // Collects the ids whose value is true, in HashMap iteration order rather than display
        // order; with ids "3" and "7" selected, the result is "3,7" or "7,3".
        Iterator iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            Boolean value = (Boolean) entry.getValue();
            if (value) {
                String key = (String) entry.getKey();
                mSeries.add(key);
            }
        }
        // Joins the ids with the "," separator; the result is also logged and cached in setiesId.
        msg = StringUtil.getStringByStringList(mSeries, ",");
        setiesId = msg;
        LogUtil.showLog("msg--->" + msg);
        return msg;
    }
}
