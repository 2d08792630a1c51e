/*
 * Reads the screen from the context's display metrics, either as a pixel width and height pair or
 * as a density for converting dip values to whole pixels.
 */
package com.android.agm.lib.base.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 设备信息工具类
 */
public class UtilDevice {

    /**
     * 屏幕尺寸(像素)
     */
    public static class Device {
        private final int mWidth;
        private final int mHeight;

        Device(int width, int height) {
            mWidth = width;
            mHeight = height;
        }

        public int getWidth() {
            return mWidth;
        }

        public int getHeight() {
            return mHeight;
        }
    }

    /**
     * 获取屏幕宽高
     */
    public static Device getDevice(Context ctx) {
        DisplayMetrics dm = ctx.getResources().getDisplayMetrics();
        return new Device(dm.widthPixels, dm.heightPixels);
    }

    /**
     * dip转像素
     */
    public static int dip2px(Context ctx, float dip) {
        // Adding 0.5 before the cast rounds positive values to the nearest pixel: 10 dip at
        // density 1.5 gives 15.5, which becomes 16.0 and casts to 16.
        return (int) (dip * ctx.getResources().getDisplayMetrics().density + 0.5f);
    }
}
