/*
 * Pairs the originating future, used to commit results, with a payload the handler may replace
 * through setData, such as a parsed reply.
 */
package com.android.agm.lib.base.future.core;

/**
 * 任务事件：由任务交给处理类，带有任务本身和数据
 */
public class AgnettyEvent {

    private final AgnettyFuture mFuture;
    private Object mData;

    public AgnettyEvent(AgnettyFuture future, Object data) {
        mFuture = future;
        mData = data;
    }

    public AgnettyFuture getFuture() {
        return mFuture;
    }

    public Object getData() {
        return mData;
    }

    public void setData(Object data) {
        mData = data;
    }
}
