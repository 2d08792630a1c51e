/*
 * Upload event carrying a status beside the data so a handler can branch in onExecute;
 * FormUploadFuture sends 1, then 2 with an Integer percent, then 3 with the reply string.
 */
package com.android.agm.lib.base.future.upload.multi;

import com.android.agm.lib.base.future.core.AgnettyEvent;
import com.android.agm.lib.base.future.core.AgnettyFuture;

/**
 * 上传事件。状态 1: 开始, 2: 进度(数据为Integer百分比), 3: 完成(数据为服务器返回报文)
 */
public class MultiUploadEvent extends AgnettyEvent {

    private final int mStatus;

    public MultiUploadEvent(AgnettyFuture future, int status, Object data) {
        super(future, data);
        mStatus = status;
    }

    public int getStatus() {
        return mStatus;
    }
}
