/*
 * Binds recent-task cards for the agent grid. Each card shows a cover image, built from the file
 * host plus titlepic, and the task title. It hides the avatar, user name and brand name views that
 * the layout also carries. Tapping the row stores the task id through CacheConfig.saveActiveId and
 * then opens AgentTaskInfoActivity. The id travels only through CacheConfig, never in the Intent.
 */
package com.ixvovel.mobile.main.agent.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.agent.activity.AgentTaskInfoActivity;
import com.ixvovel.mobile.main.agent.bean.AgentRecentTasks;
import com.ixvovel.mobile.utils.CacheConfig;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;

import java.util.List;

public class AgentTaskAdapter extends CommonRecyclerViewAdapter<AgentRecentTasks> {

    public AgentTaskAdapter(Context context, int layoutId, List<AgentRecentTasks> mdatas) {
        super(context, layoutId, mdatas);
    }


    @Override
    protected void convert(ViewHolderHelper helper, final AgentRecentTasks agentRecentTasks) {
        LinearLayout ll_view = helper.getView(R.id.ll_view);
        SimpleDraweeView draweeView = helper.getView(R.id.agent_imag);
        draweeView.setImageURI(Uri.parse("http://files.example/" + agentRecentTasks.getTitlepic()));
        SimpleDraweeView agentHead = helper.getView(R.id.agent_user_head);
        // These views are hidden on every bind, so task cards never show user or brand details
        // from the shared layout.
        agentHead.setVisibility(View.GONE);
        helper.getView(R.id.agment_user_name).setVisibility(View.GONE);
        helper.getView(R.id.agment_brand_name).setVisibility(View.GONE);
        helper.setText(R.id.agent_content, agentRecentTasks.getTitle());
        ll_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id must be saved before the activity starts, since the Intent carries no
                // extras.
                CacheConfig.getInst().saveActiveId(agentRecentTasks.get_id());
                mContext.startActivity(new Intent(mContext, AgentTaskInfoActivity.class));
            }
        });
    }


}
