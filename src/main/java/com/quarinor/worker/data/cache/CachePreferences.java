/*
 * Preferences store for cached data. The default constructor passes a name built from
 * CstXun.PROJECT plus "_cache", and the second constructor accepts any name.
 */
package com.quarinor.worker.data.cache;

import android.content.Context;

import com.quarinor.worker.data.pref.BasePreferences;
import com.quarinor.worker.system.constant.CstXun;

public class CachePreferences extends BasePreferences {

    public CachePreferences(Context ctx) {
        super(ctx, CstXun.PROJECT + "_cache");
    }

    public CachePreferences(Context ctx, String name) {
        super(ctx, name);
    }
}
