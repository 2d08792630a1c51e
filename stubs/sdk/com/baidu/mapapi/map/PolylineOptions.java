/*
 * Stand-in for the Baidu Map SDK (com.baidu.mapapi.map): description of a line.
 * Our own code written from the needs of the app's DrivingRouteOverlay.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Points, colour (ARGB) and width (px) of a {@link Polyline}; the z-index is kept only.
 */
public class PolylineOptions extends OverlayOptions {
    private List<LatLng> points = new ArrayList<>();
    private int color;
    private int width;
    private int zIndex;

    public PolylineOptions points(List<LatLng> points) {
        this.points = new ArrayList<>(points);
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    public PolylineOptions width(int width) {
        this.width = width;
        return this;
    }

    public PolylineOptions zIndex(int zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    @Override
    Overlay createOverlay() {
        return new Polyline(points, color, width);
    }
}
