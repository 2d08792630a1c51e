/*
 * Stand-in for the Baidu Map SDK (com.baidu.mapapi.map): the map controller of a MapView.
 * Our own code written from the app's calls. It draws nothing: it keeps the overlays added and the
 * my-location data, and lets them be read back.
 */
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * State of one map: overlays in the order added and the my-location data.
 */
public class BaiduMap {
    private final List<Overlay> mOverlays = new ArrayList<>();
    private MyLocationData mLocationData;

    /**
     * Called when a marker is tapped; the stand-in map has no taps, so it is never called.
     */
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    BaiduMap() {
    }

    /**
     * Adds the overlay the options describe: a {@link Marker} for MarkerOptions, a
     * {@link Polyline} for PolylineOptions.
     */
    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay();
        mOverlays.add(overlay);
        return overlay;
    }

    public List<Overlay> addOverlays(List<OverlayOptions> options) {
        List<Overlay> added = new ArrayList<>();
        for (OverlayOptions option : options) {
            added.add(addOverlay(option));
        }
        return added;
    }

    /**
     * Removes every overlay.
     */
    public void clear() {
        mOverlays.clear();
    }

    /**
     * @return the overlays on the map, in the order added (read-only)
     */
    public List<Overlay> getOverlays() {
        return Collections.unmodifiableList(new ArrayList<>(mOverlays));
    }

    /** Does nothing: the stand-in draws nothing. */
    public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
    }

    /** Does nothing: the stand-in draws nothing. */
    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setMyLocationData(MyLocationData data) {
        mLocationData = data;
    }

    public MyLocationData getLocationData() {
        return mLocationData;
    }

    /** Does nothing: the stand-in draws nothing. */
    public void setTrafficEnabled(boolean enabled) {
    }

    /** Does nothing: the stand-in draws nothing. */
    public void setMapStatus(MapStatusUpdate update) {
    }

    /** Does nothing: the stand-in draws nothing. */
    public void animateMapStatus(MapStatusUpdate update) {
    }

    /** Does nothing: the stand-in map has no taps. */
    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
    }
}
