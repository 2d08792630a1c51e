/*
 * Stand-in for the Baidu Map SDK (com.baidu.mapapi.map): a marker on the map.
 * Our own code written from the app's calls.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * A point overlay, made from {@link MarkerOptions}.
 */
public class Marker extends Overlay {
    private final LatLng position;

    Marker(LatLng position) {
        this.position = position;
    }

    public LatLng getPosition() {
        return position;
    }
}
