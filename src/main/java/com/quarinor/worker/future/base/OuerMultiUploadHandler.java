/*
 * Base for multi-part upload handlers. onEncode supplies the request from OuerFutureData, and
 * onExecute forwards every upload event to onHandle, decoding the response string only when the
 * event's status is 3.
 */
package com.quarinor.worker.future.base;

import android.content.Context;

import com.android.agm.lib.base.bean.BaseRequest;
import com.android.agm.lib.base.future.core.AgnettyEvent;
import com.android.agm.lib.base.future.core.AgnettyHandler;
import com.android.agm.lib.base.future.upload.multi.MultiUploadEvent;

/**
 * 上传处理基类：发送OuerFutureData中的请求参数；完成事件(状态3)的返回报文按OuerHttpHandler的方式解析后交给onHandle
 */
public abstract class OuerMultiUploadHandler extends AgnettyHandler {

    public OuerMultiUploadHandler(Context context) {
        super(context);
    }

    @Override
    public BaseRequest onEncode(Object data) {
        return ((OuerFutureData) data).getReq();
    }

    @Override
    public void onExecute(AgnettyEvent evt) throws Exception {
        MultiUploadEvent uploadEvt = (MultiUploadEvent) evt;
        // Events with any other status reach onHandle with their data untouched, so onHandle must
        // check getStatus() before treating getData() as a decoded object.
        if (uploadEvt.getStatus() == 3) {
            OuerFutureData data = (OuerFutureData) evt.getFuture().getData();
            evt.setData(data.decode((String) evt.getData()));
        }
        onHandle(uploadEvt);
    }

    public abstract void onHandle(MultiUploadEvent evt) throws Exception;
}
