/*
 * Base of every task: execute optionally waits mDelay milliseconds on the main looper, then calls
 * the subclass start, which for network tasks goes through runNetWork onto a shared daemon thread
 * pool. Worker code reports through the commit methods, which wrap values in an AgnettyResult and
 * post them through the per-task main-thread Handler to the listener. cancel sets a volatile flag,
 * drops pending main-thread messages and interrupts the pool task, and post checks the flag both
 * before queuing and again on the main thread, so nothing reaches the listener afterwards. Builder
 * subclasses fill the protected fields before execute.
 */
package com.android.agm.lib.base.future.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;

/**
 * 异步任务基类。工作在后台线程池执行，所有监听器回调都投递到主线程；
 * 延迟(setDelay)与计划任务的计时在主线程Looper上进行。取消后不再有任何回调。
 */
public abstract class AgnettyFuture {

    /**
     * Callback kinds carried from post to the main-thread switch; each one maps to one listener
     * method.
     */
    private static final int CALLBACK_START = 1;
    private static final int CALLBACK_PROGRESS = 2;
    private static final int CALLBACK_COMPLETE = 3;
    private static final int CALLBACK_EXCEPTION = 4;
    private static final int CALLBACK_NET_UNAVAIABLE = 5;

    // 后台线程池
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            // A cached pool creates threads on demand and reuses idle ones; daemon threads do not
            // keep the JVM alive, and the shared name groups them in thread listings.
            Thread t = new Thread(r, "agnetty");
            t.setDaemon(true);
            return t;
        }
    });

    protected final Context mContext;
    // 主线程Handler(每个任务一个，取消时移除它的全部消息)
    protected final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Handler class that createHandler instantiates through reflection on each run; null means the
     * run gets no handler.
     */
    protected Class<? extends AgnettyHandler> mHandlerClass;
    protected AgnettyFutureListener mListener;
    protected Object mData;
    /**
     * Delay in milliseconds before start; zero or negative starts immediately on the calling
     * thread.
     */
    protected int mDelay;

    /**
     * Volatile because cancel writes it while pool threads and the main thread read it.
     */
    private volatile boolean mCancelled;
    /**
     * Set by runNetWork so cancel can interrupt the pool task; stays null for tasks that never
     * submit work.
     */
    private volatile Future<?> mTask;

    protected AgnettyFuture(Context context) {
        mContext = context;
    }

    /**
     * 构建器基类：各任务共用的设置项，返回具体构建器类型以便链式调用
     */
    @SuppressWarnings("unchecked")
    public abstract static class Builder<F extends AgnettyFuture, B extends Builder<F, B>> {

        protected final F mFuture;

        protected Builder(F future) {
            mFuture = future;
        }

        public B setHandler(Class<? extends AgnettyHandler> handler) {
            mFuture.mHandlerClass = handler;
            // The unchecked cast lets chained calls keep the concrete builder type B, so
            // setData(d).setUrl(u) still compiles on a subclass builder.
            return (B) this;
        }

        public B setData(Object data) {
            mFuture.mData = data;
            return (B) this;
        }

        public B setDelay(int delay) {
            mFuture.mDelay = delay;
            return (B) this;
        }

        public B setListener(AgnettyFutureListener listener) {
            mFuture.mListener = listener;
            return (B) this;
        }

        public AgnettyFuture execute() {
            return mFuture.execute();
        }
    }

    /**
     * 任务数据(Builder.setData)
     */
    public Object getData() {
        return mData;
    }

    /**
     * 执行任务，设置了延迟时先等待
     */
    public AgnettyFuture execute() {
        // The delayed start is queued on mMainHandler, so a cancel during the delay removes it and
        // start never runs.
        if (mDelay > 0) {
            mMainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    start();
                }
            }, mDelay);
        } else {
            // Without a delay, start runs synchronously on the caller's thread.
            start();
        }
        return this;
    }

    /**
     * 开始任务(主线程)
     */
    protected abstract void start();

    /**
     * 取消任务，之后不再回调监听器
     */
    public void cancel() {
        // Order matters: the flag is set first so post refuses new callbacks, then queued
        // callbacks and any pending delayed start are removed, then the pool task is interrupted.
        mCancelled = true;
        mMainHandler.removeCallbacksAndMessages(null);
        Future<?> task = mTask;
        if (task != null) {
            // Passing true interrupts the worker thread if the task is already running.
            task.cancel(true);
        }
    }

    public boolean isCancelled() {
        return mCancelled;
    }

    /**
     * 网络任务在后台线程执行的部分，handler为创建好的处理类(未设置时为null)
     */
    protected interface NetWork {
        void run(AgnettyHandler handler) throws Exception;
    }

    /**
     * 网络任务的公共流程：网络不可用时只回调onNetUnavaiable；否则在后台线程池创建处理类并执行work，
     * 异常交给onException，结束时释放处理类
     */
    protected void runNetWork(final NetWork work) {
        // With no connected network only onNetUnavaiable fires; no handler is created and onStart
        // never follows.
        if (!isNetAvailable()) {
            commitNetUnavaiable();
            return;
        }
        // The returned Future is kept so cancel can interrupt this work.
        mTask = EXECUTOR.submit(new Runnable() {
            @Override
            public void run() {
                // Any exception from creating the handler or from work becomes a single
                // onException callback; onDispose runs only if creation succeeded.
                AgnettyHandler handler = null;
                try {
                    handler = createHandler();
                    work.run(handler);
                } catch (Exception e) {
                    commitException(e);
                } finally {
                    if (handler != null) {
                        // Disposal runs on the pool thread after work returns or throws.
                        handler.onDispose();
                    }
                }
            }
        });
    }

    /**
     * 通过(Context)构造函数创建处理类，未设置时返回null
     */
    protected AgnettyHandler createHandler() throws Exception {
        // Returns null when no class is set; runNetWork passes that null straight to work.
        if (mHandlerClass == null) {
            return null;
        }
        try {
            // Needs a public constructor taking exactly a Context; otherwise getConstructor throws
            // NoSuchMethodException, which the callers report through onException.
            return mHandlerClass.getConstructor(Context.class).newInstance(mContext);
        } catch (InvocationTargetException e) {
            // Unwraps exceptions thrown inside the handler constructor so listeners see the real
            // cause; a cause that is not an Exception stays wrapped in the
            // InvocationTargetException.
            Throwable cause = e.getCause();
            throw cause instanceof Exception ? (Exception) cause : e;
        }
    }

    /**
     * 当前是否有可用网络
     */
    protected boolean isNetAvailable() {
        // getActiveNetworkInfo returns null when there is no default network, which counts as
        // unavailable.
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public void commitStart(Object attach) {
        // Start and complete carry progress 0 and no exception; only progress events fill the
        // progress field.
        post(CALLBACK_START, new AgnettyResult(attach, 0, null));
    }

    public void commitProgress(Object attach, int progress) {
        post(CALLBACK_PROGRESS, new AgnettyResult(attach, progress, null));
    }

    public void commitComplete(Object attach) {
        post(CALLBACK_COMPLETE, new AgnettyResult(attach, 0, null));
    }

    public void commitException(Exception exception) {
        post(CALLBACK_EXCEPTION, new AgnettyResult(null, 0, exception));
    }

    protected void commitNetUnavaiable() {
        post(CALLBACK_NET_UNAVAIABLE, new AgnettyResult(null, 0, null));
    }

    /**
     * The first check skips queuing when cancelled or without a listener; the second, on the main
     * thread, catches a cancel that came after queuing but before delivery.
     */
    private void post(final int type, final AgnettyResult result) {
        if (mCancelled || mListener == null) {
            return;
        }
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mCancelled) {
                    return;
                }
                switch (type) {
                    case CALLBACK_START:
                        mListener.onStart(result);
                        break;
                    case CALLBACK_PROGRESS:
                        mListener.onProgress(result);
                        break;
                    case CALLBACK_COMPLETE:
                        mListener.onComplete(result);
                        break;
                    case CALLBACK_EXCEPTION:
                        mListener.onException(result);
                        break;
                    case CALLBACK_NET_UNAVAIABLE:
                        mListener.onNetUnavaiable(result);
                        break;
                }
            }
        });
    }
}
