/*
 * Shows the shared home layout with no behaviour of its own: every hook is empty and initView only
 * obtains a LayoutInflater it never uses, so no list, data or clicks are set up.
 */
package com.ixvovel.mobile.main.fragment;

import android.view.LayoutInflater;
import android.view.View;

import com.ixvovel.mobile.R;
import com.selredex.lcommon.base.BaseFragment;
import com.selredex.lcommon.recyclerview.BaseRecyclerview;

public class HomeFragment3 extends BaseFragment {

    private BaseRecyclerview home_rv;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_home;
    }

    @Override
    public void initObject() {

    }

    @Override
    protected void initView(View v) {
        LayoutInflater.from(mContext);
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void OnClickEvents(View v) {

    }
}
