// Stand-in for the AMap search SDK's input tip.
package com.amap.api.services.help;

public class Tip {
    private final String mPoiID;
    private final String mName;
    private final String mDistrict;

    public Tip(String poiID, String name, String district) {
        mPoiID = poiID;
        mName = name;
        mDistrict = district;
    }

    public String getPoiID() {
        return mPoiID;
    }

    public String getName() {
        return mName;
    }

    public String getDistrict() {
        return mDistrict;
    }

    @Override
    public String toString() {
        return mName;
    }
}
