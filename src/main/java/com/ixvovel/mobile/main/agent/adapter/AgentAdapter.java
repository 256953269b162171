/*
 * Renders a sectioned list in which each AgentBean becomes one row: a header with a "more" link
 * above a nested two-column RecyclerView. Type 0 fills the nested list with recent tasks through
 * AgentTaskAdapter in a fixed grid. Types 1 and 2 fill it with brand circle posts through
 * AgentOtherAdapter in a staggered grid, titled "我关注的" and "品味相投". All three types share one row
 * layout. One spacing decoration instance is reused across every row.
 */
package com.ixvovel.mobile.main.agent.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.agent.activity.AgentOtherActivity;
import com.ixvovel.mobile.main.agent.activity.AgentRecentTasksActivity;
import com.ixvovel.mobile.main.agent.bean.AgentBean;
import com.ixvovel.mobile.main.agent.bean.AgentRecentTasks;
import com.ixvovel.mobile.main.brandcircle.bean.BrandCircleResponseBean;
import com.selredex.lcommon.recyclerview.GridSpacingItemDecoration;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.MultiItemRecycleViewAdapter;
import com.selredex.lcommon.utils.Dp2Px;
import com.selredex.lcommon.utils.LogUtil;

import java.util.List;

public class AgentAdapter extends MultiItemRecycleViewAdapter<AgentBean> {

    /**
     * Only the list constructor creates this decoration.
     */
    private GridSpacingItemDecoration mGridSpacingItemDecoration;

    public AgentAdapter(Context mContext, int mLayoutId) {
        super(mContext, mLayoutId);
    }

    public AgentAdapter(Context context, List<AgentBean> mdatas) {
        super(context, mdatas);
        // Spacing for two columns, with 10dp converted to pixels for this context.
        mGridSpacingItemDecoration = new GridSpacingItemDecoration(2, Dp2Px.Dp2Px(mContext, 10), true);
    }

    @Override
    protected void convert(ViewHolderHelper helper, AgentBean agentBean) {
        // A bean whose type is not 0, 1 or 2 gets no binding, so its row keeps whatever the layout
        // holds.
        if (agentBean.getType() == 0) {
            LogUtil.showLog("msg---近期任务：" + agentBean.getAgentRecentTaskses().size());
            setTasks(helper, agentBean.getAgentRecentTaskses());
        } else if (agentBean.getType() == 1) {
            setOther(helper, agentBean.getBrandCircleResponseBeen(), agentBean.getType());
        } else if (agentBean.getType() == 2) {
            setOther(helper, agentBean.getBrandCircleResponseBeen(), agentBean.getType());
        }
    }

    @Override
    public int getLayoutId(int type) {
        // The three types differ only in how convert binds them, not in layout. Any other type
        // returns 0.
        switch (type) {
            case 0:
            case 1:
            case 2:
                return R.layout.home_brand_dz_rv;
            default:
                break;
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position, AgentBean agentBean) {
        // Passes types 0, 1 and 2 through unchanged. Any other type falls back to 0; for example,
        // type 5 is treated as view type 0.
        int i = 0;
        if (agentBean.getType() == 0) {
            i = 0;
        } else if (agentBean.getType() == 1) {
            i = 1;
        } else if (agentBean.getType() == 2) {
            i = 2;
        }
        return i;
    }

    //近期任务
    private void setTasks(ViewHolderHelper helper, List<AgentRecentTasks> taskses) {
        // A new inner adapter is built on every bind, so a recycled row replaces whatever list it
        // showed before.
        AgentTaskAdapter mHomeAgentAdapter = new AgentTaskAdapter(mContext, R.layout.layout_agent_view, taskses);
        RecyclerView rv = helper.getView(R.id.brand_dz_rv);
        rv.setLayoutManager(new GridLayoutManager(mContext, 2));
        // Removing the decoration before adding it again stops a recycled RecyclerView from
        // holding it twice, which would double the spacing.
        rv.removeItemDecoration(mGridSpacingItemDecoration);
        rv.addItemDecoration(mGridSpacingItemDecoration);
        rv.setAdapter(mHomeAgentAdapter);
        helper.getView(R.id.ll_more).setVisibility(View.VISIBLE);
        helper.setText(R.id.agment_title, "近期任务");
        helper.getView(R.id.buttom_view).setVisibility(View.GONE);
        // The listener is set again on every bind, so the link always targets the recent-tasks
        // list.
        helper.getView(R.id.ll_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, AgentRecentTasksActivity.class));
            }
        });
    }

    //我关注的 / 品味相投
    private void setOther(ViewHolderHelper helper, List<BrandCircleResponseBean> agentOthers, final int type) {
        AgentOtherAdapter mAgentOtherAdapter = new AgentOtherAdapter(mContext, R.layout.home_special_list_item, agentOthers);
        RecyclerView rv = helper.getView(R.id.brand_dz_rv);
        rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        rv.removeItemDecoration(mGridSpacingItemDecoration);
        rv.addItemDecoration(mGridSpacingItemDecoration);
        rv.setAdapter(mAgentOtherAdapter);
        helper.getView(R.id.ll_more).setVisibility(View.VISIBLE);
        // Stays null for any type other than 1 or 2. convert calls this method only with 1 or 2.
        String agment_title = null;
        if (type == 1) {
            agment_title = "我关注的";
            helper.getView(R.id.buttom_view).setVisibility(View.GONE);
        } else if (type == 2) {
            agment_title = "品味相投";
            // Only the type 2 section shows the bottom view.
            helper.getView(R.id.buttom_view).setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.agment_title, agment_title);
        // A final copy is needed because the anonymous listener cannot capture agment_title, which
        // is reassigned above.
        final String finalAgment_title = agment_title;
        helper.getView(R.id.ll_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext,AgentOtherActivity.class);
                Bundle b = new Bundle();
                // AgentOtherActivity receives the section title under the key "agment_title".
                b.putString("agment_title", finalAgment_title);
                intent.putExtras(b);
                mContext.startActivity(intent);
            }
        });
    }
}
