/*
 * Runs a handler on the main thread without networking. start creates the handler, then either
 * executes it once and disposes it, or posts mTick after mStartTime, which repeats every
 * mIntervalTime until mMaxTime runs and then disposes. Exceptions from onExecute are reported but
 * do not stop the schedule, and cancel stops further ticks by removing the Handler's messages.
 */
package com.android.agm.lib.base.future.local;

import android.content.Context;

import com.android.agm.lib.base.future.core.AgnettyEvent;
import com.android.agm.lib.base.future.core.AgnettyFuture;
import com.android.agm.lib.base.future.core.AgnettyHandler;

/**
 * 本地任务：延迟任务(setDelay，处理类执行一次)或计划任务(setSchedule)。
 * 处理类在主线程执行，事件数据为null。
 */
public class LocalFuture extends AgnettyFuture {

    private boolean mSchedule;
    private int mStartTime;
    private int mIntervalTime;
    private int mMaxTime;
    // 计划任务已执行次数
    private int mCount;
    private AgnettyHandler mHandler;

    protected LocalFuture(Context context) {
        super(context);
    }

    public static class Builder extends AgnettyFuture.Builder<LocalFuture, Builder> {

        public Builder(Context context) {
            super(new LocalFuture(context));
        }

        /**
         * 计划任务：startTime毫秒后首次执行，之后每intervalTime毫秒执行一次，共执行maxTime次
         */
        public Builder setSchedule(int startTime, int intervalTime, int maxTime) {
            mFuture.mSchedule = true;
            mFuture.mStartTime = startTime;
            mFuture.mIntervalTime = intervalTime;
            mFuture.mMaxTime = maxTime;
            return this;
        }
    }

    // 计划任务的一次执行
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            // The count rises before each run, so mMaxTime 3 gives runs at start, start+interval
            // and start+2*interval, then disposal; mMaxTime 0 or less still runs once.
            mCount++;
            handle();
            if (mCount < mMaxTime) {
                mMainHandler.postDelayed(this, mIntervalTime);
            } else {
                mHandler.onDispose();
            }
        }
    };

    @Override
    protected void start() {
        try {
            mHandler = createHandler();
        } catch (Exception e) {
            // A failed handler creation ends the task here and nothing is scheduled.
            commitException(e);
            return;
        }
        if (mSchedule) {
            mMainHandler.postDelayed(mTick, mStartTime);
        } else {
            handle();
            mHandler.onDispose();
        }
    }

    private void handle() {
        try {
            mHandler.onExecute(new AgnettyEvent(this, null));
        } catch (Exception e) {
            commitException(e);
        }
    }
}
