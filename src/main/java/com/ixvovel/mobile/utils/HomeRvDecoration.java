package com.ixvovel.mobile.utils;

import com.selredex.lcommon.recyclerview.GridSpacingItemDecoration;

/**
 * Equal gaps between and around the cells of the home grid.
 */
public class HomeRvDecoration extends GridSpacingItemDecoration {

    public HomeRvDecoration(int spanCount, int spacing) {
        super(spanCount, spacing, true);
    }
}
