/*
 * Turns a location fix or a reverse-geocode result into a PoiItem with an empty id. Both overloads
 * copy province, city, district and their codes, so either source fills the address list the same
 * way.
 */
package com.calvafen.cloudcabinet.utils;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeResult;

/**
 * 定位/逆地理结果转成 PoiItem，作为地址列表的第一项
 */
public class DataConversionUtils {

    public static PoiItem changeToPoiItem(AMapLocation location) {
        LatLonPoint point = new LatLonPoint(location.getLatitude(), location.getLongitude());
        // The title is the fix's POI name and the snippet is its full address.
        PoiItem poiItem = new PoiItem("", point, location.getPoiName(), location.getAddress());
        poiItem.setProvinceName(location.getProvince());
        poiItem.setCityName(location.getCity());
        poiItem.setAdName(location.getDistrict());
        poiItem.setCityCode(location.getCityCode());
        poiItem.setAdCode(location.getAdCode());
        return poiItem;
    }

    public static PoiItem changeToPoiItem(RegeocodeResult result) {
        RegeocodeAddress address = result.getRegeocodeAddress();
        // The point is the one that was queried, not one taken from the returned address.
        LatLonPoint point = result.getRegeocodeQuery().getPoint();
        // The formatted address fills both the title and the snippet here.
        PoiItem poiItem = new PoiItem("", point, address.getFormatAddress(), address.getFormatAddress());
        poiItem.setProvinceName(address.getProvince());
        poiItem.setCityName(address.getCity());
        poiItem.setAdName(address.getDistrict());
        poiItem.setCityCode(address.getCityCode());
        poiItem.setAdCode(address.getAdCode());
        return poiItem;
    }
}
