/*
 * Holds one factory method that builds a new LocationClientOption on each call, so callers may
 * change the returned object without affecting each other.
 */
package com.quarinor.worker.utils;

import com.baidu.location.LocationClientOption;

/**
 * 百度地图工具
 */
public class UtilBaiduMap {

    /**
     * 定位参数：需要地址信息（城市、街道地址），坐标类型 bd09ll（直接用于百度地图），打开 GPS。
     *
     * @return 交给 LocationClient.setLocOption 的参数
     */
    public static LocationClientOption initLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setIsNeedAddress(true);
        option.setCoorType("bd09ll");
        option.setOpenGps(true);
        return option;
    }
}
