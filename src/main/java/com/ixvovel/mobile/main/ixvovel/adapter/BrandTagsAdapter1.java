/*
 * Shows a list of tags, all in the selected style; refreshItem replaces the list and redraws it.
 */
package com.ixvovel.mobile.main.ixvovel.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.ixvovel.bean.BrandTag2Bean;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;
import com.selredex.lcommon.utils.LogUtil;

import java.util.List;

public class BrandTagsAdapter1 extends CommonRecyclerViewAdapter<BrandTag2Bean.TagsBean> {

    public BrandTagsAdapter1(Context context, int layoutId, List<BrandTag2Bean.TagsBean> mdatas) {
        super(context, layoutId, mdatas);
    }


    /**
     * Clears the adapter's own list and copies the new tags into it; null leaves the list empty.
     */
    public void refreshItem(List<BrandTag2Bean.TagsBean> tagsBeans) {
        mDatas.clear();
        if (tagsBeans != null) {
            mDatas.addAll(tagsBeans);
        }
        notifyDataSetChanged();
    }


    @Override
    protected void convert(ViewHolderHelper helper, BrandTag2Bean.TagsBean tagsBean) {
        TextView tag_name = helper.getView(R.id.tv_tags_name);
        tag_name.setText(tagsBean.getName());

        // Logs each tag name as it is bound.
        LogUtil.showLog("msg---tagName:" + tagsBean.getName());
        // Every chip gets the selected colour and background, whatever its selected flag says.
        tag_name.setTextColor(mContext.getResources().getColor(R.color.cea2533));
        tag_name.setBackgroundResource(R.drawable.brand_tag_select_bg_cli);

    }

}
