/*
 * Getter-only holder of an update's numeric version code and its version name.
 */
package com.quarinor.worker.data.bean.base;

/**
 * 版本更新信息，由 DataCacheImpl.UpgradeCache 以 JSON 缓存。
 */
public class UpdateInfo {

    private int versionCode;
    private String versionName;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }
}
