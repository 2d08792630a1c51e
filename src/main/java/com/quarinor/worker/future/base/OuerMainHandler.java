/*
 * Base for main-event handlers: onExecute only casts the event to MainEvent and passes it on, so
 * an event of any other type fails with ClassCastException before onHandle runs.
 */
package com.quarinor.worker.future.base;

import android.content.Context;

import com.android.agm.lib.base.future.core.AgnettyEvent;
import com.android.agm.lib.base.future.core.AgnettyHandler;
import com.android.agm.lib.base.future.main.MainEvent;

/**
 * 主线程处理基类
 */
public abstract class OuerMainHandler extends AgnettyHandler {

    public OuerMainHandler(Context context) {
        super(context);
    }

    @Override
    public void onExecute(AgnettyEvent evt) throws Exception {
        onHandle((MainEvent) evt);
    }

    public abstract void onHandle(MainEvent evt) throws Exception;
}
