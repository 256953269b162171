/*
 * Binds each tag group (BrandTag2Bean) to a row that shows its name, a check button, the name of
 * the chosen tag, and a nested three-column grid of its tags drawn by BrandTagsAdapter. Selection
 * lives on the beans: the group's selected flag and each tag's selected flag are changed by the
 * click handlers and read back whenever a row is bound. When a group reports isIdentical, taps on
 * its check button or its tags go to the registered onSelectCliclLisenter and are not toggled
 * here. The "more" button flips the group's show flag and the nested adapter's expanded state.
 */
package com.ixvovel.mobile.main.ixvovel.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.ixvovel.bean.BrandTag2Bean;
import com.selredex.lcommon.recyclerview.GridSpacingItemDecoration;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;
import com.selredex.lcommon.recyclerview.listener.OnItemClickListener;
import com.selredex.lcommon.utils.Dp2Px;
import com.selredex.lcommon.utils.StringUtil;

import java.util.List;

public class BrandSeries2Adapter extends CommonRecyclerViewAdapter<BrandTag2Bean> {

    private String series;
    private GridSpacingItemDecoration gridSpacingItemDecoration = new GridSpacingItemDecoration(4, Dp2Px.Dp2Px(mContext, 8), true);
    /**
     * Optional callback for identical groups; every use checks it for null first.
     */
    private onSelectCliclLisenter onSelectCliclLisenter;


    public BrandSeries2Adapter(Context context, int layoutId, List<BrandTag2Bean> mdatas) {
        super(context, layoutId, mdatas);
    }

    /**
     * Stores the series value and forces every row to rebind.
     */
    private void setRefreshItem(String series) {
        this.series = series;
        notifyDataSetChanged();
    }


