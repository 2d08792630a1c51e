/*
 * Writes error and info messages to the Android log under one fixed tag; String.valueOf turns a
 * null message into the text "null" rather than failing.
 */
package com.android.agm.lib.base.utils;

import android.util.Log;

/**
 * 日志工具类，允许null消息
 */
public class UtilLog {

    private static final String TAG = "agm";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
