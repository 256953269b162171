/*
 * Wraps an AMap location client that starts locating as soon as the object is built. Callers
 * supply only a listener and later stop or destroy the client. The client asks for high accuracy,
 * a single fix with an address, and a 30-second HTTP timeout.
 */
package com.ixvovel.mobile.utils;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * Starts a one-shot, address-resolving location as soon as it is created; the listener gets the
 * result.
 */
public class AMapLocationUtil {
    private AMapLocationClient mClient;

    public AMapLocationUtil(Context context, AMapLocationListener listener) {
        // Uses the application context, so the client holds no reference to an Activity.
        mClient = new AMapLocationClient(context.getApplicationContext());
        mClient.setLocationOption(new AMapLocationClientOption()
                .setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
                .setNeedAddress(true)
                .setOnceLocation(true)
                .setHttpTimeOut(30000));
        mClient.setLocationListener(listener);
        mClient.startLocation();
    }

    public void stopLocation() {
        if (mClient != null) {
            mClient.stopLocation();
        }
    }

    public void destroyLocation() {
        if (mClient != null) {
            mClient.onDestroy();
            // Nulling the client makes any later stop or destroy call do nothing.
            mClient = null;
        }
    }
}
