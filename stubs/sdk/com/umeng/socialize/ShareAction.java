/*
 * Stand-in for the Umeng social share SDK (com.umeng.socialize): one share.
 * Our own code written from the app's calls. share() hands the page (title as subject, description
 * and address as text, thumbnail as an android.resource stream) to the platform's own app through
 * Android's ACTION_SEND intent, or reports an error when that app is not installed; no canned success.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * Builds and runs a share of a web page to one platform.
 */
public class ShareAction {
    private final Activity mActivity;
    private UMWeb mWeb;
    private SHARE_MEDIA mPlatform;
    private UMShareListener mListener;

    public ShareAction(Activity activity) {
        mActivity = activity;
    }

    public ShareAction withMedia(UMWeb web) {
        mWeb = web;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * Tells the listener onStart, then on the main thread: starts the platform app's send
     * activity and reports onResult, or reports onError when the app is not installed or takes no
     * text.
     */
    public void share() {
        final SHARE_MEDIA platform = mPlatform;
        final UMShareListener listener = mListener;
        final String pkg = packageOf(platform);
        final Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .setPackage(pkg)
                .putExtra(Intent.EXTRA_SUBJECT, mWeb.getTitle())
                .putExtra(Intent.EXTRA_TEXT, mWeb.getDescription() + " " + mWeb.getUrl());
        if (mWeb.getThumb() != null) {
            intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("android.resource://"
                    + mActivity.getPackageName() + "/" + mWeb.getThumb().getResId()));
        }
        listener.onStart(platform);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    mActivity.getPackageManager().getPackageInfo(pkg, 0);
                } catch (PackageManager.NameNotFoundException e) {
                    listener.onError(platform, new Exception(platform + " app " + pkg + " is not installed"));
                    return;
                }
                try {
                    mActivity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    listener.onError(platform, e);
                    return;
                }
                listener.onResult(platform);
            }
        });
    }

    /**
     * Package of the app that shares to the platform.
     */
    private static String packageOf(SHARE_MEDIA platform) {
        switch (platform) {
            case WEIXIN:
            case WEIXIN_CIRCLE:
                return "com.tencent.mm";
            default:
                return "com.tencent.mobileqq";
        }
    }
}
