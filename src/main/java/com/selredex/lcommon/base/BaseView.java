package com.selredex.lcommon.base;

/**
 * Loading and error callbacks shared by the views that extend it.
 */
public interface BaseView {
    void showLoading();

    void hideLoading();

    void showErrorTip(String msg);
}
