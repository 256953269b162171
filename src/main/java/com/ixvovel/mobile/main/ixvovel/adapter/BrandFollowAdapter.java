/*
 * Renders one row per brand series with a follow toggle, a flow layout of the series' tags, and a
 * three-column grid that repeats the chosen tags, and records what the user picks. Follow state
 * lives on the BrandTag2Bean and TagsBean objects as isfollow flags, and three maps keyed by
 * adapter position mirror it: the selected tag indices, the selected tag beans, and the followed
 * series ids. convert seeds the maps from the flags, and the toggle button, the tag selection
 * listener and clear() keep flags and maps in step. selectedTags() later builds its JSON from the
 * bean flags alone, while getSeries() and getTags() hand out the maps.
 */
package com.ixvovel.mobile.main.ixvovel.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.http.request.BrandAddTagsJSON;
import com.ixvovel.mobile.main.ixvovel.bean.BrandTag2Bean;
import com.google.gson.Gson;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;
import com.selredex.lcommon.recyclerview.listener.OnItemClickListener;
import com.selredex.lcommon.utils.LogUtil;
import com.selredex.lcommon.utils.StringUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BrandFollowAdapter extends CommonRecyclerViewAdapter<BrandTag2Bean> {

    /**
     * Maps a row position to the indices, within that row's tag list, that are selected in the
     * flow layout; passed to TagAdapter.setSelectedList so selections reappear when a row is bound
     * again.
     */
    Map<Integer, Set<Integer>> selectedMap = new HashMap<>();
    /**
     * Maps a row position to the TagsBean objects shown in that row's selected-tag grid.
     */
    Map<Integer, List<BrandTag2Bean.TagsBean>> selectedTagsMap = new HashMap<>();
    /**
     * Maps a row position to the _id of a followed series; returned as is by getSeries().
     */
    Map<Integer, String> selectedseriesMap = new HashMap<>();
    /**
     * One flag for the whole adapter, read by the getCount of every row's tag adapter and flipped
     * by any row's more button.
     */
    private boolean isShowMore;

    public BrandFollowAdapter(Context context, int layoutId, List<BrandTag2Bean> mdatas) {
        super(context, layoutId, mdatas);
    }

    @Override
    protected void convert(final ViewHolderHelper helper, final BrandTag2Bean brandTag2Bean) {
        final TextView series_name = helper.getView(R.id.series_name);
        final TextView tv_select_tag = helper.getView(R.id.tv_select_tag);
        final ImageButton btn_select = helper.getView(R.id.btn_select);
        final TagFlowLayout tagflow = helper.getView(R.id.brand_tags);
        final RecyclerView rv = helper.getView(R.id.select_tag);
        final TextView tv_more = helper.getView(R.id.btn_more);
        TextView brand_series = helper.getView(R.id.brand_series);
        series_name.setText(brandTag2Bean.getName());
        // Only the first row shows the brand_series header; the else branch hides it again because
        // row views are recycled.
        if (helper.getmPosition() == 0) {
            brand_series.setVisibility(View.VISIBLE);
        }else{
            brand_series.setVisibility(View.GONE);
        }
        // For a followed series the selection is rebuilt from the flags, e.g. tags with isfollow
        // 1, 0, 1 give the index set {0, 2} and the beans at 0 and 2. The puts run inside the
        // loop, so a followed series with no followed tag leaves both maps untouched for this
        // position.
        if (brandTag2Bean.getIsfollow() == 1) {
            Set<Integer> selectSet = new HashSet<>();
            btn_select.setImageResource(R.mipmap.gouxuan_wdsc_cli);
            if (brandTag2Bean.getTags() != null) {
                List<BrandTag2Bean.TagsBean> tagsBeans1 = new ArrayList<>();
                for (int i = 0; i < brandTag2Bean.getTags().size(); i++) {
                    if (brandTag2Bean.getTags().get(i).getIsfollow() == 1) {
                        tagsBeans1.add(brandTag2Bean.getTags().get(i));
                        LogUtil.showLog("msg---tags:" + brandTag2Bean.getTags().get(i).getName());
                        selectSet.add(i);
                        selectedMap.put(helper.getmPosition(), selectSet);
                        selectedTagsMap.put(helper.getmPosition(), tagsBeans1);
                    }
                }
                // The series id is recorded only when the tag list is non-null.
                selectedseriesMap.put(helper.getmPosition(), brandTag2Bean.get_id());
            }
        } else {
            btn_select.setImageResource(R.mipmap.gouxuan_wdsc_nor);
        }

        // A new, empty grid adapter is made on each bind and filled from selectedTagsMap;
        // refreshItem gets null when this position has no entry.
        final BrandTagsAdapter1 adapter = new BrandTagsAdapter1(mContext, R.layout.brand_tags_list_item, new ArrayList<BrandTag2Bean.TagsBean>());
        rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        rv.setAdapter(adapter);
        adapter.refreshItem(selectedTagsMap.get(helper.getmPosition()));

        final TagAdapter<BrandTag2Bean.TagsBean> tagAdapter = new TagAdapter<BrandTag2Bean.TagsBean>(brandTag2Bean.getTags()) {

            @Override
            public View getView(FlowLayout parent, final int position, BrandTag2Bean.TagsBean tagsBean) {
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.brand_follow_tags_view, tagflow, false);
                tv.setText(tagsBean.getName());
                return tv;
            }

            @Override
            public int getCount() {
                // Shows at most 8 tags unless isShowMore is set: 12 tags give 8 collapsed and 12
                // expanded, 5 tags give 5, and a null or empty list gives 0.
                if (brandTag2Bean.getTags() != null) {
                    if (brandTag2Bean.getTags().size() > 0) {
                        if (isShowMore) {
                            return brandTag2Bean.getTags().size();
                        } else {
                            if (brandTag2Bean.getTags().size() >= 8) {
                                return 8;
                            } else {
                                return brandTag2Bean.getTags().size();
                            }
                        }
                    } else {
                        return 0;
                    }
                } else {
                    return 0;
                }
            }
        };
        // Selections are handed over before setAdapter below, so the first render already
        // highlights them.
        tagAdapter.setSelectedList(selectedMap.get(helper.getmPosition()));

        btn_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unfollowing clears the series flag, every tag flag and all three map entries,
                // then refreshes the grid and the flow selection from the now missing entries.
                // Following only sets the series flag and id; no tag becomes selected.
                if (brandTag2Bean.getIsfollow() == 1) {
                    btn_select.setImageResource(R.mipmap.gouxuan_wdsc_nor);
                    brandTag2Bean.setIsfollow(0);
                    tagflow.onChanged();
                    selectedMap.remove(helper.getmPosition());
                    selectedTagsMap.remove(helper.getmPosition());
                    adapter.refreshItem(selectedTagsMap.get(helper.getmPosition()));
                    if (brandTag2Bean.getTags() != null) {
                        for (BrandTag2Bean.TagsBean b : brandTag2Bean.getTags()) {
                            b.setIsfollow(0);
                        }
                    }
                    selectedseriesMap.remove(helper.getmPosition());
                    tagAdapter.setSelectedList(selectedMap.get(helper.getmPosition()));
                } else {
                    btn_select.setImageResource(R.mipmap.gouxuan_wdsc_cli);
                    brandTag2Bean.setIsfollow(1);
                    selectedseriesMap.put(helper.getmPosition(), brandTag2Bean.get_id());
                }

            }
        });
        tagflow.setAdapter(tagAdapter);

        tagflow.setOnSelectListener(new TagFlowLayout.OnSelectListener() {

            @Override
            public void onSelected(Set<Integer> set) {
                // Selecting any tag also follows the series, and clearing the last selected tag
                // unfollows it.
                if (set.size() > 0) {
                    brandTag2Bean.setIsfollow(1);
                    btn_select.setImageResource(R.mipmap.gouxuan_wdsc_cli);
                    selectedseriesMap.put(helper.getmPosition(), brandTag2Bean.get_id());
                } else {
                    brandTag2Bean.setIsfollow(0);
                    btn_select.setImageResource(R.mipmap.gouxuan_wdsc_nor);
                    selectedseriesMap.remove(helper.getmPosition());
                }
                List<BrandTag2Bean.TagsBean> tagsBeans1 = new ArrayList<BrandTag2Bean.TagsBean>();

                // Deselected tags must no longer count as followed
                if (brandTag2Bean.getTags() != null) {
                    for (BrandTag2Bean.TagsBean b : brandTag2Bean.getTags()) {
                        b.setIsfollow(0);
                    }
                }
                // The indices come from this same tag list, so each get(i) matches the tag the
                // user tapped.
                for (Integer i : set) {
                    tagsBeans1.add(brandTag2Bean.getTags().get(i));
                    brandTag2Bean.getTags().get(i).setIsfollow(1);
                }

                // The set object from the flow layout is stored as it is, not copied.
                selectedMap.put(helper.getmPosition(), set);
                selectedTagsMap.put(helper.getmPosition(), tagsBeans1);
                // Writes the same bean back at its position in the data list.
                mDatas.set(helper.getmPosition(), brandTag2Bean);
                adapter.refreshItem(selectedTagsMap.get(helper.getmPosition()));
                setSecletTags(set, rv, tagAdapter, adapter);


            }
        });
        tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The bean's isShow decides which way to toggle and which arrow icon to show; the
                // selection is reapplied before notifyDataChanged so the re-render with the new
                // count keeps it.
                if (brandTag2Bean.isShow()) {//处于展开状态
                    brandTag2Bean.setShow(false);
                    isShowMore = false;
                    tagAdapter.getCount();
                    tagAdapter.setSelectedList(selectedMap.get(helper.getmPosition()));
                    tagAdapter.notifyDataChanged();
                    tv_more.setCompoundDrawables(null, null, StringUtil.getDrawable(mContext, R.mipmap.xialajiantou_fl), null);
                } else {
                    brandTag2Bean.setShow(true);
                    isShowMore = true;
                    tagAdapter.getCount();
                    tagAdapter.setSelectedList(selectedMap.get(helper.getmPosition()));
                    tagAdapter.notifyDataChanged();
                    tv_more.setCompoundDrawables(null, null, StringUtil.getDrawable(mContext, R.mipmap.shanglajiantou_fl), null);
                }

            }
        });
    }

    /**
     * Gives the grid adapter a listener whose click does nothing and whose long click returns
     * false.
     */
    private void setSecletTags(final Set<Integer> set, final RecyclerView rv, final TagAdapter tagAdapter, final BrandTagsAdapter1 adapter) {

        adapter.setmOnItemClickListener(new OnItemClickListener<BrandTag2Bean.TagsBean>() {

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, BrandTag2Bean.TagsBean item, int position) {
                return false;
            }

            @Override
            public void onItemClick(ViewGroup parent, View view, BrandTag2Bean.TagsBean item, int position) {
                // Clicking a selected tag item does nothing
            }
        });
    }

    /**
     * Returns the live map, so callers see later changes made by the rows.
     */
    public Map<Integer, String> getSeries() {
        return selectedseriesMap;
    }

    public Map<Integer, List<BrandTag2Bean.TagsBean>> getTags() {
        return selectedTagsMap;
    }

    /**
     * Collects the followed series in data order, read from the bean flags rather than the maps.
     */
    public List<BrandTag2Bean> tags() {
        List<BrandTag2Bean> tag2Beans = new ArrayList<>();
        for (int i = 0; i < mDatas.size(); i++) {
            if (mDatas.get(i).getIsfollow() == 1) {
                tag2Beans.add(mDatas.get(i));
            }
        }
        return tag2Beans;
    }

    /**
     * Builds a JSON array with one object per followed series: its id as series, and as tag the
     * followed tags with _id as tags_id and type as tags_pid. A series followed with tags A (1)
     * and B (0) gives one entry holding A only; a series with no followed tag gets an empty list,
     * and a null tag list leaves tag unset.
     */
    public String selectedTags() {
        List<BrandTag2Bean> tag2Beans = new ArrayList<>();
        for (int i = 0; i < mDatas.size(); i++) {
            if (mDatas.get(i).getIsfollow() == 1) {
                tag2Beans.add(mDatas.get(i));
            }
        }


        List<BrandAddTagsJSON> tagsJSONS = new ArrayList<>();
        for (int i = 0; i < tag2Beans.size(); i++) {
            BrandAddTagsJSON brandAddTagsJSON = new BrandAddTagsJSON();
            brandAddTagsJSON.setSeries(tag2Beans.get(i).get_id());
            List<BrandAddTagsJSON.TagBean> set = new ArrayList<>();
            if (tag2Beans.get(i).getTags() != null) {
                for (int j = 0; j < tag2Beans.get(i).getTags().size(); j++) {
                    // A TagBean is made for every tag but added only when that tag is followed.
                    BrandAddTagsJSON.TagBean tagBean = new BrandAddTagsJSON.TagBean();
                    if (tag2Beans.get(i).getTags().get(j).getIsfollow() == 1) {
                        tagBean.setTags_id(tag2Beans.get(i).getTags().get(j).get_id());
                        tagBean.setTags_pid(tag2Beans.get(i).getTags().get(j).getType());
                        set.add(tagBean);
                    }
                }
                brandAddTagsJSON.setTag(set);
            }
            tagsJSONS.add(brandAddTagsJSON);
        }

        LogUtil.showLog("msg----tagsJSONS:" + new Gson().toJson(tagsJSONS));
        return new Gson().toJson(tagsJSONS);
    }

    /**
     * Zeroes every series and tag flag and empties the three maps, then rebinds all rows so
     * convert draws them all unselected; the data list itself is kept.
     */
    @Override
    public void clear() {
        for (int i = 0; i < mDatas.size(); i++) {
            mDatas.get(i).setIsfollow(0);
            if (mDatas.get(i).getTags() != null) {
                for (int j = 0; j < mDatas.get(i).getTags().size(); j++) {
                    mDatas.get(i).getTags().get(j).setIsfollow(0);
                }
            }
        }
        selectedMap.clear();
        selectedTagsMap.clear();
        selectedseriesMap.clear();
        notifyDataSetChanged();
    }
}
