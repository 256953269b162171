/*
 * Logs a fixed Chinese message through LogUtil for each QQ callback outcome (complete, error or
 * cancel) and ignores the response object and the error details.
 */
package com.ixvovel.mobile.share.qq;

import android.app.Activity;
import android.content.Context;

import com.selredex.lcommon.utils.LogUtil;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class BaseUiListener implements IUiListener {
    private Context mContext;

    public BaseUiListener(Activity context) {
        this.mContext = context;
    }


    @Override
    public void onComplete(Object o) {
        LogUtil.showLog("msg--->分享成功");
    }

    @Override
    public void onError(UiError uiError) {
        LogUtil.showLog("msg--->分享失败");
    }

    @Override
    public void onCancel() {
        LogUtil.showLog("msg--->取消分享");
    }
}
