/*
 * Default HTTP handler that does no processing of its own and completes the future with the event
 * data exactly as received.
 */
package com.quarinor.worker.future.base.defaults;

import android.content.Context;

import com.android.agm.lib.base.future.http.HttpEvent;
import com.quarinor.worker.future.base.OuerHttpHandler;

/**
 * HTTP请求默认处理类
 */
public class OuerHttpDefaultHandler extends OuerHttpHandler {

    public OuerHttpDefaultHandler(Context context) {
        super(context);
    }

    @Override
    public void onHandle(HttpEvent evt) throws Exception {
        evt.getFuture().commitComplete(evt.getData());
    }
}
