/*
 * Binds agent message rows. Each row shows the time formatted from createtime. Type 1 shows its
 * content with the button bar hidden; any other type shows its title with the bar visible. The
 * accept and reject buttons hide once read equals 1. Taps are reported to an optional
 * OnEnterJoinClickLisenter: enter sends flag "0", jujue sends flag "1", and cancle asks the
 * listener to show info for getBlong(). If no listener is set, taps do nothing.
 */
package com.ixvovel.mobile.main.agent.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.agent.bean.AgentMsg;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;
import com.selredex.lcommon.utils.DateTimeUtils;

import java.util.List;

public class AgentMsgAdapter extends CommonRecyclerViewAdapter<AgentMsg> {

    /**
     * Null until setOnEnterJoinClickLisenter is called, which is why every click handler checks
     * for null first.
     */
    private OnEnterJoinClickLisenter onEnterJoinClickLisenter;

    public AgentMsgAdapter(Context context, int layoutId, List mdatas) {
        super(context, layoutId, mdatas);
    }

    @Override
    protected void convert(ViewHolderHelper helper, final AgentMsg agentMsg) {
        LinearLayout button_view = helper.getView(R.id.button_view);
        final TextView msg_time = helper.getView(R.id.msg_time);
        final TextView msg_content = helper.getView(R.id.msg_content);
        TextView btn_enter = helper.getView(R.id.btn_enter);
        TextView btn_cancle = helper.getView(R.id.btn_cancle);
        TextView btn_jujue = helper.getView(R.id.btn_jujue);
        SimpleDraweeView view = helper.getView(R.id.brand_logo);
        msg_time.setText(DateTimeUtils.dateToStr5(agentMsg.getCreatetime()));
        if (agentMsg.getType() == 1) {
            msg_content.setText(agentMsg.getContent());
            button_view.setVisibility(View.GONE);
        } else {
            msg_content.setText(agentMsg.getTitle());
            button_view.setVisibility(View.VISIBLE);

        }
        if (agentMsg.getRead() == 1) {
            // INVISIBLE keeps the buttons' space, so the row layout does not shift. btn_cancle
            // keeps its visibility either way.
            btn_enter.setVisibility(View.INVISIBLE);
            btn_jujue.setVisibility(View.INVISIBLE);
        } else {
            btn_enter.setVisibility(View.VISIBLE);
            btn_jujue.setVisibility(View.VISIBLE);
        }
        // All three listeners are set again on each bind, so a recycled holder always acts on the
        // message it currently shows.
        btn_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onEnterJoinClickLisenter != null) {
                    onEnterJoinClickLisenter.enterJoin(agentMsg.get_id(), "0");
                }
            }

        });
        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onEnterJoinClickLisenter != null) {
                    onEnterJoinClickLisenter.showInfo(agentMsg.getBlong());
                }
            }
        });
        btn_jujue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onEnterJoinClickLisenter != null) {
                    onEnterJoinClickLisenter.enterJoin(agentMsg.get_id(), "1");
                }
            }
        });
    }


    public void setOnEnterJoinClickLisenter(OnEnterJoinClickLisenter onEnterJoinClickLisenter) {
        this.onEnterJoinClickLisenter = onEnterJoinClickLisenter;
    }

    public interface OnEnterJoinClickLisenter {
        /**
         * id is the message's _id. flag is "0" from the enter button and "1" from the jujue
         * button.
         */
        void enterJoin(String id, String flag);

        /**
         * Receives the message's getBlong() value, not the message id.
         */
        void showInfo(String id);
    }

}
