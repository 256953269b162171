/*
 * Reads a list of special entries passed under the "special_data" argument key. After initView has
 * found the recycler view, it prepares a two-column grid spacing decoration of 10 dp, built only
 * once per fragment instance.
 */
package com.ixvovel.mobile.main.home.fragment;

import android.view.View;

import com.ixvovel.mobile.R;
import com.ixvovel.mobile.main.home.bean.SpecialBean;
import com.selredex.lcommon.base.BaseFragment;
import com.selredex.lcommon.recyclerview.BaseRecyclerview;
import com.selredex.lcommon.recyclerview.GridSpacingItemDecoration;
import com.selredex.lcommon.utils.Dp2Px;

import java.util.List;

public class HomeSpecialFragment extends BaseFragment {
    private List<SpecialBean.SpecialList> specialBeen;
    private BaseRecyclerview rv;
    private GridSpacingItemDecoration mGridSpacingItemDecoration;
    @Override
    protected int getLayoutResource() {
        return R.layout.home_special_vp_rv;
    }

    @Override
    public void initObject() {
        if (getArguments() != null) {
            // The cast is unchecked, so a list of another element type would fail only when its
            // items are read.
            specialBeen = (List<SpecialBean.SpecialList>) getArguments().getSerializable("special_data");
        }
        if (mGridSpacingItemDecoration == null) {
            mGridSpacingItemDecoration = new GridSpacingItemDecoration(2, Dp2Px.Dp2Px(mContext,10),true);
        }

    }


    @Override
    protected void initView(View v) {
        rv = (BaseRecyclerview)v.findViewById(R.id.home_special_rv);

    }

    @Override
    public void initEvents() {

    }

    @Override
    public void OnClickEvents(View v) {

    }
}
