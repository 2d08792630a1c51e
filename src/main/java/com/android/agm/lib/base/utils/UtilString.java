/*
 * Null-tolerant string tests, where blank means null or whitespace only after trim and empty means
 * null or zero length, plus a splitter that turns a comma-separated string into trimmed, non-blank
 * items.
 */
package com.android.agm.lib.base.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 字符串工具类
 */
public class UtilString {

    /**
     * null、空串或只含空白字符时返回true
     */
    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }

    /**
     * null或空串时返回true
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    /**
     * 按","拆分字符串，返回可修改的列表(空白项跳过，空白输入返回空列表)
     */
    public static List<String> convertStrToList(String str) {
        List<String> list = new ArrayList<String>();
        if (isBlank(str)) {
            return list;
        }
        // split drops only trailing empty strings, so the blank check does the rest: " a, ,b , "
        // gives [" a", " ", "b ", " "], which becomes [a, b].
        for (String item : str.split(",")) {
            if (isNotBlank(item)) {
                list.add(item.trim());
            }
        }
        return list;
    }
}
