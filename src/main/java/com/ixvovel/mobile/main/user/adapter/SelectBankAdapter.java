/*
 * Shows a list of bank code entries, one row per entry, each row showing only the entry's name.
 */
package com.ixvovel.mobile.main.user.adapter;

import android.content.Context;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.user.bean.InComeBean;

import java.util.List;

public class SelectBankAdapter extends CommonRecycleViewAdapter<InComeBean.BankCodeBean>{


    public SelectBankAdapter(Context context, int layoutResId, List<InComeBean.BankCodeBean> datas) {
        super(context, layoutResId, datas);
    }

    @Override
    public void convert(ViewHolderHelper helper, InComeBean.BankCodeBean data) {
        // Only the name is bound, so the row's other views keep whatever the layout or an earlier
        // bind on a recycled row set.
        helper.setText(R.id.tv_name, data.getName());
    }


}
