package com.quarinor.worker.future.base.defaults;

import android.content.Context;

import com.android.agm.lib.base.future.core.AgnettyEvent;
import com.android.agm.lib.base.future.core.AgnettyHandler;

/**
 * 本地计划任务默认处理类：每次执行提交一次完成(onComplete，附加数据为null)
 */
public class OuerLocalDefaultHandler extends AgnettyHandler {

    public OuerLocalDefaultHandler(Context context) {
        super(context);
    }

    @Override
    public void onExecute(AgnettyEvent evt) throws Exception {
        evt.getFuture().commitComplete(null);
    }
}
