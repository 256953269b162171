/*
 * Shows referral channel entries, each with an icon, name and URL, plus rows of type 0 that act as
 * an "add channel" button. convert switches each row between the add button and the info block by
 * type. Add, edit and delete taps go to the OnListItemClickLisenter set from outside, which owns
 * the actual list changes.
 */
package com.ixvovel.mobile.main.ixvovel.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.ixvovel.bean.DaoliuChanne;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;

import java.util.List;

public class BrandDaoliuChannelAdapter extends CommonRecyclerViewAdapter<DaoliuChanne> {

    public BrandDaoliuChannelAdapter(Context context, int layoutId, List<DaoliuChanne> mdatas) {
        super(context, layoutId, mdatas);
    }

    @Override
    protected void convert(final ViewHolderHelper helper, final DaoliuChanne daoliuChanne) {

         ImageView channer_iv=(ImageView)helper.getView(R.id.channer_iv);
         TextView channer_tv=(TextView)helper.getView(R.id.channer_tv);
         ImageButton btn_del=(ImageButton)helper.getView(R.id.btn_del);
         TextView channe_url=(TextView)helper.getView(R.id.channe_url);
        LinearLayout btn_add_channer=(LinearLayout)helper.getView(R.id.btn_add_channer);
        LinearLayout channer_info=(LinearLayout)helper.getView(R.id.channer_info);

        // Type 0 marks the placeholder row, and any other type is a real channel.
        if (daoliuChanne.getType()==0){
            channer_info.setVisibility(View.GONE);
            btn_add_channer.setVisibility(View.VISIBLE);

        }else {
            channer_info.setVisibility(View.VISIBLE);
            btn_add_channer.setVisibility(View.GONE);
            // getChanner_iv holds a drawable resource id, not an image URL.
            channer_iv.setImageResource(daoliuChanne.getChanner_iv());
            channer_tv.setText(daoliuChanne.getName());
            channe_url.setText(daoliuChanne.getUrl());

        }




        //删除item
      btn_del.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              if (onListItemClickLisenter!=null){
                  // The position is read when the tap happens, so it reflects the row's current
                  // place after earlier deletions.
                  onListItemClickLisenter.onDelItem(helper.getmPosition());
              }

          }
      });

     //添加channe
      btn_add_channer.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              if (onListItemClickLisenter!=null){
                  // Only the add button's placeholder row sends this event, and no position is
                  // passed.
                  onListItemClickLisenter.onAddItem();
              }
          }
      });


//修改渠道信息
        channer_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onListItemClickLisenter!=null){
                    // Passes both the item and its current position, so the receiver can edit the
                    // entry and update that row.
                    onListItemClickLisenter.onSetItem(daoliuChanne,helper.getmPosition());
                }

            }
        });

    }


    /**
     * Without a listener, all three tap actions are ignored.
     */
    private OnListItemClickLisenter onListItemClickLisenter;

    public void setOnListItemClickLisenter(OnListItemClickLisenter onListItemClickLisenter) {
        this.onListItemClickLisenter = onListItemClickLisenter;
    }
    /*
    * 点击回调
    *
    * **/
    public  interface  OnListItemClickLisenter{
         /**
          * Asks the receiver to create a new channel entry.
          */
         void  onAddItem();

         void  onSetItem(DaoliuChanne channel,int position);

         /**
          * The receiver removes the entry at this adapter position and refreshes the list.
          */
         void  onDelItem(int position);
    }
}
