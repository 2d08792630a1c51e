/*
 * Stand-in for the Baidu Map SDK (com.baidu.mapapi.search.route): route search callback.
 * Our own code written from the app's calls (the six methods its listeners implement).
 */
package com.baidu.mapapi.search.route;

/**
 * Results of a {@link RoutePlanSearch}, on the main thread. The stand-in only does driving
 * searches, so only {@link #onGetDrivingRouteResult} is ever called.
 */
public interface OnGetRoutePlanResultListener {
    void onGetWalkingRouteResult(WalkingRouteResult result);

    void onGetTransitRouteResult(TransitRouteResult result);

    void onGetMassTransitRouteResult(MassTransitRouteResult result);

    void onGetDrivingRouteResult(DrivingRouteResult result);

    void onGetIndoorRouteResult(IndoorRouteResult result);

    void onGetBikingRouteResult(BikingRouteResult result);
}
