/*
 * Channel picker dialog showing the DaoliuChanne entries from ContentUtils.getDaoliuChanne in a
 * three-column grid. Tapping a cell hands that entry to the listener's setData, and the cancel
 * button calls onClickCancel. Neither action dismisses the dialog, so the listener decides when to
 * close it; a tap outside also cancels. Because the grid is built in onCreate, the channel list is
 * read when the dialog is first shown.
 */
package com.ixvovel.mobile.main.ixvovel.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.ixvovel.adapter.ChannerSelectDialogAdapter;
import com.ixvovel.mobile.main.ixvovel.bean.DaoliuChanne;
import com.ixvovel.mobile.utils.ContentUtils;
import com.selredex.lcommon.recyclerview.listener.OnItemClickListener;

import java.util.List;

public class DlChannerDIalog extends Dialog{
    private Context context;
    private setOnDialogListener setOnDialogListener;

    public DlChannerDIalog(@NonNull Context context) {
        super(context, R.style.dialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        View dialog = LayoutInflater.from(context).inflate(R.layout.dl_channer_view,null);
        setCanceledOnTouchOutside(true);
        setContentView(dialog, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        // The list is read once per onCreate, so later changes to it are not picked up by an
        // already built dialog.
        List<DaoliuChanne> daoliuChanneList = ContentUtils.getDaoliuChanne();
        RecyclerView channer_rv = dialog.findViewById(R.id.channer_rv);
        ChannerSelectDialogAdapter channerSelectDialogAdapter = new ChannerSelectDialogAdapter(context,R.layout.select_dl_channer_list_item,daoliuChanneList);
        // A span count of 3 puts three channels in each row; for example, seven channels fill rows
        // of 3, 3 and 1.
        channer_rv.setLayoutManager(new GridLayoutManager(context,3));
        channer_rv.setAdapter(channerSelectDialogAdapter);
        channerSelectDialogAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View v, Object o, int position) {
                // The adapter supplies the tapped cell's DaoliuChanne, which is passed on as the
                // same object. Taps made before a listener is set are dropped.
                DaoliuChanne daoliuChanne = (DaoliuChanne) o;
                if(setOnDialogListener != null){
                    setOnDialogListener.setData(daoliuChanne);
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });
        TextView tv_cancel = dialog.findViewById(R.id.btn_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(setOnDialogListener != null){
                    setOnDialogListener.onClickCancel();
                }
            }
        });

    }
    public void onDialogListener(setOnDialogListener setOnDialogListener) {
        this.setOnDialogListener = setOnDialogListener;
    }
    public interface setOnDialogListener {
        void onClickCancel();
        void setData(DaoliuChanne daoliuChanne);
    }
}
