/*
 * Event for HttpFuture: data starts as the UTF-8 reply body, and handlers may replace it through
 * setData.
 */
package com.android.agm.lib.base.future.http;

import com.android.agm.lib.base.future.core.AgnettyEvent;
import com.android.agm.lib.base.future.core.AgnettyFuture;

/**
 * HTTP事件：数据为服务器返回的报文(String)，处理类可替换为解析后的对象
 */
public class HttpEvent extends AgnettyEvent {

    public HttpEvent(AgnettyFuture future, Object data) {
        super(future, data);
    }
}
