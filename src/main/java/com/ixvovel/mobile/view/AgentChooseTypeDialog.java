/*
 * Shows a dialog listing the given TauntBean items by name and passes the tapped item to the
 * listener. The list is bound in onCreate, so the list given to the constructor is what appears.
 * The listener is read at tap time, so it can be set before or after the dialog is shown. A tap on
 * an item does not dismiss the dialog; a tap outside closes it.
 */
package com.ixvovel.mobile.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.ixvovel.bean.TauntBean;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;
import com.selredex.lcommon.recyclerview.listener.OnItemClickListener;

import java.util.List;

/**
 * Description:代理申请的类型选择弹窗 (性别、证件类型): lists the given choices and reports the tapped one.
 */
public class AgentChooseTypeDialog extends Dialog {
    private Context context;
    private List<TauntBean> mList;
    /**
     * Uses TauntTypeDialog's listener type, so one implementation can be passed to either dialog.
     */
    private TauntTypeDialog.tauntTypeDialogLisenter tauntTypeDialogLisenter;

    public AgentChooseTypeDialog(@NonNull Context context, List<TauntBean> list) {
        super(context);
        this.context = context;
        this.mList = list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with a null parent, so the layout root's own params are replaced by the ones
        // passed to setContentView below.
        View dialog = LayoutInflater.from(context).inflate(R.layout.taunt_type_dialog, null);
        setCanceledOnTouchOutside(true);
        setContentView(dialog, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        RecyclerView rv = (RecyclerView) dialog.findViewById(R.id.rv);
        // Each row shows only the item's getName text in the title view.
        CommonRecyclerViewAdapter<TauntBean> adapter = new CommonRecyclerViewAdapter<TauntBean>(context, R.layout.user_info_select_list_item, mList) {
            @Override
            protected void convert(ViewHolderHelper helper, TauntBean tauntBean) {
                helper.setText(R.id.title, tauntBean.getName());
            }
        };
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);
        adapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View v, Object o, int position) {
                if (tauntTypeDialogLisenter != null) {
                    // The item arrives as Object and is cast back to TauntBean; the position is
                    // not used.
                    tauntTypeDialogLisenter.setChooseType((TauntBean) o);
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
    }

    public void setTauntTypeDialogLisenter(TauntTypeDialog.tauntTypeDialogLisenter tauntTypeDialogLisenter) {
        this.tauntTypeDialogLisenter = tauntTypeDialogLisenter;
    }
}
