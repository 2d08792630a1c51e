/*
 * Minimal handler that commits completion with a null attach for each event, so a LocalFuture
 * using it delivers only onComplete, once per delayed run or per schedule tick.
 */
package com.android.agm.lib.base.future.local;

import android.content.Context;

import com.android.agm.lib.base.future.core.AgnettyEvent;
import com.android.agm.lib.base.future.core.AgnettyHandler;

/**
 * 本地任务默认处理类：每次执行都提交完成(onComplete，附加数据为null)
 */
public class LocalDefaultHandler extends AgnettyHandler {

    public LocalDefaultHandler(Context context) {
        super(context);
    }

    @Override
    public void onExecute(AgnettyEvent evt) throws Exception {
        evt.getFuture().commitComplete(null);
    }
}
