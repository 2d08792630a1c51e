/*
 * Stand-in for the Baidu Map SDK (com.baidu.mapapi.model): a geographic point.
 * Our own code written from the app's calls.
 */
package com.baidu.mapapi.model;

/**
 * Latitude and longitude in degrees.
 */
public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return "LatLng[" + latitude + ", " + longitude + "]";
    }
}
