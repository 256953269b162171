// Stand-in for the AMap location SDK's fix; its place comes from the system properties amap.lat, amap.lng, amap.country, amap.province, amap.city, amap.district, amap.aoi, amap.address.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    public AMapLocation() {
        super("amap");
        setLatitude(Double.parseDouble(System.getProperty("amap.lat", "39.9087")));
        setLongitude(Double.parseDouble(System.getProperty("amap.lng", "116.3975")));
    }

    /**
     * Always 0 and "success" in this stub, while the SDK's fix carries its real error code and
     * text, 0 meaning success.
     */
    public int getErrorCode() {
        return 0;
    }

    public String getErrorInfo() {
        return "success";
    }

    public String getCountry() {
        return System.getProperty("amap.country", "中国");
    }

    public String getProvince() {
        return System.getProperty("amap.province", "北京市");
    }

    public String getCity() {
        return System.getProperty("amap.city", "北京市");
    }

    public String getDistrict() {
        return System.getProperty("amap.district", "东城区");
    }

    public String getAoiName() {
        return System.getProperty("amap.aoi", "天安门广场");
    }

    public String getAddress() {
        return System.getProperty("amap.address", "北京市东城区东长安街");
    }

    public String getLocationDetail() {
        return getAddress();
    }
}
