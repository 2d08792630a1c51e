/*
 * Caches one value of type T in memory and in CachePreferences, storing its Gson JSON, an expiry
 * timestamp and an etag under the key plus three fixed suffixes. Reads go to memory first and
 * otherwise parse the stored JSON, keeping the parsed copy. hasExpired counts both missing data
 * and a nonzero expiry that has passed as expired. clear wipes memory and disk together, while the
 * two partial clears let callers drop only one of them.
 */
package com.quarinor.worker.data.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * 单个数据的缓存：内存中保留一份，磁盘上以 JSON 存在 CachePreferences 里（键为 key 加后缀），
 * 连同过期时间和 etag。
 *
 * @param <T> 缓存的数据类型
 */
public class DataCache<T> implements Cache<T> {

    private static final String SUFFIX_DATA = "_data";
    private static final String SUFFIX_EXPIRED = "_expired";
    private static final String SUFFIX_ETAG = "_etag";

    private final CachePreferences mPreferences;
    private final Gson mGson = new Gson();
    private final String mKey;
    private final Type mType;

    // 内存中的数据，null 表示尚未从磁盘读出
    private T mData;

    /**
     * @param ctx  上下文对象
     * @param key  缓存名称
     * @param type 数据类型（Gson 反序列化用）
     */
    public DataCache(Context ctx, String key, Type type) throws Exception {
        mPreferences = new CachePreferences(ctx);
        mKey = key;
        mType = type;
    }

    @Override
    public void save(T data) {
        // The shorter save overloads pass 0 for never expiring and null for no etag.
        save(data, 0, null);
    }

    @Override
    public void save(T data, long expiredMillis) {
        save(data, expiredMillis, null);
    }

    @Override
    public void save(T data, String etag) {
        save(data, 0, etag);
    }

    /**
     * @param data          数据
     * @param expiredMillis 过期时刻（毫秒时间戳），0 表示不过期
     * @param etag          etag，可为 null
     */
    @Override
    public void save(T data, long expiredMillis, String etag) {
        // Memory is set before the disk writes, so getData returns the new value immediately.
        mData = data;
        mPreferences.putString(mKey + SUFFIX_DATA, mGson.toJson(data, mType));
        mPreferences.putString(mKey + SUFFIX_EXPIRED, String.valueOf(expiredMillis));
        mPreferences.putString(mKey + SUFFIX_ETAG, etag);
    }

    /**
     * 内存中没有时从磁盘读出
     */
    @Override
    public T getData() {
        // Null in memory means nothing is loaded yet; when nothing is stored either, each call
        // reads the preferences again.
        if (mData == null) {
            mData = readFromDisk();
        }
        return mData;
    }

    @Override
    public String getEtag() {
        return mPreferences.getString(mKey + SUFFIX_ETAG, null);
    }

    /**
     * 过期时刻（毫秒时间戳），0 表示不过期
     */
    @Override
    public long getExpired() {
        // A missing entry reads as "0", meaning no expiry; a stored value that is not a number
        // makes parseLong throw NumberFormatException.
        return Long.parseLong(mPreferences.getString(mKey + SUFFIX_EXPIRED, "0"));
    }

    /**
     * 没有数据，或设了过期时刻且已到，即为过期
     */
    @Override
    public boolean hasExpired() {
        if (getData() == null) {
            return true;
        }
        long expired = getExpired();
        // The expiry moment itself counts as expired: with an expiry of 1000 and a current time of
        // 1000, this returns true.
        return expired > 0 && System.currentTimeMillis() >= expired;
    }

    @Override
    public void clear() {
        clearInMemory();
        clearInDisk();
    }

    @Override
    public void clearInDisk() {
        mPreferences.putString(mKey + SUFFIX_DATA, null);
        mPreferences.putString(mKey + SUFFIX_EXPIRED, null);
        mPreferences.putString(mKey + SUFFIX_ETAG, null);
    }

    @Override
    public void clearInMemory() {
        mData = null;
    }

    @Override
    public void registerCacheChangedListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        // The listener hears changes to every key in the preference file, not only this cache's
        // three keys.
        mPreferences.getPreferences().registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public void unregisterCacheChangedListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        mPreferences.getPreferences().unregisterOnSharedPreferenceChangeListener(listener);
    }

    private T readFromDisk() {
        String json = mPreferences.getString(mKey + SUFFIX_DATA, null);
        return json == null ? null : mGson.<T>fromJson(json, mType);
    }
}
