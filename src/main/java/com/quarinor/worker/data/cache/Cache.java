/*
 * Declares a generic cache contract: four save overloads with an optional expiry in milliseconds
 * and an etag, readers for the data, etag and expiry, separate disk and memory clears, and
 * SharedPreferences change listeners.
 */
package com.quarinor.worker.data.cache;

import android.content.SharedPreferences;

public interface Cache<T> {

    void save(T data);

    void save(T data, long expiredMillis);

    void save(T data, String etag);

    void save(T data, long expiredMillis, String etag);

    T getData();

    String getEtag();

    long getExpired();

    boolean hasExpired();

    void clear();

    void clearInDisk();

    void clearInMemory();

    void registerCacheChangedListener(SharedPreferences.OnSharedPreferenceChangeListener listener);

    void unregisterCacheChangedListener(SharedPreferences.OnSharedPreferenceChangeListener listener);

}
