/*
 * Default multi-file upload handler that maps each event status straight onto the future,
 * committing start, progress or completion with no result object.
 */
package com.quarinor.worker.future.base.defaults;

import android.content.Context;

import com.android.agm.lib.base.future.upload.multi.MultiUploadEvent;
import com.quarinor.worker.future.base.OuerMultiUploadHandler;

/**
 * 多文件上传默认处理类
 *
 */
public class OuerMultiUploadDefaultHandler extends OuerMultiUploadHandler {

    public OuerMultiUploadDefaultHandler(Context context) {
        super(context);
    }

    @Override
    public void onDispose() {
    }

    @Override
    public void onHandle(MultiUploadEvent evt) throws Exception {
        // 1: 开始, 2: 进度, 3: 完成
        switch (evt.getStatus()) {
            case 1:
                evt.getFuture().commitStart(null);
                break;
            case 2:
                // Progress data must be an Integer; any other type throws ClassCastException out
                // of onHandle.
                evt.getFuture().commitProgress(null, (Integer) evt.getData());
                break;
            case 3:
                evt.getFuture().commitComplete(null);
                break;
        }
    }

}
