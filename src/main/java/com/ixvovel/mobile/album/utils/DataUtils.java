/*
 * Builds the fixed list of photo filters.
 */
package com.ixvovel.mobile.album.utils;

import com.ixvovel.mobile.album.bean.FilterBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The photo filters GrayFilter offers.
 */
public class DataUtils {
    public static List<FilterBean> getFilterList2() {
        // Each call returns a new list, so callers may set paths on its items; values 0, 1, 2
        // follow list order.
        List<FilterBean> list = new ArrayList<>();
        list.add(new FilterBean("原图", 0));
        list.add(new FilterBean("黑白", 1));
        list.add(new FilterBean("怀旧", 2));
        return list;
    }
}
