/*
 * Single-method, argument-free callback for refresh events.
 */
package com.selredex.lcommon.recyclerview.listener;

public interface OnRefreshListener {
    void onRefresh();
}
