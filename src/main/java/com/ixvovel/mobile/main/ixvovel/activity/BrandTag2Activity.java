/*
 * Lists one brand's series and their tags so the user can pick them. It then either follows the
 * brand through the presenter or, when flag is 3, merges the pick into a list of already chosen
 * brands and posts that list on EventBus. The intent extras are read first. initObject builds the
 * adapter and asks the presenter for the series, and the presenter answers through setBrandTags,
 * which filters or marks the rows before showing them. Row taps go through replaceBrand and then
 * replaceBran1 to move a series from another chosen brand. The enter button leads to
 * btnFollowBrand, then followBrandOk, then addTags and finally setAddTags.
 */
package com.ixvovel.mobile.main.ixvovel.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.app.AppConstant;
import com.ixvovel.mobile.app.BaseActivity;
import com.ixvovel.mobile.main.ixvovel.adapter.BrandSeries2Adapter;
import com.ixvovel.mobile.main.ixvovel.bean.BrandFollowTag;
import com.ixvovel.mobile.main.ixvovel.bean.BrandTag2Bean;
import com.ixvovel.mobile.main.ixvovel.contract.BrandTagContract1;
import com.ixvovel.mobile.main.ixvovel.model.BrandTagModel1;
import com.ixvovel.mobile.main.ixvovel.presenter.BrandTagPresenter1;
import com.ixvovel.mobile.main.login.bean.BrandBean;
import com.ixvovel.mobile.main.user.activity.BrandSelect3Activity;
import com.ixvovel.mobile.main.user.activity.UserBrandListActivity;
import com.ixvovel.mobile.main.user.view.ReplaceSeriesDialog;
import com.ixvovel.mobile.utils.CacheConfig;
import com.ixvovel.mobile.utils.EventMessage;
import com.ixvovel.mobile.view.EmptyLayout;
import com.ixvovel.mobile.view.ReplaceBrandDialog;
import com.google.gson.Gson;
import com.selredex.lcommon.utils.ActivityManager;
import com.selredex.lcommon.utils.LogUtil;
import com.selredex.lcommon.utils.StringUtil;
import com.selredex.lcommon.utils.ToastUtils;
import com.selredex.lcommon.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the view contract, so the presenter calls back setBrandTags, followBrandOk,
 * followBrandFail and setAddTags.
 */
public class BrandTag2Activity extends BaseActivity<BrandTagPresenter1, BrandTagModel1> implements BrandTagContract1.View {
    private TextView btn_enter;
    private RecyclerView tag_rv;
    private List<BrandTag2Bean> mBrandTag2BeanList;
    private BrandSeries2Adapter mBrandSeries2Adapter;
    private EmptyLayout mEmptyLayout;
    /**
     * Read from the "from" extra and stays -1 without extras; the code also handles 3, where the
     * selection is posted back on EventBus instead of calling the follow APIs.
     */
    private int flag = -1;//1:列表里点击添加关注品牌进入  2：成为粉丝点击品牌进入
    private String series_id, brand_id;
    /**
     * The list handed to the adapter's constructor; getSeriesId reads this field, while several
     * methods declare locals with the same name.
     */
    private List<BrandTag2Bean> brandTag2Been = new ArrayList<>();
    private BrandBean brandBean;
    /**
     * Brands already chosen, each carrying its chosen series; it must be non-null for the flag-3
     * paths and for replaceBrand, and replaceBran1 and getRegisterBrandList change it in place.
     */
    private List<BrandBean> selectedBrandList;
    /**
     * Set in setBrandTags when selectedBrandList already holds brand_id; getRegisterBrandList then
     * removes oldBrandBean before adding brandBean.
     */
    private boolean isSelected = false;
    BrandTag2Bean.TagsBean mTagsBean;

    @Override
    public int getLayoutId() {
        // The extras are read while the layout id is returned; the fields filled here are used by
        // the back handler, initObject and setBrandTags.
        getIntoTthis();
        return R.layout.activity_brand_tag2;
    }

