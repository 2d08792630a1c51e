/*
 * Stand-in for the Baidu Map SDK (com.baidu.mapapi.map): makes MapStatusUpdates.
 * Our own code written from the app's calls.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLngBounds;

public class MapStatusUpdateFactory {
    public static MapStatusUpdate newMapStatus(MapStatus status) {
        return new MapStatusUpdate();
    }

    public static MapStatusUpdate newLatLngBounds(LatLngBounds bounds) {
        return new MapStatusUpdate();
    }
}
