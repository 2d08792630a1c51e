package com.quarinor.worker.future.impl;

import android.content.Context;

import com.android.agm.lib.base.bean.BaseRequest;
import com.android.agm.lib.base.future.core.AgnettyFuture;
import com.android.agm.lib.base.future.core.AgnettyHandler;
import com.android.agm.lib.base.future.core.AgnettyManager;
import com.android.agm.lib.base.future.download.DownloadFuture;
import com.android.agm.lib.base.future.http.HttpFuture;
import com.android.agm.lib.base.future.local.LocalFuture;
import com.android.agm.lib.base.future.upload.form.FormUploadFile;
import com.android.agm.lib.base.future.upload.form.FormUploadFuture;
import com.android.agm.lib.base.utils.UtilString;
import com.quarinor.worker.future.base.OuerFutureData;
import com.quarinor.worker.future.base.OuerFutureListener;
import com.quarinor.worker.utils.UtilOuer;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * Ouer异步网络抽象接口
 *
 */
public abstract class AbsOuerFuture {

    private static final String CALL_EXCEPTION_MSG = "OuerFuture not init !!!";

    // 上下文引用
    public Context mContext;
    protected Map<String, String> mProperties;

    private static final String STAT_OSID = "_osid";
    private static final String STAT_DEVICE = "_device";
    private static final String STAT_MFR = "_mfr";
    private static final String STAT_MODEL = "_model";
    private static final String STAT_VCODE = "_vcode";
    private static final String STAT_VNAME = "_vname";
    private static final String STAT_SDK = "_sdk";
    private static final String STAT_CH = "_ch";
    private static final String STAT_SIZE = "_size";
    private static final String STAT_NET = "_net";
    private static final String STAT_IP = "_ip";
    private static final String STAT_APN = "_apn";
    private static final String STAT_MAC = "_mac";
    private static final String STAT_DID = "_did";
    private static final String STAT_IMEI = "_imei";
    private static final String STAT_CLIENT = "_client";


    /**
     * 初始化异步网络框架
     *
     * @param ctx     上下文对象
     * @param project 项目名称
     * @param debug   是否打开调试日志输出
     * @param cookie  是否打开cookie操作支持
     */
    public AbsOuerFuture(Context ctx, String project, boolean debug, boolean cookie) {

        if (ctx == null || UtilString.isBlank(project))
            throw new RuntimeException("OuerFuture init() params error!!!");

        mContext = ctx;
        AgnettyManager manager = AgnettyManager.getInstance(ctx);
        // 设置项目名称
        manager.setProject(project);
        // 设置是否开启调试模式
        manager.setDebugEnable(debug);
        // 设置是否开启COOKIE模式
        manager.setCookieEnable(cookie);
        mProperties = new HashMap<String, String>();
        mProperties.put("Content-Type", "application/x-www-form-urlencoded");
        mProperties.put("Accept-Language", UtilOuer.getLocale());
    }

    public void clearCookie() {
        AgnettyManager.getInstance(mContext).clearCookie();
    }

    /**
     * 执行本地运行计划任务
     *
     * @param startTime   开始时间
     * @param intervalTime 执行间隔时间
     * @param maxTime      最大执行次数
     * @param handler      处理类|{@link AgnettyHandler}
     * @param listener     监听器|{@link OuerFutureListener}
     */
    public AgnettyFuture execLocalScheduleFuture(int startTime, int intervalTime, int maxTime,
                                                 Class<? extends AgnettyHandler> handler, OuerFutureListener listener) {
        if (mContext == null)
            throw new RuntimeException(CALL_EXCEPTION_MSG);

        return (new LocalFuture.Builder(mContext)).setHandler(handler)
                .setSchedule(startTime, intervalTime, maxTime).setListener(listener).execute();
    }

    /**
     * 执行本地运行延迟任务
     *
     * @param delay        延迟时间
     * @param handler      处理类|{@link AgnettyHandler}
     * @param listener     监听器|{@link OuerFutureListener}
     */
    public AgnettyFuture execLocalFuture(int delay, Class<? extends AgnettyHandler> handler,
                                         OuerFutureListener listener) {
        if (mContext == null)
            throw new RuntimeException(CALL_EXCEPTION_MSG);

        return (new LocalFuture.Builder(mContext)).setHandler(handler).setDelay(delay)
                .setListener(listener).execute();
    }

