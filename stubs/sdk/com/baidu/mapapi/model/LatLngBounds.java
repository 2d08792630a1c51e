/*
 * Stand-in for the Baidu Map SDK (com.baidu.mapapi.model): a latitude/longitude rectangle.
 * Our own code written from the needs of the app's DrivingRouteOverlay.zoomToSpan; the stand-in
 * map draws nothing, so it keeps nothing.
 */
package com.baidu.mapapi.model;

/**
 * The rectangle to hold the points given to its {@link Builder}.
 */
public class LatLngBounds {
    private LatLngBounds() {
    }

    public static class Builder {
        public Builder include(LatLng point) {
            return this;
        }

        public LatLngBounds build() {
            return new LatLngBounds();
        }
    }
}
