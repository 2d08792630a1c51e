/*
 * Wraps System.currentTimeMillis: wall-clock milliseconds since the Unix epoch.
 */
package com.android.agm.lib.base.utils;

/**
 * 日期工具类
 */
public class UtilDate {

    /**
     * 当前时间(毫秒)
     */
    public static long getTimeInMillis() {
        return System.currentTimeMillis();
    }
}