    private void getIntoTthis() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Missing keys leave the strings and beans null and flag at -1.
            flag = bundle.getInt("from", -1);
            series_id = bundle.getString(BrandSelect3Activity.SERIES_ID);
            brand_id = bundle.getString(AppConstant.BRAND_ID);
            LogUtil.showLog("传递进来的品牌id:" + brand_id);
            brandBean = (BrandBean) bundle.getSerializable(AppConstant.BRAND_INFO);
            selectedBrandList = (List<BrandBean>) bundle.getSerializable(AppConstant.SELECTED_BRAND);
        }
    }

    @Override
    public void initView() {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitle("成为粉丝");
        mTitleBar.setLeftButtonLstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In flag 3, back also posts the merged brand list as enter does, but it skips the
                // check that a series was chosen.
                if (flag == 3) {//成为粉丝从后台赶回来的
                    EventMessage eventMessage = new EventMessage();
                    eventMessage.msg = "SELECT_BRAND";
                    // getRegisterBrandList changes brandBean and selectedBrandList before they are
                    // posted.
                    eventMessage.data = getRegisterBrandList();
                    EventBus.getDefault().post(eventMessage);
                    ActivityManager.getInstance().finishAllActivity();
                    finish();
                } else {
                    finish();
                }
            }
        });
        btn_enter = (TextView) findViewById(R.id.btn_enter);
        tag_rv = (RecyclerView) findViewById(R.id.tag_rv);
    }

    @Override
    public void initEvents() {
        btn_enter.setOnClickListener(this);
        // The listener is set on the adapter, so the adapter must already exist here; it is built
        // in initObject.
        mBrandSeries2Adapter.setOnSelectCliclLisenter(new BrandSeries2Adapter.onSelectCliclLisenter() {
            @Override
            public void setSelectClick(BrandTag2Bean  mBrandTag2Bean, BrandTag2Bean.TagsBean tagsBean) {
                // Sets oldBrand to a chosen brand that already holds this series; if no brand
                // does, oldBrand stays null and no dialog is shown.
                replaceBrand(mBrandTag2Bean,tagsBean);
                if (oldBrand == null) {
                    return;
                }
                // The text pairs the old brand's name and the new brandBean's name with the series
                // name, so brandBean must be non-null.
                ReplaceSeriesDialog dialog = new ReplaceSeriesDialog(mContext, "您已选择了[" + oldBrand.getName() + mBrandTag2Bean.getName() + "]," +
                        "是否更换为[" + brandBean.getName() + mBrandTag2Bean.getName() + "?]");
                dialog.show();
                dialog.onDialogListener(new ReplaceSeriesDialog.setOnDialogListener() {
                    @Override
                    public void onClickEnter() {
                        // Only a confirm removes the old entry and marks the tapped series and
                        // tag; cancel leaves both lists as they were.
                        replaceBran1(mBrandTag2Bean,tagsBean);
                        dialog.dismiss();
                    }

                    @Override
                    public void onClickCancel() {
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    @Override
    public void onClickEvent(View v) {
        if (v == btn_enter) {
            // Flag 3 needs at least one selected series, meaning getSeriesId returns a non-empty
            // joined string.
            if (flag == 3) {//成为粉丝从后台赶回来的
                //有选择系列或者产品 那么直接进行成为粉丝操作
                if (TextUtils.isEmpty(getSeriesId())) {
                    ToastUtils.show(mContext, "您还未选择系列", Toast.LENGTH_LONG);
                } else {
                    EventMessage eventMessage = new EventMessage();
                    eventMessage.msg = "SELECT_BRAND";
                    eventMessage.data = getRegisterBrandList();
                    EventBus.getDefault().post(eventMessage);
                    ActivityManager.getInstance().finishAllActivity();
                    finish();
                }
            } else {//添加品牌跳过来的
                // Other flags go through the presenter follow calls, and the result comes back in
                // followBrandOk or followBrandFail.
                btnFollowBrand();
            }
        }
    }

    @Override
    public void initObject() {
        setMVP();
        // The adapter starts over the empty field list and is filled later by replaceAll.
        mBrandSeries2Adapter = new BrandSeries2Adapter(mContext, R.layout.brand_tag2_list_item, brandTag2Been);
        tag_rv.setLayoutManager(new LinearLayoutManager(mContext));
        tag_rv.setAdapter(mBrandSeries2Adapter);

        if (flag == 1) {
            // The presenter replies through setBrandTags.
            mPresenter.getTags(brand_id);
        } else {
            mPresenter.getTags(brand_id);
        }
    }

    @Override
    public void setBrandTags(List<BrandTag2Bean> mBrandTags) {
        // The full, unfiltered response is kept; replaceBran1 later reloads the adapter from it.
        mBrandTag2BeanList = mBrandTags;
        if (flag == 1) {//添加品牌过来
            //这个是拿品牌去请求的系列
            List<BrandTag2Bean> brandTag2Been = new ArrayList<>();
            // Flag 1 shows only the series whose id equals the series_id extra; for instance,
            // series a, b and c with series_id "b" give a single row.
            for (int i = 0; i < mBrandTags.size(); i++) {
                if (mBrandTags.get(i).get_id().equals(series_id)) {
                    brandTag2Been.add(mBrandTags.get(i));
                }
            }
            mBrandSeries2Adapter.replaceAll(brandTag2Been);
        } else if (flag == 3) {
            //与外面传递过来的已选品牌集合比较，标记相同的系列和产品
            for (int i = 0; i < mBrandTags.size(); i++) {
                for (int j = 0; j < selectedBrandList.size(); j++) {
                    // Finding brand_id in the list records that entry as oldBrandBean and sets
                    // isSelected; if there are several matches, the last one wins.
                    if (selectedBrandList.get(j).getBrand_id().equals(brand_id)) {//同一个品牌
                        oldBrandBean = selectedBrandList.get(j);
                        isSelected = true;
                    }
                    for (int k = 0; k < selectedBrandList.get(j).getBrandTag2Been().size(); k++) {//这个品牌所选的系列
                        //系列相同
                        if (selectedBrandList.get(j).getBrandTag2Been().get(k).get_id().equals(mBrandTags.get(i).get_id())) {
                            mBrandTags.get(i).setIdentical(true);
                        }
                        //产品相同
                        if (mBrandTags.get(i).getTags() != null) {
                            for (int l = 0; l < mBrandTags.get(i).getTags().size(); l++) {
                                if (selectedBrandList.get(j).getBrandTag2Been().get(k).getTags() != null) {
                                    if (selectedBrandList.get(j).getBrandTag2Been().get(k).getTags().size() > 0) {
                                        if (mBrandTags.get(i).getTags().get(l).get_id()
                                                .equals(selectedBrandList.get(j).getBrandTag2Been().get(k).getTags().get(0).get_id())) {
                                            mBrandTags.get(i).setIdentical(true);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            //同一个品牌时，选中原来已选的系列和产品
            if (oldBrandBean != null) {
                for (int i = 0; i < oldBrandBean.getBrandTag2Been().size(); i++) {
                    for (int j = 0; j < mBrandTags.size(); j++) {
                        if (mBrandTags.get(j).get_id().equals(oldBrandBean.getBrandTag2Been().get(i).get_id())) {
                            mBrandTags.get(j).setIdentical(false);
                            mBrandTags.get(j).setSelected(true);

                        }
                        // This tag match runs for every listed series, not only the one whose id
                        // matched above.
                        if (mBrandTags.get(j).getTags() != null) {
                            for (int k = 0; k < mBrandTags.get(j).getTags().size(); k++) {
                                if (oldBrandBean.getBrandTag2Been().get(i).getTags() != null) {
                                    if (oldBrandBean.getBrandTag2Been().get(i).getTags().size() > 0) {
                                        if (mBrandTags.get(j).getTags().get(k).get_id()
                                                .equals(oldBrandBean.getBrandTag2Been().get(i).getTags().get(0).get_id())) {
                                            mBrandTags.get(j).getTags().get(k).setSelected(true);
                                            mBrandTags.get(j).setIdentical(false);
                                        }
                                    }
                                }
                            }
                        }

                    }
                }
            }
            for (int i=0;i<mBrandTags.size();i++) {
                if (mBrandTags.get(i).isSelected()) {
                }
            }
            mBrandSeries2Adapter.replaceAll(mBrandTags);
        } else {
            // Flags other than 1 and 3 show every series as returned.
            mBrandSeries2Adapter.replaceAll(mBrandTags);
        }
    }

    /**
     * Relies on replaceBrand having set oldBrand and seriresBean. If the old brand holds more than
     * one series, only the conflicting series is removed; otherwise the whole brand leaves
     * selectedBrandList.
     */
    private void replaceBran1(BrandTag2Bean brandTag2Bean, BrandTag2Bean.TagsBean tagsBean) {
        if (oldBrand.getBrandTag2Been().size() > 1) {
            oldBrand.getBrandTag2Been().remove(seriresBean);
        } else {
            selectedBrandList.remove(oldBrand);
        }
        for (int i = 0; i < mBrandTag2BeanList.size(); i++) {
            if (mBrandTag2BeanList.get(i).get_id().equals(brandTag2Bean.get_id())) {
                mBrandTag2BeanList.get(i).setSelected(true);
                mBrandTag2BeanList.get(i).setIdentical(false);
                if (tagsBean != null) {
                    // A non-null tagsBean means this series' tag list is expected to be non-null.
                    for (int j = 0; j < mBrandTag2BeanList.get(i).getTags().size(); j++) {
                        if (mBrandTag2BeanList.get(i).getTags().get(j).get_id().equals(tagsBean.get_id())) {
                            mBrandTag2BeanList.get(i).getTags().get(j).setSelected(true);
                        }
                    }
                }
            }
        }
        // mBrandTag2BeanList is the full response, not the list filtered for flag 1.
        mBrandSeries2Adapter.replaceAll(mBrandTag2BeanList);
    }

    /**
     * Set by replaceBrand and read by the dialog and replaceBran1; oldBrandBean comes from
     * setBrandTags instead.
     */
    BrandBean oldBrand;
    BrandTag2Bean seriresBean;
    BrandBean oldBrandBean = null;
    private void replaceBrand(BrandTag2Bean mBrandTag2Bean, BrandTag2Bean.TagsBean tagsBean) {
        mTagsBean = tagsBean;
        // Both are reset so that a match from an earlier tap is not reused.
        oldBrand = null;
        seriresBean = null;
        for (int i = 0; i < selectedBrandList.size(); i++) {
            for (int j = 0; j < selectedBrandList.get(i).getBrandTag2Been().size(); j++) {
                if (selectedBrandList.get(i).getBrandTag2Been().get(j).get_id().equals(mBrandTag2Bean.get_id())) {
                    oldBrand = selectedBrandList.get(i);
                    seriresBean = selectedBrandList.get(i).getBrandTag2Been().get(j);
                }
                // The break leaves only the inner loop. Later brands are still checked, but only
                // at their first series, and a match there replaces the earlier one.
                if (oldBrand != null) {
                    break;
                }
            }
        }
    }

    @Override
    public void setAddTags() {
        // Reached after addTags succeeds; two refresh events are posted before this screen closes.
        successfulReturn();
        ToastUtils.show(mContext, "关注品牌成功", Toast.LENGTH_LONG);
        EventBus.getDefault().post(AppConstant.REFRESH_BRAND);
        EventBus.getDefault().post("FollowBrand");
        finish();
    }

    @Override
    public void followBrandOk() {
        // Tags are submitted only when at least one is selected. Flag 1 uses the brand_id that was
        // passed in, other flags use the cached brand; with no tags the follow alone counts as
        // done.
        if (isHaveTags()) {
            String mBrand_id;
            if (flag == 1) {
                mBrand_id = brand_id;
            } else {
                mBrand_id = CacheConfig.getInst().getBrandId();
            }
            mPresenter.addTags(CacheConfig.getInst().getAccount(), mBrand_id, getSelectData());
        } else {
            EventBus.getDefault().post(AppConstant.REFRESH_BRAND);
            ActivityManager.getInstance().finishActivity();
            finish();
        }
    }

    @Override
    public void followBrandFail() {
        // On failure, a dialog offers to open the user's brand list with isMy set to true, or to
        // stay here.
        final ReplaceBrandDialog dialog = new ReplaceBrandDialog(mContext);
        dialog.show();
        dialog.onDialogListener(new ReplaceBrandDialog.setOnDialogListener() {
            @Override
            public void onClickEnter() {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isMy", true);
                startActivity(UserBrandListActivity.class, bundle);
                dialog.dismiss();
                finish();
            }

            @Override
            public void onClickCancel() {
                dialog.dismiss();
            }
        });
    }

    //关注品牌
    private void btnFollowBrand() {
        // Following needs at least one selected series.
        if (TextUtils.isEmpty(getSeriesId())) {
            ToastUtils.show(mContext, "你还未选择产品或项目", Toast.LENGTH_LONG);
        } else {
            LogUtil.showLog("msg--->是否选择标签:" + isHaveTags());
            // Flag 1 follows the series of the passed-in brand; other flags follow the cached
            // brand for the cached account.
            if (flag == 1) {
                mPresenter.followSeries(brand_id, getSeriesId());
            } else {
                mPresenter.followBrand(CacheConfig.getInst().getBrandId(), CacheConfig.getInst().getAccount(), getSeriesId());
            }
        }
    }

    private String getSelectData() {
        // Builds one entry per selected series. A selected series' tag list must be non-null, and
        // if several of its tags are selected, the last one overwrites the earlier ones. Example:
        // series s1 with tag t1 of type 2 gives brand_id, series s1, tags_id t1 and tags_pid "2",
        // sent as a JSON array through Gson.
        List<BrandFollowTag> brandFollowTags = new ArrayList<>();
        List<BrandTag2Bean> brandTag2Been = mBrandSeries2Adapter.getAll();
        for (int i = 0; i < brandTag2Been.size(); i++) {
            BrandFollowTag mBrandFollowTag = new BrandFollowTag();
            if (brandTag2Been.get(i).isSelected()) {
                // brand_id is the one addTags is given: the passed one in flag 1, else the cache.
                mBrandFollowTag.setBrand_id(flag == 1 ? brand_id : CacheConfig.getInst().getBrandId());
                mBrandFollowTag.setSeries(brandTag2Been.get(i).get_id());
                for (int j = 0; j < brandTag2Been.get(i).getTags().size(); j++) {
                    if (brandTag2Been.get(i).getTags().get(j).isSelected()) {
                        mBrandFollowTag.setTags_id(brandTag2Been.get(i).getTags().get(j).get_id());
                        mBrandFollowTag.setTags_pid(String.valueOf(brandTag2Been.get(i).getTags().get(j).getType()));
                    }
                }
                brandFollowTags.add(mBrandFollowTag);
            }
        }
        return new Gson().toJson(brandFollowTags);
    }

    //注册成功所要选择系列列表
    private List<BrandTag2Bean> getRegisterBrandTag() {
        // Trims each selected series' tags to the selected ones by calling setTags on the
        // adapter's own items, so the unselected tags are dropped from those beans.
        List<BrandTag2Bean> beanArrayList = new ArrayList<>();
        List<BrandTag2Bean> brandTag2Been = mBrandSeries2Adapter.getAll();
        for (int i = 0; i < brandTag2Been.size(); i++) {
            if (brandTag2Been.get(i).isSelected()) {
                List<BrandTag2Bean.TagsBean> tagsBeen = new ArrayList<>();
                for (int j = 0; j < brandTag2Been.get(i).getTags().size(); j++) {
                    if (brandTag2Been.get(i).getTags().get(j).isSelected()) {
                        tagsBeen.add(brandTag2Been.get(i).getTags().get(j));
                    }
                }
                brandTag2Been.get(i).setTags(tagsBeen);
                beanArrayList.add(brandTag2Been.get(i));
            }
        }
        return beanArrayList;
    }

    private List<BrandBean> getBrandList() {
        return selectedBrandList;
    }

    /**
     * 获取选择的品牌列表，如果已选列表中有了这个品牌，那么替换原来的品牌
     */
    private List<BrandBean> getRegisterBrandList() {
        List<BrandTag2Bean> brandTag2Been = new ArrayList<>();
        List<BrandTag2Bean> allData = mBrandSeries2Adapter.getAll();
        for (int i = 0; i < allData.size(); i++) {
            if (allData.get(i).isSelected()) {
                List<BrandTag2Bean.TagsBean> tagsBeen = new ArrayList<>();
                if (allData.get(i).getTags() != null) {
                    for (int j = 0; j < allData.get(i).getTags().size(); j++) {
                        if (allData.get(i).getTags().get(j).isSelected()) {
                            tagsBeen.add(allData.get(i).getTags().get(j));
                        }
                    }
                }
                allData.get(i).setTags(tagsBeen);
                brandTag2Been.add(allData.get(i));
            }
        }
        brandBean.setBrandTag2Been(brandTag2Been);
        if (isSelected) {//重复品牌要删除以前原品牌
            selectedBrandList.remove(oldBrandBean);
            selectedBrandList.add(brandBean);
        } else {
            selectedBrandList.add(brandBean);
        }
        return selectedBrandList;
    }

    //获取单个品牌
    private BrandBean getRegisterBrand() {
        // Performs the same trimming as getRegisterBrandList but only fills brandBean and leaves
        // selectedBrandList untouched.
        List<BrandTag2Bean> beanArrayList = new ArrayList<>();
        List<BrandTag2Bean> brandTag2Been = mBrandSeries2Adapter.getAll();
        for (int i = 0; i < brandTag2Been.size(); i++) {
            if (brandTag2Been.get(i).isSelected()) {
                List<BrandTag2Bean.TagsBean> tagsBeen = new ArrayList<>();
                if (brandTag2Been.get(i).getTags() != null) {
                    for (int j = 0; j < brandTag2Been.get(i).getTags().size(); j++) {
                        if (brandTag2Been.get(i).getTags().get(j).isSelected()) {
                            tagsBeen.add(brandTag2Been.get(i).getTags().get(j));
                        }
                    }
                }
                brandTag2Been.get(i).setTags(tagsBeen);
                beanArrayList.add(brandTag2Been.get(i));
            }
        }
        brandBean.setBrandTag2Been(beanArrayList);
        return brandBean;
    }

    //是否有选中的标签
    private boolean isHaveTags() {
        // Becomes true at the first selected tag in any series; both breaks then stop the search,
        // and a series with null tags is skipped.
        boolean isHaveTag = false;
        List<BrandTag2Bean> brandTag2Been = mBrandSeries2Adapter.getAll();
        for (int i = 0; i < brandTag2Been.size(); i++) {
            if (brandTag2Been.get(i).getTags() != null) {
                for (int j = 0; j < brandTag2Been.get(i).getTags().size(); j++) {
                    if (brandTag2Been.get(i).getTags().get(j).isSelected()) {
                        LogUtil.showLog("msg---已经选中的：" + brandTag2Been.get(i).getTags().get(j).getName());
                        isHaveTag = true;
                        break;
                    } else {
                        isHaveTag = false;
                    }
                }
            }
            if (isHaveTag) {
                break;
            }
        }
        return isHaveTag;
    }

    /**
     * 获取所选系列的id，以逗号拼接
     */
    private String getSeriesId() {
        // Joins the ids of the selected series in the field list with commas; the callers treat an
        // empty result from TextUtils.isEmpty as nothing selected.
        List<String> mSeries = new ArrayList<>();
        for (int i = 0; i < brandTag2Been.size(); i++) {
            if (brandTag2Been.get(i).isSelected()) {
                mSeries.add(brandTag2Been.get(i).get_id());
            }
        }
        return StringUtil.getStringByStringList(mSeries, ",");
    }

    private void successfulReturn() {
        if (flag == 1) {//添加品牌
        } else if (flag == 2) {//成为粉丝

        } else if (flag == 3) {//成为粉丝从后台赶回来的

        }
    }

}