    /**
     * 执行HTTP GET请求
     *
     * @param url          请求地址
     * @param handler      处理类|{@link AgnettyHandler}
     * @param tag          标签
     * @param req          提交数据对象
     * @param respType     返回数据类型
     * @param listener     监听器|{@link OuerFutureListener}
     */
    public AgnettyFuture execHttpGetFuture(String url, Class<? extends AgnettyHandler> handler,
                                           String tag, BaseRequest req, Type respType, OuerFutureListener listener) {
        if (mContext == null)
            throw new RuntimeException(CALL_EXCEPTION_MSG);

        return (new HttpFuture.Builder(mContext, "GET")).setUrl(url).setTag(tag)
                .setHandler(handler).setData(new OuerFutureData(req, respType))
                .setListener(listener).setProperties(mProperties).execute();
    }

    /**
     * 执行HTTP GET请求(延迟操作)
     *
     * @param url          请求地址
     * @param handler      处理类|{@link AgnettyHandler}
     * @param tag          标签
     * @param req          提交数据对象
     * @param respType     返回数据类型
     * @param delay        延迟时间
     * @param listener     监听器|{@link OuerFutureListener}
     */
    public AgnettyFuture execHttpGetDelayFuture(String url, Class<? extends AgnettyHandler> handler,
                                                String tag, BaseRequest req, Type respType, int delay, OuerFutureListener listener) {
        if (mContext == null)
            throw new RuntimeException(CALL_EXCEPTION_MSG);

        return (new HttpFuture.Builder(mContext, "GET")).setUrl(url).setTag(tag)
                .setHandler(handler).setData(new OuerFutureData(req, respType)).setDelay(delay)
                .setListener(listener).setProperties(mProperties).execute();
    }

    /**
     * 执行HTTP POST请求
     *
     * @param url          请求地址
     * @param handler      处理类|{@link AgnettyHandler}
     * @param tag          标签
     * @param req          提交数据对象
     * @param respType     返回数据类型
     * @param listener     监听器|{@link OuerFutureListener}
     */
    public AgnettyFuture execHttpPostFuture(String url, Class<? extends AgnettyHandler> handler,
                                            String tag, BaseRequest req, Type respType, OuerFutureListener listener) {
        if (mContext == null)
            throw new RuntimeException(CALL_EXCEPTION_MSG);

        return (new HttpFuture.Builder(mContext, "POST")).setUrl(url).setTag(tag)
                .setHandler(handler).setData(new OuerFutureData(req, respType))
                .setListener(listener).setProperties(mProperties).execute();
    }

    /**
     * 执行HTTP POST请求(延迟操作)
     *
     * @param url          请求地址
     * @param handler      处理类|{@link AgnettyHandler}
     * @param tag          标签
     * @param req          提交数据对象
     * @param respType     返回数据类型
     * @param delay        延迟时间
     * @param listener     监听器|{@link OuerFutureListener}
     */
    public AgnettyFuture execHttpPostDelayFuture(String url, Class<? extends AgnettyHandler> handler,
                                                 String tag, BaseRequest req, Type respType, int delay, OuerFutureListener listener) {
        if (mContext == null)
            throw new RuntimeException(CALL_EXCEPTION_MSG);

        return (new HttpFuture.Builder(mContext, "POST")).setUrl(url).setTag(tag)
                .setHandler(handler).setData(new OuerFutureData(req, respType)).setDelay(delay)
                .setListener(listener).setProperties(mProperties).execute();
    }

    /**
     * 执行表单上传文件请求
     *
     * @param url          请求地址
     * @param handler      处理类|{@link AgnettyHandler}
     * @param tag          标签
     * @param req          提交数据对象
     * @param respType     返回数据类型
     * @param listener     监听器|{@link OuerFutureListener}
     * @param files        上传文件列表，允许多个
     */
    protected AgnettyFuture execFormUploadFuture(String url, Class<? extends AgnettyHandler> handler,
                                                 String tag, BaseRequest req, Type respType, OuerFutureListener listener, FormUploadFile... files) {
        if (mContext == null)
            throw new RuntimeException(CALL_EXCEPTION_MSG);

        return (new FormUploadFuture.Builder(mContext)).setUrl(url).setTag(tag).setHandler(handler)
                .setData(new OuerFutureData(req, respType)).setUploadFiles(files)
                .setListener(listener).setProperties(mProperties).execute();
    }

    /**
     * 文件下载
     * @param url 下载地址
     * @param filePath 下载到本地地址
     * @param listener 监听器
     */
    public AgnettyFuture execDownloadFuture(String url, String filePath,OuerFutureListener listener) {
        return (new DownloadFuture.Builder(mContext)).setUrl(url).setDownloadMode(1).setPath(filePath).setListener(listener).execute();
    }
}
