/*
 * Draws one driving route on a BaiduMap in steps. setData stores the route, and addToMap turns it
 * into map overlays, keeping each one in mOverlays. zoomToSpan fits the camera around those kept
 * overlays, so it has effect only after addToMap. addToMap reads the line colour and end-point
 * icons from overridable getters, and with the defaults only the polyline is drawn.
 */
package com.quarinor.worker.utils.overlayutil;

import android.graphics.Color;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.route.DrivingRouteLine;

import java.util.ArrayList;
import java.util.List;

/**
 * 驾车路线图层：把一条 {@link DrivingRouteLine} 画到地图上（整条路线一条折线，加起点、终点标记）。
 * 子类可改写线的颜色和起终点图标。
 */
public class DrivingRouteOverlay {
    /** 路线宽度（像素） */
    private static final int LINE_WIDTH = 10;

    private final BaiduMap mBaiduMap;
    /**
     * Null until setData is called; addToMap draws whatever route is stored at the time it runs.
     */
    private DrivingRouteLine mRouteLine;
    /** 本图层加到地图上的覆盖物 */
    private final List<Overlay> mOverlays = new ArrayList<>();

    public DrivingRouteOverlay(BaiduMap baiduMap) {
        mBaiduMap = baiduMap;
    }

    /**
     * @param routeLine 要画的路线
     */
    public void setData(DrivingRouteLine routeLine) {
        mRouteLine = routeLine;
    }

    /**
     * 加到地图上：各段途经点连成的折线（颜色 {@link #getLineColor()}），
     * 起点、终点标记（图标为 null 时不加）。
     */
    public void addToMap() {
        // Without setData, or after setData(null), nothing is drawn and mOverlays is left as it
        // was.
        if (mRouteLine == null) {
            return;
        }
        List<LatLng> points = new ArrayList<>();
        // Way points are joined in step order into one list, so the whole route is drawn as a
        // single polyline.
        for (DrivingRouteLine.DrivingStep step : mRouteLine.getAllStep()) {
            points.addAll(step.getWayPoints());
        }
        // A polyline needs at least two points; with zero or one point only the markers can be
        // added.
        if (points.size() >= 2) {
            mOverlays.add(mBaiduMap.addOverlay(new PolylineOptions()
                    .points(points)
                    .color(getLineColor())
                    .width(LINE_WIDTH)));
        }
        // A missing starting or terminal node gives a null position, which skips that marker just
        // as a null icon does.
        addMarker(mRouteLine.getStarting() == null ? null : mRouteLine.getStarting().getLocation(),
                getStartMarker());
        addMarker(mRouteLine.getTerminal() == null ? null : mRouteLine.getTerminal().getLocation(),
                getTerminalMarker());
    }

    private void addMarker(LatLng position, BitmapDescriptor icon) {
        // Each added overlay is kept in mOverlays, which is the only source zoomToSpan reads.
        if (position != null && icon != null) {
            mOverlays.add(mBaiduMap.addOverlay(new MarkerOptions().position(position).icon(icon)));
        }
    }

    /**
     * 把地图调整到能看到本图层所有覆盖物的范围；图层为空时不动。
     */
    public void zoomToSpan() {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        boolean empty = true;
        // Markers contribute their position and polylines contribute every point; other overlay
        // types are ignored. empty stays true when nothing was included, so no bounds are built
        // from zero points.
        for (Overlay overlay : mOverlays) {
            if (overlay instanceof Marker) {
                builder.include(((Marker) overlay).getPosition());
                empty = false;
            } else if (overlay instanceof Polyline) {
                for (LatLng point : ((Polyline) overlay).getPoints()) {
                    builder.include(point);
                    empty = false;
                }
            }
        }
        if (!empty) {
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
        }
    }

    /**
     * @return 路线颜色（ARGB）
     */
    public int getLineColor() {
        // Subclasses override this to change the colour; addToMap calls it once per polyline it
        // adds.
        return Color.BLUE;
    }

    /**
     * @return 起点图标，null 表示不画起点
     */
    public BitmapDescriptor getStartMarker() {
        return null;
    }

    /**
     * @return 终点图标，null 表示不画终点
     */
    public BitmapDescriptor getTerminalMarker() {
        return null;
    }
}
