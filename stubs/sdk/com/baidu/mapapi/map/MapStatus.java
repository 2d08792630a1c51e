/*
 * Stand-in for the Baidu Map SDK (com.baidu.mapapi.map): what the map shows.
 * Our own code written from the app's calls; the stand-in map draws nothing, so it keeps nothing.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * A map status, made by its {@link Builder}.
 */
public class MapStatus {
    MapStatus() {
    }

    public static class Builder {
        public Builder target(LatLng target) {
            return this;
        }

        public Builder zoom(float zoom) {
            return this;
        }

        public MapStatus build() {
            return new MapStatus();
        }
    }
}
