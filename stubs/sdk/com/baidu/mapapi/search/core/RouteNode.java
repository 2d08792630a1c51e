/*
 * Stand-in for the Baidu Map SDK (com.baidu.mapapi.search.core): start or end of a route.
 * Our own code written from the needs of the app's DrivingRouteOverlay.
 */
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class RouteNode {
    private final LatLng location;

    public RouteNode(LatLng location) {
        this.location = location;
    }

    public LatLng getLocation() {
        return location;
    }
}
