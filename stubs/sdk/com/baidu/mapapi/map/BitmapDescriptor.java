/*
 * Stand-in for the Baidu Map SDK (com.baidu.mapapi.map): an icon for a marker.
 * Our own code written from the app's calls. The stand-in map draws nothing, so it holds nothing.
 */
package com.baidu.mapapi.map;

/**
 * A marker icon (see {@link BitmapDescriptorFactory}).
 */
public class BitmapDescriptor {
    BitmapDescriptor() {
    }

    /** Does nothing: there is no bitmap to free. */
    public void recycle() {
    }
}
