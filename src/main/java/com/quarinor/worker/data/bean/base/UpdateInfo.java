package com.quarinor.worker.data.bean.base;

/**
 * 版本更新信息，由 DataCacheImpl.UpgradeCache 以 JSON 缓存。
 */
public class UpdateInfo {

    private int versionCode;
    private String versionName;
    // 安装包下载地址
    private String url;
    // 更新说明
    private String description;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getUrl() {
        return url;
    }

    public String getDescription() {
        return description;
    }
}
