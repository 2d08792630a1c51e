/*
 * Stand-in for the Baidu Map SDK (com.baidu.mapapi.map): what the map shows.
 * Our own code written from the app's calls.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

/**
 * Centre, zoom level and (when the status was set from bounds) the rectangle to show.
 */
public class MapStatus {
    /** Zoom level of a map whose status was never set. */
    static final float DEFAULT_ZOOM = 12;

    public final LatLng target;
    public final float zoom;
    /** The rectangle asked for by MapStatusUpdateFactory.newLatLngBounds, else null. */
    public final LatLngBounds bound;

    MapStatus(LatLng target, float zoom, LatLngBounds bound) {
        this.target = target;
        this.zoom = zoom;
        this.bound = bound;
    }

    public static class Builder {
        private LatLng target;
        private float zoom = DEFAULT_ZOOM;

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        public MapStatus build() {
            return new MapStatus(target, zoom, null);
        }
    }
}
