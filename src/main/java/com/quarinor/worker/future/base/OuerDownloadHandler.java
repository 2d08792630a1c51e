/*
 * Base for download handlers: onExecute casts the incoming event to DownloadEvent and hands it to
 * the subclass's onHandle, so an event of any other type fails with ClassCastException.
 */
package com.quarinor.worker.future.base;

import android.content.Context;

import com.android.agm.lib.base.future.core.AgnettyEvent;
import com.android.agm.lib.base.future.core.AgnettyHandler;
import com.android.agm.lib.base.future.download.DownloadEvent;

/**
 * 下载处理基类
 */
public abstract class OuerDownloadHandler extends AgnettyHandler {

    public OuerDownloadHandler(Context context) {
        super(context);
    }

    @Override
    public void onExecute(AgnettyEvent evt) throws Exception {
        onHandle((DownloadEvent) evt);
    }

    public abstract void onHandle(DownloadEvent evt) throws Exception;
}
