/*
 * Main-thread handler whose onHandle and onDispose are both empty, so it never commits start,
 * progress or completion to the future.
 */
package com.quarinor.worker.future.base.defaults;

import android.content.Context;

import com.android.agm.lib.base.future.main.MainEvent;
import com.quarinor.worker.future.base.OuerMainHandler;

/**
 * 主线程默认处理类（无处理方式）
 */
public class OuerMainDefaultHandler extends OuerMainHandler {

    public OuerMainDefaultHandler(Context context) {
        super(context);
    }

    @Override
    public void onDispose() {

    }

    @Override
    public void onHandle(MainEvent evt) throws Exception {

    }

}
