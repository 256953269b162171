/*
 * Lists taunt options in a vertical RecyclerView and passes the tapped option to a registered
 * listener. The view, adapter and list are built in onCreate, which Dialog runs when the dialog is
 * first shown or created. The options come from ContentUtils.getTaunts() at that moment. The click
 * handler reads the listener field on every tap, so the listener can be set before or after
 * showing. The handler never dismisses the dialog itself, and long presses are left unconsumed.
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
import com.ixvovel.mobile.utils.ContentUtils;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;
import com.selredex.lcommon.recyclerview.listener.OnItemClickListener;

import java.util.List;

/**
 * Description:嘲讽类型选择弹窗
 */

public class TauntTypeDialog extends Dialog{
    /**
     * Kept so onCreate can inflate the layout and build the adapter later than the constructor.
     */
    private Context context;
    private RecyclerView                 rv;
    private TauntTypeAdapter mAdapter;
    /**
     * Null until setTauntTypeDialogLisenter is called; taps are silently ignored while it is null.
     */
    private tauntTypeDialogLisenter tauntTypeDialogLisenter;

    public TauntTypeDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With a null root the XML root's layout params are not applied, so the width and height
        // are supplied explicitly in setContentView below.
        View dialog = LayoutInflater.from(context).inflate(R.layout.taunt_type_dialog, null);
        setCanceledOnTouchOutside(true);
        setContentView(dialog, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        rv = (RecyclerView) dialog.findViewById(R.id.rv);
        // Each row is inflated from user_info_select_list_item, and convert binds each TauntBean
        // to it.
        mAdapter = new TauntTypeAdapter(context, R.layout.user_info_select_list_item, ContentUtils.getTaunts());

        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(mAdapter);
        mAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View v, Object o, int position) {
                // The cast holds because the adapter's data list is typed as TauntBean.
                TauntBean tauntBean = (TauntBean) o;

                if (tauntTypeDialogLisenter != null) {
                    tauntTypeDialogLisenter.setChooseType(tauntBean);
                }

            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
    }

    public void setTauntTypeDialogLisenter(TauntTypeDialog.tauntTypeDialogLisenter tauntTypeDialogLisenter) {
        this.tauntTypeDialogLisenter = tauntTypeDialogLisenter;
    }

   /**
    * Receives the TauntBean of the tapped row.
    */
   public interface tauntTypeDialogLisenter {
        void setChooseType(TauntBean tauntBean);
    }

    class TauntTypeAdapter extends CommonRecyclerViewAdapter<TauntBean> {

        public TauntTypeAdapter(Context context, int layoutId, List<TauntBean> mdatas) {
            super(context, layoutId, mdatas);
        }

        @Override
        protected void convert(ViewHolderHelper helper, TauntBean tauntBean) {
            // Only the name is shown; any other TauntBean fields are not displayed.
            helper.setText(R.id.title, tauntBean.getName());
        }
    }
}