    /**
     * Runs on every bind and builds a new nested adapter and new listeners each time, so any state
     * that must outlive a rebind has to sit on the bean.
     */
    @Override
    protected void convert(ViewHolderHelper helper, final BrandTag2Bean brandTag2Bean) {
        final TextView series_name = helper.getView(R.id.series_name);
        final TextView tv_select_tag = helper.getView(R.id.tv_select_tag);
        final ImageButton btn_select = helper.getView(R.id.btn_select);
        final RecyclerView rv = helper.getView(R.id.tags_rv);
        final TextView tv_more = helper.getView(R.id.btn_more);
        TextView brand_series = helper.getView(R.id.brand_series);

        series_name.setText(brandTag2Bean.getName());

        // The section header is shown only above the first row, so it appears once at the top of
        // the list.
        if (helper.getmPosition() == 0) {
            brand_series.setVisibility(View.VISIBLE);
        } else {
            brand_series.setVisibility(View.GONE);
        }

        // Scans every tag, so if several are flagged the last one in list order wins; with null
        // tags or none flagged the label stays empty.
        String selectTag = "";
        if (brandTag2Bean.getTags() != null) {
            for (BrandTag2Bean.TagsBean bean : brandTag2Bean.getTags()) {
                if (bean.isSelected()) {
                    selectTag = bean.getName();
                }
            }
        }
        tv_select_tag.setText(selectTag);

        // INVISIBLE, unlike GONE, keeps the tag label's space, so the row layout does not shift
        // when the group is toggled.
        if (brandTag2Bean.isSelected()) {
            btn_select.setImageResource(R.mipmap.gouxuan_wdsc_cli);
            tv_select_tag.setVisibility(View.VISIBLE);
        } else {
            btn_select.setImageResource(R.mipmap.gouxuan_wdsc_nor);
            tv_select_tag.setVisibility(View.INVISIBLE);
        }

        /**
         * 标签
         */
        final BrandTagsAdapter adapter = new BrandTagsAdapter(mContext, R.layout.brand_tags_list_item, brandTag2Bean.getTags());
        // Tags are laid out three per row; this adapter replaces whatever adapter the recycled
        // view held before.
        rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        rv.setAdapter(adapter);


        /**
         * 点击展开显示更多
         */
        tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips between expanded and collapsed and swaps the arrow icon to match.
                if (brandTag2Bean.isShow()) {
                    brandTag2Bean.setShow(false);
                    adapter.setShowMore(false);
                    tv_more.setCompoundDrawables(null, null, StringUtil.getDrawable(mContext,R.mipmap.xialajiantou_fl), null);
                } else {
                    adapter.setShowMore(true);
                    brandTag2Bean.setShow(true);
                    tv_more.setCompoundDrawables(null, null, StringUtil.getDrawable(mContext, R.mipmap.shanglajiantou_fl), null);
                }
            }
        });

        /**
         * 点击选择标签
         */
        btn_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // A null tag tells the listener that the group's check button, not a tag, was
                // tapped.
                if (brandTag2Bean.isIdentical()) {
                    if (onSelectCliclLisenter != null) {
                        onSelectCliclLisenter.setSelectClick(brandTag2Bean, null);
                    }
                } else {
                    // Deselecting the group also clears every tag flag; getTags() must be non-null
                    // here, since it is iterated without the check used while binding.
                    if (brandTag2Bean.isSelected()) {
                        btn_select.setImageResource(R.mipmap.gouxuan_wdsc_nor);
                        brandTag2Bean.setSelected(false);
                        for (int i = 0; i < brandTag2Bean.getTags().size(); i++) {
                            brandTag2Bean.getTags().get(i).setSelected(false);
                        }
                        tv_select_tag.setVisibility(View.INVISIBLE);
                    } else {
                        // Selecting the group without choosing a tag shows the tag label with
                        // empty text.
                        btn_select.setImageResource(R.mipmap.gouxuan_wdsc_cli);
                        brandTag2Bean.setSelected(true);
                        tv_select_tag.setVisibility(View.VISIBLE);
                        tv_select_tag.setText("");

                    }
                    // Redraws the nested grid so tag highlights follow the cleared flags.
                    adapter.notifyDataSetChanged();
                }
            }
        });



        /**
         * 点击标签
         */
        adapter.setmOnItemClickListener(new OnItemClickListener() {
            // Index of the tag last chosen through this listener, or -1 for none; it belongs to
            // this bind only, so it starts again at -1 after a rebind. Example: tap tag 2 and it
            // is selected with currentNum 2; tap tag 2 again and everything is cleared to -1; tap
            // tag 5 instead and the choice moves to 5.
            int currentNum = -1;


            @Override
            public void onItemClick(ViewGroup parent, View v, Object o, int position) {
                BrandTag2Bean.TagsBean tagsBean = (BrandTag2Bean.TagsBean) o;

                // For identical groups the tapped tag goes to the listener and no flags change
                // here, though the grid is still redrawn below.
                if (brandTag2Bean.isIdentical()) {
                    if (onSelectCliclLisenter != null) {
                        onSelectCliclLisenter.setSelectClick(brandTag2Bean, tagsBean);
                    }
                } else {
                    // Every tag is cleared first, so at most one tag stays selected in the group.
                    for (BrandTag2Bean.TagsBean bean : brandTag2Bean.getTags()) {
                        bean.setSelected(false);
                    }

                    if (currentNum == -1) {
                        tagsBean.setSelected(true);
                        currentNum = position;

                        tv_select_tag.setVisibility(View.VISIBLE);
                        btn_select.setImageResource(R.mipmap.gouxuan_wdsc_cli);
                        brandTag2Bean.setSelected(true);
                        // Records the chosen tag's name on the group bean alongside its selected
                        // flag.
                        brandTag2Bean.setSelect_series(tagsBean.getName());
                        tv_select_tag.setText(tagsBean.getName());
                    } else if (currentNum == position) {
                        for (BrandTag2Bean.TagsBean bean : brandTag2Bean.getTags()) {
                            bean.setSelected(false);
                        }

                        currentNum = -1;
                        tv_select_tag.setText("");
                        tv_select_tag.setVisibility(View.INVISIBLE);
                        btn_select.setImageResource(R.mipmap.gouxuan_wdsc_nor);
                        brandTag2Bean.setSelected(false);
                        brandTag2Bean.setSelect_series("");
                    } else {
                        if (currentNum != position) {
                            for (BrandTag2Bean.TagsBean bean : brandTag2Bean.getTags()) {
                                bean.setSelected(false);
                            }
                            tagsBean.setSelected(true);

                            currentNum = position;
                            tv_select_tag.setVisibility(View.VISIBLE);
                            btn_select.setImageResource(R.mipmap.gouxuan_wdsc_cli);
                            brandTag2Bean.setSelected(true);
                            brandTag2Bean.setSelect_series(tagsBean.getName());
                            tv_select_tag.setText(tagsBean.getName());
                        }
                    }
                }
                // Redraws the nested grid in every branch so the highlights match the updated
                // flags.
                adapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });

    }

    /**
     * 选中回调
     */
    public interface onSelectCliclLisenter {
        /**
         * tag2Bean is the tapped row's group; selectTags is the tapped tag, or null when the
         * group's check button was tapped.
         */
        void setSelectClick(BrandTag2Bean tag2Bean, BrandTag2Bean.TagsBean selectTags);
    }

    /**
     * Replaces the callback; null turns off delegation for identical groups.
     */
    public void setOnSelectCliclLisenter(onSelectCliclLisenter onSelectCliclLisenter) {
        this.onSelectCliclLisenter = onSelectCliclLisenter;
    }


}
