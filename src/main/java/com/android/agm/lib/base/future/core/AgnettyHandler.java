/*
 * Per-run worker a future creates through its Context constructor: onEncode turns task data into
 * request parameters, onExecute receives each event and reports through the future's commit
 * methods, and onDispose runs once the run ends.
 */
package com.android.agm.lib.base.future.core;

import android.content.Context;

import com.android.agm.lib.base.bean.BaseRequest;

/**
 * 任务处理类基类。任务通过(Context)构造函数反射创建处理类，
 * 网络任务在后台线程调用onEncode和onExecute，本地任务在主线程调用onExecute。
 */
public abstract class AgnettyHandler {

    // 上下文
    protected Context mContext;

    public AgnettyHandler(Context context) {
        mContext = context;
    }

    /**
     * 从任务数据(setData)得到要发送的请求参数；默认没有(null)，发送数据的处理类改写它
     */
    public BaseRequest onEncode(Object data) {
        return null;
    }

    /**
     * 处理任务事件，通过evt.getFuture().commitXXX()提交结果；抛出的异常交给监听器onException
     */
    public abstract void onExecute(AgnettyEvent evt) throws Exception;

    /**
     * 任务结束后释放资源
     */
    public void onDispose() {
    }
}
