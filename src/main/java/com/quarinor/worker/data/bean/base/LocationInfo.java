/*
 * Immutable navigation point: latitude and longitude as doubles plus an address name, all fixed by
 * the constructor with no setters.
 */
package com.quarinor.worker.data.bean.base;

/**
 * 导航的起点或终点：纬度、经度和地址名称。
 */
public class LocationInfo {

    private double lat;
    private double lng;
    private String address;

    public LocationInfo(double lat, double lng, String address) {
        this.lat = lat;
        this.lng = lng;
        this.address = address;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getAddress() {
        return address;
    }
}
