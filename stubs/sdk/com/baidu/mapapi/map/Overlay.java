/*
 * Stand-in for the Baidu Map SDK (com.baidu.mapapi.map): base of everything added to a map.
 * Our own code written from the app's calls.
 */
package com.baidu.mapapi.map;

/**
 * An overlay kept by a {@link BaiduMap}; {@link #remove()} takes it off again.
 */
public abstract class Overlay {
    /** The map holding this overlay, null once removed or cleared. */
    BaiduMap mMap;

    public void remove() {
        if (mMap != null) {
            mMap.removeOverlay(this);
        }
    }
}
