/*
 * Adds a status code to the event so one handler onExecute can tell start, progress and completion
 * apart; DownloadFuture sets status and data together.
 */
package com.android.agm.lib.base.future.download;

import com.android.agm.lib.base.future.core.AgnettyEvent;
import com.android.agm.lib.base.future.core.AgnettyFuture;

/**
 * 下载事件。状态 1: 开始, 2: 进度(数据为Integer百分比), 3: 完成(数据为保存路径)
 */
public class DownloadEvent extends AgnettyEvent {

    private final int mStatus;

    public DownloadEvent(AgnettyFuture future, int status, Object data) {
        super(future, data);
        mStatus = status;
    }

    public int getStatus() {
        return mStatus;
    }
}
