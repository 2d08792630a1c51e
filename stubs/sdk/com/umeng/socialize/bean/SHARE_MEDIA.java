/*
 * Stand-in for the Umeng social share SDK (com.umeng.socialize.bean): the share platforms.
 * Our own code written from the app's calls.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    /** WeChat moments. */
    WEIXIN_CIRCLE,
    WEIXIN,
    QQ,
    QZONE
}
