/*
 * Stand-in for the Umeng social share SDK (com.umeng.socialize.media): an image to share.
 * Our own code written from the app's calls; it keeps the drawable resource id, which the share
 * hands on as an android.resource address.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private final int resId;

    public UMImage(Context context, int resId) {
        this.resId = resId;
    }

    public int getResId() {
        return resId;
    }
}
