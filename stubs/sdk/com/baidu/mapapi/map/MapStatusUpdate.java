/*
 * Stand-in for the Baidu Map SDK (com.baidu.mapapi.map): a change of the map status.
 * Our own code written from the app's calls; made by MapStatusUpdateFactory.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLngBounds;

/**
 * Either a whole new status or a rectangle to show.
 */
public class MapStatusUpdate {
    private final MapStatus mStatus;
    private final LatLngBounds mBounds;

    MapStatusUpdate(MapStatus status, LatLngBounds bounds) {
        mStatus = status;
        mBounds = bounds;
    }

    /**
     * The status after this update: the new status, or the bounds' centre at the current zoom
     * (the stand-in has no tiles to fit a zoom level to).
     */
    MapStatus applyTo(MapStatus current) {
        if (mStatus != null) {
            return mStatus;
        }
        return new MapStatus(mBounds.getCenter(), current.zoom, mBounds);
    }
}
