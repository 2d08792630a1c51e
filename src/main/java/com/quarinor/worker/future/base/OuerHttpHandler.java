/*
 * Base for HTTP handlers. onEncode hands the framework the request object held in the future's
 * OuerFutureData. onExecute swaps the raw response string on the event for the decoded object,
 * then calls the subclass's onHandle with the event cast to HttpEvent.
 */
package com.quarinor.worker.future.base;

import android.content.Context;

import com.android.agm.lib.base.bean.BaseRequest;
import com.android.agm.lib.base.future.core.AgnettyEvent;
import com.android.agm.lib.base.future.core.AgnettyHandler;
import com.android.agm.lib.base.future.http.HttpEvent;

/**
 * HTTP请求处理基类：发送OuerFutureData中的请求参数，解析返回报文后交给onHandle，
 * 此时evt.getData()已是返回数据类型的对象；服务器返回失败时抛出OuerException。
 */
public abstract class OuerHttpHandler extends AgnettyHandler {

    public OuerHttpHandler(Context context) {
        super(context);
    }

    @Override
    public BaseRequest onEncode(Object data) {
        return ((OuerFutureData) data).getReq();
    }

    @Override
    public void onExecute(AgnettyEvent evt) throws Exception {
        OuerFutureData data = (OuerFutureData) evt.getFuture().getData();
        // The event's data must be a String here, or the cast throws ClassCastException. After
        // this line, evt.getData() holds the decoded object rather than the response text.
        evt.setData(data.decode((String) evt.getData()));
        onHandle((HttpEvent) evt);
    }

    /**
     * 处理解析后的数据，通过evt.getFuture().commitComplete()提交结果
     */
    public abstract void onHandle(HttpEvent evt) throws Exception;
}
