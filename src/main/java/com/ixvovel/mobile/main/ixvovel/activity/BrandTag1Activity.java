/*
 * Lets the user choose product series and descriptive tags for the brand held in CacheConfig, then
 * follows that brand or one of its series. The series list and a numeric "from" mode come from the
 * intent extras. initObject requests the brand's tags, and setBrandTags builds both the series
 * toggles and the tag flow from the results. Toggles update the shared map, and tag selections
 * update the tags and registerTags JSON strings. When tags are chosen, the enter button first
 * saves them with addTags, and the setAddTags callback then does the follow; otherwise it follows
 * directly, or in mode 3 only posts an event.
 */
package com.ixvovel.mobile.main.ixvovel.activity;

import android.graphics.Color;
import android.os.Bundle;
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
import com.ixvovel.mobile.main.ixvovel.bean.BrandInfo;
import com.ixvovel.mobile.main.ixvovel.bean.BrandTag;
import com.ixvovel.mobile.main.ixvovel.bean.TagsJson;
import com.ixvovel.mobile.main.ixvovel.contract.BrandTagContract;
import com.ixvovel.mobile.main.ixvovel.model.BrandTagModel;
import com.ixvovel.mobile.main.ixvovel.presenter.BrandTagPresenter;
import com.ixvovel.mobile.main.login.SelectBean.SelectBrandbean;
import com.ixvovel.mobile.main.login.bean.Tags;
import com.ixvovel.mobile.utils.CacheConfig;
import com.google.gson.Gson;
import com.selredex.lcommon.utils.ActivityManager;
import com.selredex.lcommon.utils.LogUtil;
import com.selredex.lcommon.utils.StringUtil;
import com.selredex.lcommon.utils.ToastUtils;
import com.selredex.lcommon.view.FlowLayout;
import com.selredex.lcommon.view.TitleBar;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class BrandTag1Activity extends BaseActivity<BrandTagPresenter, BrandTagModel> implements BrandTagContract.View {
    /**
     * Series passed in the extras; setFolwLayout and the mode-2 follow both index into it, so they
     * rely on the extra being present.
     */
    private List<BrandInfo.SeriesBean> mBrandSeries;
    private FlowLayout mFlowLayout;
    private TextView btn_enter;
    private TagFlowLayout tagFlowLayout;
    /**
     * Stays null until the tag selection first changes; onClickEvent uses null to choose between
     * following at once and saving tags first.
     */
    private String tags;
    private String registerTags;
    /**
     * Parallel to mBrandSeries: entry i records whether the toggle view tagged with i is selected.
     */
    private boolean[] seiresSelect;
    /**
     * Stays -1 when no "from" extra is given; only modes 1, 2 and 3 lead to any action on the
     * enter button.
     */
    private int from=-1;
    /**
     * Keyed by series name, so two series with the same name share one entry.
     */
    private Map<String, Boolean> map = new HashMap<>();
    private TextView brand_series;
    /**
     * Written only by getSeriesId and read by every followBrand call, so it holds the selection
     * from the last enter click.
     */
    private String setiesId;

    @Override
    public int getLayoutId() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mBrandSeries = (List<BrandInfo.SeriesBean>) bundle.getSerializable(AppConstant.BRAND_SERIES);
            // The "from" extra is unboxed as an Integer, so it must be stored as one.
            if (bundle.getSerializable("from")!=null){
                from = (Integer) bundle.getSerializable("from");
            }

        }
        return R.layout.activity_brand_tag1;
    }

    @Override
    public void initView() {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitle("成为粉丝");
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tagFlowLayout = (TagFlowLayout) findViewById(R.id.tag_flow);
        mFlowLayout = (FlowLayout) findViewById(R.id.flow_layout);
        btn_enter = (TextView) findViewById(R.id.btn_enter);
        brand_series = (TextView) findViewById(R.id.brand_series);

    }

    @Override
    public void initEvents() {
        btn_enter.setOnClickListener(this);
    }

    @Override
    public void onClickEvent(View v) {
        if (v == btn_enter) {
            // Refreshes setiesId from the current toggles before any follow call uses it; mode 1
            // then also refuses an empty selection with a toast.
            getSeriesId();
            if (from==1) {
                if (TextUtils.isEmpty(getSeriesId())) {
                    ToastUtils.show(mContext, "请选择哪些产品让您爱上他？", Toast.LENGTH_LONG);
                    return;
                }
            }else if (from==3){
                SelectBrandbean selectBrandbean = new SelectBrandbean();
                selectBrandbean.setBrand_id(CacheConfig.getInst().getBrandId());
                selectBrandbean.setSeriesList(getSeries());
                selectBrandbean.setTags(registerTags);
                EventBus.getDefault().post(selectBrandbean);
            }
            // Without tags, mode 1 follows the brand and mode 2 follows the first series' class;
            // with tags, addTags runs first and setAddTags continues the chain.
            if (tags == null) {
                if (from == 1) {
                    mPresenter.followBrand(CacheConfig.getInst().getBrandId(), CacheConfig.getInst().getAccount(), setiesId);
                } else if (from == 2) {
                    mPresenter.followSeries(CacheConfig.getInst().getBrandId(), mBrandSeries.get(0).getBrandclass_id());
                }
            } else {
                if (from!=3) {
                    mPresenter.addTags(CacheConfig.getInst().getAccount(), CacheConfig.getInst().getBrandId(), tags);
                }
            }

        }
    }

    @Override
    public void initObject() {
        // Mode 2 follows a series rather than choosing among them, so the series picker is hidden.
        if (from == 2) {
            mFlowLayout.setVisibility(View.GONE);
            brand_series.setVisibility(View.GONE);
        } else {
            mFlowLayout.setVisibility(View.VISIBLE);
            brand_series.setVisibility(View.VISIBLE);
        }
        // The presenter must be set up here before getTags is called on it.
        setMVP();
        mPresenter.getTags(CacheConfig.getInst().getBrandId());
    }

    @Override
    public void setBrandTags(List<BrandTag.ChildtagBean> mBrandTags) {
        // Builds the series toggles before the tag flow; both are filled only once tags arrive
        // from the presenter.
        setFolwLayout();
        setTagFlow(mBrandTags);
    }

    @Override
    public void setAddTags() {
        // Runs after addTags succeeds: any mode except 2 follows the brand with the series names
        // saved at the last click.
        if (from != 2) {
            mPresenter.followBrand(CacheConfig.getInst().getBrandId(), CacheConfig.getInst().getAccount(), setiesId);
        } else {
            mPresenter.followSeries(CacheConfig.getInst().getBrandId(), mBrandSeries.get(0).getBrandclass_id());
        }
    }

    @Override
    public void followBrandOk() {
        ToastUtils.show(mContext, "关注品牌成功", Toast.LENGTH_LONG);
        EventBus.getDefault().post(AppConstant.REFRESH_BRAND);
        // Besides finishing this screen, it also asks the shared ActivityManager to finish an
        // activity, after posting REFRESH_BRAND.
        ActivityManager.getInstance().finishActivity();
        finish();
    }

    @Override
    public void followBrandFail() {
        ToastUtils.show(mContext, "您已关注了该类别其他品牌，暂不能关注该品牌", Toast.LENGTH_LONG);
    }

    private void setFolwLayout() {
        // Resets both selection stores so every series starts unselected.
        seiresSelect = new boolean[mBrandSeries.size()];
        map = new HashMap<>();
        for (int i = 0; i < mBrandSeries.size(); i++) {
            LogUtil.showLog("msg--class_id" + mBrandSeries.get(i).getBrandclass_id());
            map.put(mBrandSeries.get(i).getName(), false);
        }
        for (int i = 0; i < mBrandSeries.size(); i++) {
            // Inflated without a parent; the margins come from the explicit layoutParams passed to
            // addView below.
            final View layout = LayoutInflater.from(mContext).inflate(R.layout.series_list_item, null);
            final TextView tv = (TextView) layout.findViewById(R.id.series_name);
            final ImageView iv=(ImageView) layout.findViewById(R.id.iv_check);
            tv.setText(mBrandSeries.get(i).getName());
            final ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.rightMargin = 10;
            layoutParams.topMargin = 40;
            // The index is stored on the view so the listener can find its series and selection
            // slot.
            layout.setTag(i);
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final int index = (Integer) layout.getTag();
                    // Flips the selection, keeping map, seiresSelect and the look in step:
                    // deselecting greys the text and hides the check mark, while selecting colours
                    // it and shows the mark.
                    if (seiresSelect[index]) {
                        map.put(mBrandSeries.get(index).getName(), false);                        
                        seiresSelect[index] = false;
                        tv.setTextColor(Color.parseColor("#666666"));
                        tv.setBackgroundResource(R.drawable.brand_tag_select_bg_nor);
                   iv.setVisibility(View.INVISIBLE);
                    } else {
                        map.put(mBrandSeries.get(index).getName(), true);
                        tv.setTextColor(mContext.getResources().getColor(R.color.cff3342));
                        tv.setBackgroundResource(R.drawable.brand_tag_select_bg_cli);
                       iv.setVisibility(View.VISIBLE);
                        seiresSelect[index] = true;
                    }
                }
            });
            mFlowLayout.addView(layout, layoutParams);
        }
    }

    private void setTagFlow(final List<BrandTag.ChildtagBean> mTags) {
        TagAdapter mAdapter = new TagAdapter(mTags) {
            @Override
            public View getView(com.zhy.view.flowlayout.FlowLayout parent, int position, Object o) {
                // Inflated against the tag layout for its layout params but not attached, since
                // TagFlowLayout adds the returned view itself.
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.add_brand_tag_layout,
                        tagFlowLayout, false);
                tv.setText(mTags.get(position).getName());
                return tv;
            }
        };
        tagFlowLayout.setAdapter(mAdapter);
        tagFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                List<TagsJson> tagsJsons = new ArrayList<TagsJson>();
                List<Tags> tagsList = new ArrayList<Tags>();
                for (int k : selectPosSet) {
                    tagsJsons.add(new TagsJson(mTags.get(k).get_id(), mTags.get(k).getPid()));
                    // Unlike the TagsJson entries, each registration entry also carries the cached
                    // brand id.
                    tagsList.add(new Tags(CacheConfig.getInst().getBrandId(), mTags.get(k).get_id(),mTags.get(k).getPid()));
                }
                tags = new Gson().toJson(tagsJsons);
                registerTags = new Gson().toJson(tagsList);
                LogUtil.showLog("registerTags--->"+registerTags);
                LogUtil.showLog("tags--->"+tags);
            }
        });
    }


    /**
     * Collects names whose flag is true and joins them with commas. HashMap order is undefined, so
     * the order may differ from the on-screen order. Storing the result in setiesId is why
     * onClickEvent calls this before following.
     */
    private String getSeriesId() {
        List<String> mSeries = new ArrayList<>();
        for (Map.Entry<String, Boolean> entry : map.entrySet()) {
            if (entry.getValue()) {
                mSeries.add(entry.getKey());
            }
        }
        String series = StringUtil.getStringByStringList(mSeries, ",");
        setiesId = series;
        return series;
    }

    /**
     * Same filter as getSeriesId, but it returns the list without joining it or touching setiesId;
     * it is used for the mode-3 event.
     */
    private List<String>  getSeries(){
        List<String> mSeries = new ArrayList<>();
        for (Map.Entry<String, Boolean> entry : map.entrySet()) {
            if (entry.getValue()) {
                mSeries.add(entry.getKey());
            }
        }
        return mSeries;
    }


}
