/*
 * Binds each AgentBean to a card: its image and user head come from drawable resource ids held in
 * the bean, and its brand name, user name and content fill the three text fields.
 */
package com.ixvovel.mobile.main.home.adapter;

import android.content.Context;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.home.bean.AgentBean;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;

import java.util.List;

public class HomeAgentAdapter extends CommonRecyclerViewAdapter<AgentBean> {



    public HomeAgentAdapter(Context context, int layoutId, List<AgentBean> mdatas) {
        super(context, layoutId, mdatas);

    }

    @Override
    protected void convert(ViewHolderHelper helper, AgentBean agentBeen) {
        SimpleDraweeView draweeView = helper.getView(R.id.agent_imag);
        // setImageResource loads a local drawable, so no network request is made for these images.
        draweeView.setImageResource(agentBeen.getImage());
        SimpleDraweeView view = helper.getView(R.id.agent_user_head);
        view.setImageResource(agentBeen.getUserHead());
        helper.setText(R.id.agment_brand_name,agentBeen.getBrandName());
        helper.setText(R.id.agment_user_name,agentBeen.getUserName());
        helper.setText(R.id.agent_content,agentBeen.getContent());
    }
}
