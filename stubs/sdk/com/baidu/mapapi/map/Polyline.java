/*
 * Stand-in for the Baidu Map SDK (com.baidu.mapapi.map): a line on the map.
 * Our own code written from the needs of the app's DrivingRouteOverlay.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

/**
 * A line through points, made from {@link PolylineOptions}.
 */
public class Polyline extends Overlay {
    private final List<LatLng> points;

    Polyline(List<LatLng> points) {
        this.points = points;
    }

    public List<LatLng> getPoints() {
        return points;
    }
}
