/*
 * Shows filter options as tappable labels, each with an isSelect flag. The constructor picks up
 * any row already flagged. convert colours each label by its flag. A tap rewrites every row's flag
 * so only the tapped position holds 1, records that bean and redraws the whole list. A tap on
 * position 0 whose value matches the fixed literal also posts a click event carrying the bean on
 * the default EventBus.
 */
package com.ixvovel.mobile.main.user.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.user.bean.ScreenBean;
import com.ixvovel.mobile.utils.EventMessage;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class StrangerScreenItemAdapter extends CommonRecyclerViewAdapter<ScreenBean.ScreenItemBean> {
    public int mTabIndex = -1;
    public int mP = -1;
    private ScreenBean.ScreenItemBean seBean;

    public StrangerScreenItemAdapter(Context ct, int itemLayoutId, List<ScreenBean.ScreenItemBean> mdatas, int mTabIndex, int mPosition) {
        super(ct, itemLayoutId, mdatas);
        this.mTabIndex = mTabIndex;
        this.mP = mPosition;
        // If several rows arrive flagged, the last one in list order becomes seBean.
        for (ScreenBean.ScreenItemBean bean : mdatas) {
            if (bean.getIsSelect() == 1) {
                seBean = bean;
            }
        }
    }

    /**
     * Null until a row is selected; an adapter built again over rows that hold a selection
     * starts with it.
     */
    public ScreenBean.ScreenItemBean getSeBean() {
        return seBean;
    }

    @Override
    protected void convert(ViewHolderHelper helper, ScreenBean.ScreenItemBean bean) {
        helper.setText(R.id.item_title, bean.getValue());
        TextView screen_value = helper.getView(R.id.item_title);
        if (bean.getIsSelect() == 1) {
            screen_value.setTextColor(mContext.getResources().getColor(R.color.cea2533));
            screen_value.setBackground(mContext.getResources().getDrawable(R.drawable.screen_item_bg_cli));
        } else {
            screen_value.setTextColor(mContext.getResources().getColor(R.color.c000000));
            screen_value.setBackground(mContext.getResources().getDrawable(R.drawable.screen_item_bg));
        }

        screen_value.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every row is rewritten by position, so afterwards only the tapped row holds 1;
                // for example, tapping position 2 of 4 leaves the flags 0, 0, 1, 0.
                for (int i = 0; i < mDatas.size(); i++) {
                    if (i == helper.getmPosition()) {
                        mDatas.get(i).setIsSelect(1);
                        seBean = bean;
                    } else {
                        mDatas.get(i).setIsSelect(0);
                    }
                }
                // seBean was just set in the loop, so it is the tapped bean here; the event is
                // posted only for the first row and only when its value equals the literal.
                if ("中国".equals(seBean.getValue()) && helper.getmPosition() == 0) {
                    EventBus.getDefault().post(new EventMessage(EventMessage.CLICK_CHANL, EventMessage.MSG_CLICK, seBean));
                }
                // A full redraw is needed because the row that was selected before, anywhere in
                // the list, must lose its highlight.
                notifyDataSetChanged();

            }
        });

    }
}
