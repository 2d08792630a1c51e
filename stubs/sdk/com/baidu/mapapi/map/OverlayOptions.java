/*
 * Stand-in for the Baidu Map SDK (com.baidu.mapapi.map): base of the overlay descriptions.
 * Our own code written from the app's calls.
 */
package com.baidu.mapapi.map;

/**
 * Describes an overlay; {@link BaiduMap#addOverlay} turns it into one.
 */
public abstract class OverlayOptions {
    abstract Overlay createOverlay();
}
