/*
 * Stand-in for the Baidu Location SDK (com.baidu.location): one location fix.
 * Our own code written from the app's calls; LocationClient fills it from an android.location.Location
 * and, when an address is asked for, from an android.location.Address.
 */
package com.baidu.location;

import android.location.Address;
import android.location.Location;

/**
 * A fix: position, accuracy radius (metres), direction (bearing, degrees) and, when the address
 * was looked up, city and street address (empty strings otherwise).
 */
public class BDLocation {
    private final double latitude;
    private final double longitude;
    private final float radius;
    private final float direction;
    private String city = "";
    private String addrStr = "";

    BDLocation(Location location) {
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        radius = location.getAccuracy();
        direction = location.getBearing();
    }

    /**
     * Takes the city and the first address line; missing parts stay empty.
     */
    void setAddress(Address address) {
        city = orEmpty(address.getLocality());
        addrStr = address.getMaxAddressLineIndex() >= 0 ? orEmpty(address.getAddressLine(0)) : "";
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    public float getDirection() {
        return direction;
    }

    public String getCity() {
        return city;
    }

    public String getAddrStr() {
        return addrStr;
    }

    @Override
    public String toString() {
        return "BDLocation[lat=" + latitude + ", lng=" + longitude + ", radius=" + radius
                + ", direction=" + direction + ", city=" + city + ", addr=" + addrStr + "]";
    }
}
