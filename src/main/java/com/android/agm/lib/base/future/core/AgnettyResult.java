/*
 * Immutable value handed to listener callbacks; the package-private constructor is called by
 * AgnettyFuture's commit methods, which fill attach, progress or exception by callback kind and
 * leave the rest null or 0.
 */
package com.android.agm.lib.base.future.core;

/**
 * 异步任务结果，回调时传给监听器
 */
public class AgnettyResult {

    // 附加数据
    private final Object mAttach;
    // 进度(0-100)
    private final int mProgress;
    // 异常
    private final Exception mException;

    AgnettyResult(Object attach, int progress, Exception exception) {
        mAttach = attach;
        mProgress = progress;
        mException = exception;
    }

    public Object getAttach() {
        return mAttach;
    }

    public int getProgress() {
        return mProgress;
    }

    public Exception getException() {
        return mException;
    }
}
