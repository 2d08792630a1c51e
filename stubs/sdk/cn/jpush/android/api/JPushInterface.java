/*
 * Stand-in for the JPush Android SDK (cn.jpush.android.api): the push service entry points.
 * Our own code written from the app's calls. Nothing is sent anywhere: setAlias reports to its
 * callback on the main thread, and the stopped state is a flag of this process.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/**
 * Push service calls of the app.
 */
public class JPushInterface {
    /** Code reported for an empty alias. */
    private static final int ERROR_INVALID_ALIAS = 6001;

    private static boolean sPushStopped;

    /** Nothing to set up: the stand-in has no connection. */
    public static void init(Context context) {
    }

    /** Nothing to ask for: the stand-in needs no permission. */
    public static void requestPermission(Context context) {
    }

    /**
     * Reports code 0 with the alias for a non-empty alias, 6001 for an empty one, posted to the
     * main thread; tags are null.
     */
    public static void setAlias(Context context, final String alias, final TagAliasCallback callback) {
        final int code = TextUtils.isEmpty(alias) ? ERROR_INVALID_ALIAS : 0;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(code, alias, null);
            }
        });
    }

    public static boolean isPushStopped(Context context) {
        return sPushStopped;
    }

    public static void stopPush(Context context) {
        sPushStopped = true;
    }

    public static void resumePush(Context context) {
        sPushStopped = false;
    }
}
