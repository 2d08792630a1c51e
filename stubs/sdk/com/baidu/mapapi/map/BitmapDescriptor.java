/*
 * Stand-in for the Baidu Map SDK (com.baidu.mapapi.map): an icon for a marker.
 * Our own code written from the app's calls. It keeps the drawable resource id and decodes the
 * bitmap only when asked, from the context SDKInitializer holds.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.baidu.mapapi.SDKInitializer;

/**
 * A bitmap made from a drawable resource (see {@link BitmapDescriptorFactory}).
 */
public class BitmapDescriptor {
    private final int mResId;
    private Bitmap mBitmap;

    BitmapDescriptor(int resId) {
        mResId = resId;
    }

    /**
     * Decodes the resource on first use.
     *
     * @return the bitmap, or null without a context or when the resource is not a bitmap
     */
    public Bitmap getBitmap() {
        Context context = SDKInitializer.getContext();
        if (mBitmap == null && context != null) {
            mBitmap = BitmapFactory.decodeResource(context.getResources(), mResId);
        }
        return mBitmap;
    }

    /**
     * Frees a decoded bitmap; a later getBitmap decodes it again.
     */
    public void recycle() {
        if (mBitmap != null) {
            mBitmap.recycle();
            mBitmap = null;
        }
    }
}
