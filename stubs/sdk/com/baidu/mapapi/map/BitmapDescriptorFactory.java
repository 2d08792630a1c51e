/*
 * Stand-in for the Baidu Map SDK (com.baidu.mapapi.map): makes BitmapDescriptors.
 * Our own code written from the app's calls.
 */
package com.baidu.mapapi.map;

/**
 * Factory of marker icons.
 */
public class BitmapDescriptorFactory {
    /**
     * @param resId a bitmap drawable of the app (not read: the stand-in map draws nothing)
     */
    public static BitmapDescriptor fromResource(int resId) {
        return new BitmapDescriptor();
    }
}
