package com.ixvovel.mobile.utils;

import com.selredex.lcommon.recyclerview.GridSpacingItemDecoration;

/**
 * Equal gaps between the cells of a grid (see GridSpacingItemDecoration).
 */
public class GridItemDecoration1 extends GridSpacingItemDecoration {

    public GridItemDecoration1(int spanCount, int spacing, boolean includeEdge) {
        super(spanCount, spacing, includeEdge);
    }
}
