// Stand-in for the AMap POI search server: answers amap.poi.count (default 10) places named "<keyword or first category> n" at the search centre (or the amap.lat/amap.lng setting), paged, with code 1000 on the main thread; with no network it answers no result and code 1804.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

public class PoiSearch {
    private final Context mContext;
    private final Query mQuery;
    private SearchBound mBound;
    private OnPoiSearchListener mListener;

    public PoiSearch(Context context, Query query) {
        mContext = context;
        mQuery = query;
    }

    public void setBound(SearchBound bound) {
        mBound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        mListener = listener;
    }

    public void searchPOIAsyn() {
        AMapLocation here = new AMapLocation();
        LatLonPoint center = mBound != null ? mBound.mCenter : new LatLonPoint(here.getLatitude(), here.getLongitude());
        String name = mQuery.mQuery != null && !mQuery.mQuery.isEmpty() ? mQuery.mQuery : mQuery.mCategory.split("\\|")[0].trim();
        int count = Integer.parseInt(System.getProperty("amap.poi.count", "10"));
        final ArrayList<PoiItem> pois = new ArrayList<>();
        for (int i = (mQuery.mPageNum - 1) * mQuery.mPageSize + 1; i <= Math.min(count, mQuery.mPageNum * mQuery.mPageSize); i++) {
            pois.add(new PoiItem("poi" + i, center, name + " " + i, here.getAddress()));
        }
        NetworkInfo net = ((ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        final boolean online = net != null && net.isConnected();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onPoiSearched(online ? new PoiResult(pois) : null, online ? 1000 : 1804);
                }
            }
        });
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int code);

        void onPoiItemSearched(PoiItem item, int code);
    }

    public static class Query {
        private final String mQuery;
        private final String mCategory;
        private int mPageSize = 20;
        private int mPageNum = 1;

        /**
         * The city argument is ignored here, whereas AMap narrows the search to that city.
         */
        public Query(String query, String category, String city) {
            mQuery = query;
            mCategory = category == null ? "" : category;
        }

        public void setPageSize(int pageSize) {
            mPageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            mPageNum = pageNum;
        }

        /**
         * Empty in this stub, so results keep their generated order; AMap sorts results by
         * distance when this is set.
         */
        public void setDistanceSort(boolean distanceSort) {
        }
    }

    public static class SearchBound {
        private final LatLonPoint mCenter;

        /**
         * The radius is dropped here, whereas AMap limits the search to that distance from the
         * centre.
         */
        public SearchBound(LatLonPoint center, int radius) {
            mCenter = center;
        }
    }
}
