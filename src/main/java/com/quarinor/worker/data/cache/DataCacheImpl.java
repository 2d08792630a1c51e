/*
 * Groups concrete caches; UpgradeCache passes UpdateInfo's fully qualified class name and a Gson
 * TypeToken type to DataCache, so the generic type is still known at runtime for deserialization.
 */
package com.quarinor.worker.data.cache;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.quarinor.worker.data.bean.base.UpdateInfo;

public class DataCacheImpl {

    public static class UpgradeCache extends DataCache<UpdateInfo> {

        public UpgradeCache(Context ctx) throws Exception {
            super(ctx, UpdateInfo.class.getName(), new TypeToken<UpdateInfo>() {

            }.getType());
        }
    }
}
