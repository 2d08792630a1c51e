/*
 * Location lookup state codes: in progress, succeeded, failed.
 */
package com.quarinor.worker.data.enums;

public class ELocateState {
    public static final int LOCATING = 111;// 正在定位...
    public static final int SUCCESS = 888;// 定位成功
    public static final int FAILED = 666;// 定位失败
}
