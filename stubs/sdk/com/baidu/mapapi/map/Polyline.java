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
    private final int color;
    private final int width;

    Polyline(List<LatLng> points, int color, int width) {
        this.points = points;
        this.color = color;
        this.width = width;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public int getColor() {
        return color;
    }

    public int getWidth() {
        return width;
    }
}
