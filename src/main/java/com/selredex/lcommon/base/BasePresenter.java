package com.selredex.lcommon.base;

import android.content.Context;

/**
 * Presenter base: the screen sets mContext, then setVM hands over its view and model and starts
 * the presenter through onStart.
 */
public abstract class BasePresenter<V, M> {
    public Context mContext;
    public V mView;
    public M mModel;

    /**
     * View and model are assigned before onStart, so overrides can use both. mContext must be set
     * before this call.
     */
    public void setVM(V v, M m) {
        this.mView = v;
        this.mModel = m;
        this.onStart();
    }

    public void onStart() {
    }
}
