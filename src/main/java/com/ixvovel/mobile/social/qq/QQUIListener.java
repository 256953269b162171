package com.ixvovel.mobile.social.qq;

import android.app.Activity;

import com.selredex.lcommon.utils.LogUtil;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * A QQ result listener; errors and cancels are logged, the result is the subclass's.
 */
public abstract class QQUIListener implements IUiListener {
    protected Activity mActivity;

    public QQUIListener(Activity activity) {
        mActivity = activity;
    }

    /**
     * Errors and cancels are only logged and nothing is passed on, so callers hear back only
     * through onComplete.
     */
    @Override
    public void onError(UiError e) {
        LogUtil.showLog("msg--->QQ onError");
    }

    @Override
    public void onCancel() {
        LogUtil.showLog("msg--->QQ onCancel");
    }
}
