/*
 * Event type that carries a future and its data, adding nothing to AgnettyEvent but its own class.
 */
package com.android.agm.lib.base.future.main;

import com.android.agm.lib.base.future.core.AgnettyEvent;
import com.android.agm.lib.base.future.core.AgnettyFuture;

/**
 * 主线程事件
 */
public class MainEvent extends AgnettyEvent {

    public MainEvent(AgnettyFuture future, Object data) {
        super(future, data);
    }
}
