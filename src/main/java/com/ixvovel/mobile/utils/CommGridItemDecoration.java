package com.ixvovel.mobile.utils;

import com.selredex.lcommon.recyclerview.GridSpacingItemDecoration;

/**
 * Equal gaps between the cells of a grid (see GridSpacingItemDecoration).
 */
public class CommGridItemDecoration extends GridSpacingItemDecoration {

    public CommGridItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        super(spanCount, spacing, includeEdge);
    }
}
