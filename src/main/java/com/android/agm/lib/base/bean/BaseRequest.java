/*
 * Collects request parameters in insertion order, so encoders iterating getParams send them in the
 * order subclasses added them; a null value removes the key instead of storing it.
 */
package com.android.agm.lib.base.bean;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 请求参数基类：子类的setter通过add()登记要发送的参数。
 */
public class BaseRequest {

    // 请求参数(键 -> 值)
    private final Map<String, String> mParams = new LinkedHashMap<String, String>();

    /**
     * 添加请求参数，值为null时不发送该参数(并移除先前的值)
     *
     * @param key   参数名
     * @param value 参数值
     */
    public void add(String key, String value) {
        if (value == null) {
            mParams.remove(key);
        } else {
            mParams.put(key, value);
        }
    }

    /**
     * 获取全部请求参数
     */
    public Map<String, String> getParams() {
        // Returns the live map itself, so changes made through it affect what is sent.
        return mParams;
    }
}
