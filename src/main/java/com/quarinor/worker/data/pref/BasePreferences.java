/*
 * Wraps one private SharedPreferences file chosen by name, with string and boolean helpers. Writes
 * go through apply, so they are stored on disk asynchronously while later reads in the same
 * process already see the new value.
 */
package com.quarinor.worker.data.pref;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 的封装，子类按文件名各用一个配置文件。
 */
public class BasePreferences {

    private SharedPreferences mPreferences;

    /**
     * @param ctx  上下文对象
     * @param name 配置文件名称
     */
    public BasePreferences(Context ctx, String name) {
        mPreferences = ctx.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * 配置文件本身（注册变化监听用）
     */
    public SharedPreferences getPreferences() {
        return mPreferences;
    }

    /**
     * 保存字符串，value 为 null 时删除该项
     */
    public void putString(String key, String value) {
        // A null value removes the key, so a later getString returns the caller's default instead
        // of a stored value.
        if (value == null) {
            mPreferences.edit().remove(key).apply();
        } else {
            mPreferences.edit().putString(key, value).apply();
        }
    }

    public String getString(String key, String defValue) {
        return mPreferences.getString(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return mPreferences.getBoolean(key, defValue);
    }
}
