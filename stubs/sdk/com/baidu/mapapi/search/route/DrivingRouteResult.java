/*
 * Stand-in for the Baidu Map SDK (com.baidu.mapapi.search.route): result of a driving search.
 * Our own code written from the app's calls.
 */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

/**
 * NO_ERROR with the route lines found, or RESULT_NOT_FOUND with none (null).
 */
public class DrivingRouteResult extends SearchResult {
    private final List<DrivingRouteLine> routeLines;

    DrivingRouteResult(ERRORNO error, List<DrivingRouteLine> routeLines) {
        super(error);
        this.routeLines = routeLines;
    }

    public List<DrivingRouteLine> getRouteLines() {
        return routeLines;
    }
}
