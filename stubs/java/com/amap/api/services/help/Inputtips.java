// Stand-in for the AMap input-tip server: answers amap.poi.count (default 10) tips named "<keyword> n" in the amap.district setting, code 1000, on the main thread.
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {
    private final InputtipsQuery mQuery;
    private InputtipsListener mListener;

    public Inputtips(Context context, InputtipsQuery query) {
        mQuery = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        mListener = listener;
    }

    /**
     * Builds the tips locally with no network request, unlike the SDK, which sends the query to
     * the AMap server and reports that server's answer.
     */
    public void requestInputtipsAsyn() {
        final List<Tip> tips = new ArrayList<>();
        int count = Integer.parseInt(System.getProperty("amap.poi.count", "10"));
        String district = new AMapLocation().getDistrict();
        for (int i = 1; i <= count; i++) {
            tips.add(new Tip("tip" + i, mQuery.mKeyword + " " + i, district));
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onGetInputtips(tips, 1000);
                }
            }
        });
    }

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int code);
    }
}
