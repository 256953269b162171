/*
 * Shows withdrawal amount choices as selectable rows and reports taps, leaving the highlight to
 * the caller. setDatas replaces the list, and refresh(pos) sets which row gets the selected
 * background. onBindViewHolder reads both each time a row is bound. A tap hands the listener the
 * position and item but does not change mSelectPos, so the caller must call refresh to move the
 * highlight.
 */
package com.ixvovel.mobile.main.login.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.user.bean.InComeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * msg : 提现金额选择的适配器
 */

public class TxMoneyAdapter  extends RecyclerView.Adapter{
    private Context mContext;
    /**
     * Starts empty, so getItemCount is 0 before setDatas. setDatas must not be given null, since
     * getItemCount calls size on this list.
     */
    private List<InComeBean.WithdrawMoneyBean> mDtas=new ArrayList<>();
    private OnItemClickListener mClickListener;
    /**
     * -1 matches no position, so no row is highlighted until refresh is called.
     */
    private int mSelectPos=-1;
    public TxMoneyAdapter(Context context){
        this.mContext=context;
    }
    public void setDatas(List<InComeBean.WithdrawMoneyBean> dtas){
        this.mDtas=dtas;
        notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.tx_money_list_item, parent, false);
        return new VH(view);
    }


    public void refresh(int pos){
        this.mSelectPos=pos;
        notifyDataSetChanged();
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final VH vh= (VH) holder;
       // The last option reads as 大于 (more than) plus its name. For example, a last name of 500
       // shows 大于500.
       if(position==(mDtas.size()-1)){
           vh.tv.setText("大于"+mDtas.get(position).getName());
       }else {
           vh.tv.setText(mDtas.get(position).getName());
       }

        if(mSelectPos==position){
            vh.ll.setBackgroundResource(R.drawable.tx_style_bg);
        }else{
            vh.ll.setBackgroundResource(R.drawable.tx_style_bg1);
        }

        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mClickListener!=null){
                    // position is the bind-time value captured by the final parameter, while the
                    // item is fetched from the current list at tap time.
                    mClickListener.onItemClick(position,mDtas.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDtas.size();
    }

    class VH extends RecyclerView.ViewHolder{
        TextView tv;
        LinearLayout ll;
        public VH(View itemView) {
            super(itemView);
            tv= (TextView) itemView.findViewById(R.id.iv_item);
            ll= (LinearLayout) itemView.findViewById(R.id.ll);
        }
    }


    public  interface OnItemClickListener{
        void onItemClick(int pos, InComeBean.WithdrawMoneyBean arg);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.mClickListener=listener;
    }
}
