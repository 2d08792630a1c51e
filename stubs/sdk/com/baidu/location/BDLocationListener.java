/*
 * Stand-in for the Baidu Location SDK (com.baidu.location): callback of a LocationClient.
 * Our own code written from the app's calls.
 */
package com.baidu.location;

/**
 * Receives the fixes of a started {@link LocationClient} on the main thread.
 */
public interface BDLocationListener {
    /**
     * One fix, delivered on the main thread.
     */
    void onReceiveLocation(BDLocation location);

    /**
     * Hot-spot state; the stand-in never calls it.
     */
    void onConnectHotSpotMessage(String connectWifiMac, int hotSpotState);
}
