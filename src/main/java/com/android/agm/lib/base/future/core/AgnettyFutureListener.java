/*
 * Adapter with empty callbacks so listeners override only what they need; AgnettyFuture.post
 * invokes them on the main thread and stops delivering once the task is cancelled.
 */
package com.android.agm.lib.base.future.core;

import android.content.Context;

/**
 * 异步任务监听器，所有回调都在主线程执行
 */
public class AgnettyFutureListener {

    // 上下文
    protected Context mContext;

    public AgnettyFutureListener() {
    }

    /**
     * 任务开始
     */
    public void onStart(AgnettyResult result) {
    }

    /**
     * 任务进度，result.getProgress()为0-100
     */
    public void onProgress(AgnettyResult result) {
    }

    /**
     * 任务完成，result.getAttach()为处理类提交的数据
     */
    public void onComplete(AgnettyResult result) {
    }

    /**
     * 任务异常，result.getException()为异常
     */
    public void onException(AgnettyResult result) {
    }

    /**
     * 网络不可用(不会再回调onStart)
     */
    public void onNetUnavaiable(AgnettyResult result) {
    }
}
