/*
 * Stand-in for the Baidu Map SDK (com.baidu.mapapi.search.route): route planning.
 * Our own code written from the app's calls. A driving search gives the straight line from start
 * to end (one route line, one step with the two points, great-circle length in metres), delivered
 * on the main thread so a listener set right after drivingSearch() still gets it.
 */
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * One route search service; results go to the listener set when they arrive, none after destroy.
 */
public class RoutePlanSearch {
    /** Mean earth radius (m). */
    private static final double EARTH_RADIUS = 6371008.8;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnGetRoutePlanResultListener mListener;

    private RoutePlanSearch() {
    }

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        mListener = listener;
    }

    /**
     * Plans from the option's start to its end; a missing node or location gives
     * RESULT_NOT_FOUND.
     */
    public void drivingSearch(DrivingRoutePlanOption option) {
        final DrivingRouteResult result;
        if (option.from == null || option.from.location == null
                || option.to == null || option.to.location == null) {
            result = new DrivingRouteResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null);
        } else {
            LatLng from = option.from.location;
            LatLng to = option.to.location;
            List<DrivingRouteLine.DrivingStep> steps = Collections.singletonList(
                    new DrivingRouteLine.DrivingStep(Arrays.asList(from, to)));
            DrivingRouteLine line = new DrivingRouteLine(new RouteNode(from), new RouteNode(to),
                    steps, (int) Math.round(distance(from, to)));
            List<DrivingRouteLine> lines = new ArrayList<>();
            lines.add(line);
            result = new DrivingRouteResult(SearchResult.ERRORNO.NO_ERROR, lines);
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onGetDrivingRouteResult(result);
                }
            }
        });
    }

    /**
     * Drops the listener and any result not yet delivered.
     */
    public void destroy() {
        mListener = null;
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Great-circle distance in metres (haversine).
     */
    private static double distance(LatLng a, LatLng b) {
        double lat1 = Math.toRadians(a.latitude);
        double lat2 = Math.toRadians(b.latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
