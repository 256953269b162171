package com.ixvovel.mobile.main.brandclassify.controller;

/**
 * Tells the list how the header for a group and child position should be shown.
 */
public interface IDockingController {
    /**
     * Item 头 不显示
     */
    int DOCKING_HEADER_HIDDEN = 1;
    /**
     * Item 头 正在悬浮
     */
    int DOCKING_HEADER_DOCKING = 2;
    /**
     * Item 头 已经悬浮
     */
    int DOCKING_HEADER_DOCKED = 3;

    /**
     * Returns one of the three DOCKING_HEADER constants.
     */
    int getDockingState(int groupPosition, int childPosition);
}
