/*
 * Stand-in for the Baidu Map SDK (com.baidu.mapapi.search.geocode): geocoding callback.
 * Our own code written from the app's calls.
 */
package com.baidu.mapapi.search.geocode;

/**
 * Results of a {@link GeoCoder}, on the main thread.
 */
public interface OnGetGeoCoderResultListener {
    void onGetGeoCodeResult(GeoCodeResult result);

    /** Never called by the stand-in (it has no reverse geocoding). */
    void onGetReverseGeoCodeResult(ReverseGeoCodeResult result);
}
