/*
 * Stand-in for the Umeng social share SDK (com.umeng.socialize): the SDK entry point.
 * Our own code written from the app's calls. The stand-in shares through Android's send intent and
 * keeps no state, so the calls here have nothing to do.
 */
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
    private static UMShareAPI sInstance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    /** No share comes back through an activity result in the stand-in. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Nothing is held for the activity. */
    public void release() {
    }
}
