/*
 * Process-wide singleton holding the debug and cookie switches plus one in-memory CookieManager
 * that HttpFuture reads before each request and fills from each response while cookie mode is on.
 * getInstance is synchronized so concurrent first calls from pool threads create a single
 * instance.
 */
package com.android.agm.lib.base.future.core;

import android.content.Context;

import java.net.CookieManager;
import java.net.CookiePolicy;

/**
 * 异步框架管理类(单例)：项目名称、调试开关、COOKIE模式及所有HTTP请求共用的COOKIE存储。
 */
public class AgnettyManager {

    private static AgnettyManager sInstance;

    // 项目名称
    private String mProject;
    // 是否输出调试日志
    private boolean mDebugEnable;
    // 是否开启COOKIE模式
    private boolean mCookieEnable;
    // COOKIE存储(内存中，应用运行期间一直保留)
    private final CookieManager mCookieManager = new CookieManager(null, CookiePolicy.ACCEPT_ALL);

    private AgnettyManager() {
    }

    public static synchronized AgnettyManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new AgnettyManager();
        }
        return sInstance;
    }

    public void setProject(String project) {
        mProject = project;
    }

    public boolean isDebugEnable() {
        return mDebugEnable;
    }

    public void setDebugEnable(boolean debug) {
        mDebugEnable = debug;
    }

    public boolean isCookieEnable() {
        return mCookieEnable;
    }

    public void setCookieEnable(boolean cookie) {
        mCookieEnable = cookie;
    }

    /**
     * COOKIE存储，COOKIE模式开启时HTTP请求发送并保存其中的COOKIE
     */
    public CookieManager getCookieManager() {
        return mCookieManager;
    }

    /**
     * 清除全部COOKIE
     */
    public void clearCookie() {
        // Empties the shared store, which affects every later request of every task.
        mCookieManager.getCookieStore().removeAll();
    }
}
