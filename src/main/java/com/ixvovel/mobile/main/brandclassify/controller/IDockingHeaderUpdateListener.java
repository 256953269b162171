/*
 * Receives a group's header view, its group position and whether it is docked.
 */
package com.ixvovel.mobile.main.brandclassify.controller;

import android.view.View;

public interface IDockingHeaderUpdateListener {
    /**
     * @param docked true 状态是悬浮
     */
    void onUpdate(View view, int groupPosition, boolean docked);
}
