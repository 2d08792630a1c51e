/*
 * Stand-in for the Baidu Map SDK (com.baidu.mapapi.map): the map controller of a MapView.
 * Our own code written from the app's calls. It draws nothing: it keeps the overlays added, the
 * my-location layer settings and the map status, and lets them be read back.
 */
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * State of one map: overlays in the order added, my-location layer, traffic layer and status.
 */
public class BaiduMap {
    private final List<Overlay> mOverlays = new ArrayList<>();
    private MyLocationConfiguration mLocationConfiguration;
    private MyLocationData mLocationData;
    private boolean mMyLocationEnabled;
    private boolean mTrafficEnabled;
    private MapStatus mMapStatus = new MapStatus.Builder().build();
    private OnMarkerClickListener mMarkerClickListener;

    /**
     * Called when a marker is tapped; the stand-in map has no taps, so it only keeps it.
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
        overlay.mMap = this;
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

    void removeOverlay(Overlay overlay) {
        mOverlays.remove(overlay);
        overlay.mMap = null;
    }

    /**
     * Removes every overlay.
     */
    public void clear() {
        for (Overlay overlay : mOverlays) {
            overlay.mMap = null;
        }
        mOverlays.clear();
    }

    /**
     * @return the overlays on the map, in the order added (read-only)
     */
    public List<Overlay> getOverlays() {
        return Collections.unmodifiableList(new ArrayList<>(mOverlays));
    }

    public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
        mLocationConfiguration = configuration;
    }

    public void setMyLocationEnabled(boolean enabled) {
        mMyLocationEnabled = enabled;
    }

    public void setMyLocationData(MyLocationData data) {
        mLocationData = data;
    }

    public MyLocationData getLocationData() {
        return mLocationData;
    }

    public void setTrafficEnabled(boolean enabled) {
        mTrafficEnabled = enabled;
    }

    public void setMapStatus(MapStatusUpdate update) {
        mMapStatus = update.applyTo(mMapStatus);
    }

    /**
     * Same as {@link #setMapStatus}: the stand-in has nothing to animate.
     */
    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        mMarkerClickListener = listener;
    }
}
