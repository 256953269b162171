/*
 * Draws tag chips for a group and styles each one from its own selected flag. The list shows at
 * most eight chips until setShowMore(true) expands it, and a notify call makes RecyclerView read
 * the count again.
 */
package com.ixvovel.mobile.main.ixvovel.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.ixvovel.bean.BrandTag2Bean;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;

import java.util.List;

public class BrandTagsAdapter extends CommonRecyclerViewAdapter<BrandTag2Bean.TagsBean> {

    /**
     * Starts false, so a new adapter shows the collapsed list.
     */
    private boolean isShowMore;
    private boolean isSelect;
    private String selectName;

    public BrandTagsAdapter(Context context, int layoutId, List<BrandTag2Bean.TagsBean> mdatas) {
        super(context, layoutId, mdatas);
    }


    /**
     * The redraw makes RecyclerView ask getItemCount again and pick up the new limit.
     */
    public void setShowMore(boolean isShowMore) {
        this.isShowMore = isShowMore;
        getItemCount();
        notifyDataSetChanged();
    }

    public void setSelect(boolean select) {
        isSelect = select;
        notifyDataSetChanged();
    }

    public void setSelected(String selectName) {
        this.selectName = selectName;
        getItemCount();
        notifyDataSetChanged();
    }

    /**
     * Examples: 12 tags show 8 collapsed and 12 expanded; 5 tags show 5 either way; a null or
     * empty list shows 0.
     */
    @Override
    public int getItemCount() {

        // When collapsed, a list of fewer than 8 tags shows them all, and a longer one shows the
        // first 8. Expanded shows them all.
        if (mDatas != null && mDatas.size() > 0) {
            if (isShowMore) {
                return mDatas.size();
            } else {
                if (mDatas.size() < 8) {
                    return mDatas.size();
                } else {
                    return 8;
                }
            }
        } else {
            return 0;
        }

    }

    @Override
    protected void convert(ViewHolderHelper helper, BrandTag2Bean.TagsBean tagsBean) {
        TextView tag_name = helper.getView(R.id.tv_tags_name);
        tag_name.setText(tagsBean.getName());
        // Both branches set the colour and the background, so recycled chips do not carry over the
        // wrong state.
        if (tagsBean.isSelected()) {
            tag_name.setTextColor(mContext.getResources().getColor(R.color.cea2533));
            tag_name.setBackgroundResource(R.drawable.brand_tag_select_bg_cli);
        } else {
            tag_name.setTextColor(mContext.getResources().getColor(R.color.color_black_ff666666));
            tag_name.setBackgroundResource(R.drawable.brand_tag_select_bg_nor);
        }
    }

}
