/*
 * Stand-in for the Baidu Map SDK (com.baidu.mapapi): SDK initialisation.
 * Our own code written from the app's needs: the stand-in keeps the application context here for
 * the part whose calls carry none (GeoCoder). MapView sets it when it is created;
 * code that uses that part without a MapView calls initialize itself.
 */
package com.baidu.mapapi;

import android.content.Context;

/**
 * Holds the application context of the map SDK stand-in.
 */
public class SDKInitializer {
    private static Context sContext;

    public static void initialize(Context context) {
        sContext = context.getApplicationContext();
    }

    /**
     * @return the application context given last, or null before any initialize
     */
    public static Context getContext() {
        return sContext;
    }
}
