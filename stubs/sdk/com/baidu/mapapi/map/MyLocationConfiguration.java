/*
 * Stand-in for the Baidu Map SDK (com.baidu.mapapi.map): how the my-location layer is shown.
 * Our own code written from the app's calls.
 */
package com.baidu.mapapi.map;

/**
 * Mode, whether the direction is shown and the marker of the my-location layer (null: default);
 * taken but not kept (the stand-in map draws nothing).
 */
public class MyLocationConfiguration {
    public enum LocationMode {
        /** The map follows the device position. */
        FOLLOWING
    }

    public MyLocationConfiguration(LocationMode mode, boolean enableDirection,
                                   BitmapDescriptor customMarker) {
    }
}
