/*
 * Stand-in for the Baidu Map SDK (com.baidu.mapapi.search.route): one driving route.
 * Our own code written from the app's calls and the needs of its DrivingRouteOverlay.
 */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteNode;

import java.util.List;

/**
 * Start, end, steps and length (metres) of a route.
 */
public class DrivingRouteLine {
    private final RouteNode starting;
    private final RouteNode terminal;
    private final List<DrivingStep> steps;
    private final int distance;

    DrivingRouteLine(RouteNode starting, RouteNode terminal, List<DrivingStep> steps, int distance) {
        this.starting = starting;
        this.terminal = terminal;
        this.steps = steps;
        this.distance = distance;
    }

    public RouteNode getStarting() {
        return starting;
    }

    public RouteNode getTerminal() {
        return terminal;
    }

    public List<DrivingStep> getAllStep() {
        return steps;
    }

    /**
     * @return the route length in metres
     */
    public int getDistance() {
        return distance;
    }

    /**
     * One stretch of the route, as the points it passes.
     */
    public static class DrivingStep {
        private final List<LatLng> wayPoints;

        DrivingStep(List<LatLng> wayPoints) {
            this.wayPoints = wayPoints;
        }

        public List<LatLng> getWayPoints() {
            return wayPoints;
        }
    }
}
