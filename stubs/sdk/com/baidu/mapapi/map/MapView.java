/*
 * Stand-in for the Baidu Map SDK (com.baidu.mapapi.map): the map view.
 * Our own code written from the app's calls and layout. A plain FrameLayout with two children, a
 * map surface (index 0) and a logo (index 1, which the app removes); it draws no tiles. Creating
 * one also hands the application context to SDKInitializer.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.mapapi.SDKInitializer;

/**
 * Holds one {@link BaiduMap}; the lifecycle calls mirror the activity's.
 */
public class MapView extends FrameLayout {
    private final BaiduMap mBaiduMap = new BaiduMap();

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        SDKInitializer.initialize(context);

        View surface = new View(context);
        surface.setBackgroundColor(Color.rgb(0xEE, 0xEE, 0xE6));
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        TextView logo = new TextView(context);
        logo.setText("Map");
        addView(logo, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.START));
    }

    public BaiduMap getMap() {
        return mBaiduMap;
    }

    /** Nothing to resume: the stand-in draws no tiles. */
    public void onResume() {
    }

    /** Nothing to pause: the stand-in draws no tiles. */
    public void onPause() {
    }

    /**
     * Removes every overlay of the map.
     */
    public void onDestroy() {
        mBaiduMap.clear();
    }
}
