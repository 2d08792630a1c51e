/*
 * Adds no behaviour to LocalDefaultHandler; its only member is a constructor that passes the
 * context to the parent.
 */
package com.quarinor.worker.future.base.defaults;

import android.content.Context;

import com.android.agm.lib.base.future.local.LocalDefaultHandler;

/**
 * 本地计划任务默认处理类：同 {@link LocalDefaultHandler}，每次执行提交一次完成(onComplete，附加数据为null)
 */
public class OuerLocalDefaultHandler extends LocalDefaultHandler {

    public OuerLocalDefaultHandler(Context context) {
        super(context);
    }
}
