/*
 * Stand-in for the Baidu Map SDK (com.baidu.mapapi.search.geocode): a geocoding result.
 * Our own code written from the app's calls.
 */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

/**
 * NO_ERROR with the location found, or RESULT_NOT_FOUND with a null location.
 */
public class GeoCodeResult extends SearchResult {
    private final LatLng location;

    GeoCodeResult(ERRORNO error, LatLng location) {
        super(error);
        this.location = location;
    }

    public LatLng getLocation() {
        return location;
    }
}
