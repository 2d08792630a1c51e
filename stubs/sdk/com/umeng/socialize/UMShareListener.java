/*
 * Stand-in for the Umeng social share SDK (com.umeng.socialize): share callback.
 * Our own code written from the app's calls.
 */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Progress of a {@link ShareAction#share()}, on the main thread: onStart, then onResult or onError.
 */
public interface UMShareListener {
    void onStart(SHARE_MEDIA platform);

    void onResult(SHARE_MEDIA platform);

    void onError(SHARE_MEDIA platform, Throwable t);

    /** Never called by the stand-in (it cannot see the user back out in the other app). */
    void onCancel(SHARE_MEDIA platform);
}
