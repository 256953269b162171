/*
 * Binds selectable channels to rows that show an icon and a name, where the icon is an Android
 * drawable resource id held by each DaoliuChanne rather than a loaded image.
 */
package com.ixvovel.mobile.main.ixvovel.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.ixvovel.bean.DaoliuChanne;
import com.selredex.lcommon.recyclerview.ViewHolderHelper;
import com.selredex.lcommon.recyclerview.adapter.CommonRecyclerViewAdapter;

import java.util.List;

public class ChannerSelectDialogAdapter extends CommonRecyclerViewAdapter<DaoliuChanne> {


    public ChannerSelectDialogAdapter(Context context, int layoutId, List<DaoliuChanne> mdatas) {
        super(context, layoutId, mdatas);
    }

    @Override
    protected void convert(ViewHolderHelper helper, DaoliuChanne daoliuChanne) {

        ImageView channer_iv = helper.getView(R.id.channer_iv);
        TextView channer_tv = helper.getView(R.id.channer_tv);
        // getChanner_iv must return a valid drawable resource id, since setImageResource loads it
        // directly from the app's resources.
        channer_iv.setImageResource(daoliuChanne.getChanner_iv());
        channer_tv.setText(daoliuChanne.getName());

    }
}
