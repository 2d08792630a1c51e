/*
 * Stand-in for the Baidu Map SDK (com.baidu.mapapi.map): description of a line.
 * Our own code written from the needs of the app's DrivingRouteOverlay.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Points of a {@link Polyline}; colour and width are taken but not kept (the stand-in map draws
 * nothing).
 */
public class PolylineOptions extends OverlayOptions {
    private List<LatLng> points = new ArrayList<>();

    public PolylineOptions points(List<LatLng> points) {
        this.points = new ArrayList<>(points);
        return this;
    }

    public PolylineOptions color(int color) {
        return this;
    }

    public PolylineOptions width(int width) {
        return this;
    }

    @Override
    Overlay createOverlay() {
        return new Polyline(points);
    }
}
