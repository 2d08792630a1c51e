/*
 * Creates the app-wide objects once, when the process starts, and exposes them through public
 * static fields that other classes read directly. The fields stay null until onCreate runs, and
 * mUser is not set here at all.
 */
package com.quarinor.worker.system.global;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.quarinor.worker.BuildConfig;
import com.quarinor.worker.data.bean.base.User;
import com.quarinor.worker.data.db.DaoFactory;
import com.quarinor.worker.data.pref.OuerPreferences;
import com.quarinor.worker.future.impl.OuerFuture;
import com.quarinor.worker.system.constant.CstXun;
import com.quarinor.worker.utils.ImageLoader;

/**
 * 应用入口，持有全局对象
 */
public class XunApplication extends Application {

    // 当前登录用户，null 表示未登录
    public static User mUser;
    // 应用配置
    public static OuerPreferences mPreferences;
    // 网络接口
    public static OuerFuture mOuerFuture;
    // 本地数据库
    public static DaoFactory mDaoFactory;
    // 图片加载
    public static ImageLoader mImageLoader;

    @Override
    public void onCreate() {
        super.onCreate();
        // 必须在加载含 SimpleDraweeView 的布局之前
        Fresco.initialize(this);
        // Preferences, the network future, the database factory and the image loader are created
        // after Fresco, in this order. Code reading these static fields before onCreate finishes
        // sees null.
        mPreferences = new OuerPreferences(this);
        // 打开 cookie 支持，退出登录时清除
        mOuerFuture = new OuerFuture(this, CstXun.PROJECT, BuildConfig.DEBUG, true);
        mDaoFactory = DaoFactory.getInstance(this);
        // ImageLoader keeps no fields, so this one instance can serve every caller.
        mImageLoader = new ImageLoader();
    }
}
