/*
 * Stand-in for the Baidu Map SDK (com.baidu.mapapi.map): the device position shown on the map.
 * Our own code written from the app's calls.
 */
package com.baidu.mapapi.map;

/**
 * Position (degrees) of the my-location layer; accuracy and direction are taken but not kept (the
 * stand-in map draws nothing).
 */
public class MyLocationData {
    public final double latitude;
    public final double longitude;

    private MyLocationData(Builder builder) {
        latitude = builder.latitude;
        longitude = builder.longitude;
    }

    public static class Builder {
        private double latitude;
        private double longitude;

        public Builder latitude(double latitude) {
            this.latitude = latitude;
            return this;
        }

        public Builder longitude(double longitude) {
            this.longitude = longitude;
            return this;
        }

        public Builder accuracy(float accuracy) {
            return this;
        }

        public Builder direction(float direction) {
            return this;
        }

        public MyLocationData build() {
            return new MyLocationData(this);
        }
    }
}
