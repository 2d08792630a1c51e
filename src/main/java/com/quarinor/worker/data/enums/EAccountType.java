/*
 * Integer codes 1 to 4 for the account kind a login uses.
 */
package com.quarinor.worker.data.enums;

/**
 * 第三方登录类型
 */
public class EAccountType {
    public static final int PHONE = 0x01;// 手机号
    public static final int WECHAT = 0x02;// 微信
    public static final int QQ = 0x03;
    public static final int SINA = 0x04;// 新浪微博
}
