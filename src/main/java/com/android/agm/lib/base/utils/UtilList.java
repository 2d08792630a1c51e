/*
 * Null-tolerant list checks: a null list counts as empty and has a count of zero, so callers need
 * no null test of their own.
 */
package com.android.agm.lib.base.utils;

import java.util.List;

/**
 * 列表工具类(null安全)
 */
public class UtilList {

    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNotEmpty(List<?> list) {
        return !isEmpty(list);
    }

    /**
     * 列表长度，null时为0
     */
    public static int getCount(List<?> list) {
        return list == null ? 0 : list.size();
    }
}
