/*
 * Stand-in for the Baidu Map SDK (com.baidu.mapapi.map): description of a marker.
 * Our own code written from the app's calls.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * Position of a {@link Marker}; icon, z-index, dragging and animation are taken but not kept (the
 * stand-in map draws nothing).
 */
public class MarkerOptions extends OverlayOptions {
    private LatLng position;

    public enum MarkerAnimateType {
        grow
    }

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }

    public MarkerOptions zIndex(int zIndex) {
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        return this;
    }

    public MarkerOptions animateType(MarkerAnimateType animateType) {
        return this;
    }

    @Override
    Overlay createOverlay() {
        return new Marker(position);
    }
}
