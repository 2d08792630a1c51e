/*
 * Uploads a multipart/form-data POST on a pool thread through runNetWork. The handler's onEncode
 * supplies text fields; buildBody assembles fields and files in memory, and the run writes that
 * body in 8 KB chunks, sending MultiUploadEvent status 1 before building, 2 on each percent change
 * and 3 with the reply unless cancelled. Connection setup and reply reading reuse HttpFuture's
 * openConnection and readResponse.
 */
package com.android.agm.lib.base.future.upload.form;

import android.content.Context;

import com.android.agm.lib.base.bean.BaseRequest;
import com.android.agm.lib.base.future.core.AgnettyFuture;
import com.android.agm.lib.base.future.core.AgnettyHandler;
import com.android.agm.lib.base.future.http.HttpFuture;
import com.android.agm.lib.base.future.upload.multi.MultiUploadEvent;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.Map;

/**
 * 表单上传任务：POST multipart/form-data，包含请求参数(处理类onEncode)和上传文件。
 * 状态事件(MultiUploadEvent 1开始/2进度/3完成，完成时数据为返回报文)交给处理类(必须设置)。
 * 服务器地址替换、请求头和COOKIE同HttpFuture。
 */
public class FormUploadFuture extends HttpFuture {

    /**
     * Multipart uses CRLF line endings between headers and parts.
     */
    private static final String LINE = "\r\n";

    /**
     * Empty by default, giving a body with text fields only.
     */
    private FormUploadFile[] mFiles = new FormUploadFile[0];

    protected FormUploadFuture(Context context) {
        super(context, "POST");
    }

    public static class Builder extends AgnettyFuture.Builder<FormUploadFuture, Builder> {

        public Builder(Context context) {
            super(new FormUploadFuture(context));
        }

        public Builder setUrl(String url) {
            mFuture.mUrl = url;
            return this;
        }

        public Builder setTag(String tag) {
            mFuture.mTag = tag;
            return this;
        }

        public Builder setUploadFiles(FormUploadFile... files) {
            mFuture.mFiles = files;
            return this;
        }

        public Builder setProperties(Map<String, String> properties) {
            mFuture.mProperties = properties;
            return this;
        }
    }

    @Override
    protected void start() {
        runNetWork(new NetWork() {
            @Override
            public void run(AgnettyHandler handler) throws Exception {
                // Encoding runs before status 1, so a failing onEncode reports onException with no
                // start event.
                BaseRequest req = handler.onEncode(mData);
                handler.onExecute(new MultiUploadEvent(FormUploadFuture.this, 1, null));
                // The boundary is made per request from the clock; it must not occur inside any
                // part's content.
                String boundary = "----AgnettyBoundary" + System.currentTimeMillis();
                byte[] body = buildBody(req, boundary);
                HttpURLConnection conn = openConnection(mUrl);
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
                // Fixed-length streaming sends Content-Length and streams without buffering the
                // body again, so exactly body.length bytes must be written.
                conn.setFixedLengthStreamingMode(body.length);
                OutputStream out = conn.getOutputStream();
                int written = 0;
                int last = -1;
                while (written < body.length) {
                    int n = Math.min(8192, body.length - written);
                    out.write(body, written, n);
                    written += n;
                    // The long multiplication avoids int overflow on large bodies; a 20000-byte
                    // body written to 8192, 16384 and 20000 bytes gives 40, 81 and 100.
                    int percent = (int) (written * 100L / body.length);
                    if (percent != last) {
                        last = percent;
                        handler.onExecute(
                                new MultiUploadEvent(FormUploadFuture.this, 2, percent));
                    }
                }
                out.close();
                String reply = readResponse(conn);
                if (!isCancelled()) {
                    handler.onExecute(new MultiUploadEvent(FormUploadFuture.this, 3, reply));
                }
            }
        });
    }

    /**
     * 组装multipart正文：请求参数在前，文件在后
     */
    private byte[] buildBody(BaseRequest req, String boundary) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        if (req != null) {
            for (Map.Entry<String, String> entry : req.getParams().entrySet()) {
                // Each text part is a boundary line, a Content-Disposition header with the field
                // name, a blank line, then the value and CRLF.
                write(bos, "--" + boundary + LINE
                        + "Content-Disposition: form-data; name=\"" + entry.getKey() + "\"" + LINE + LINE
                        + entry.getValue() + LINE);
            }
        }
        for (FormUploadFile file : mFiles) {
            write(bos, "--" + boundary + LINE
                    + "Content-Disposition: form-data; name=\"" + file.getFormName()
                    + "\"; filename=\"" + file.getFileName() + "\"" + LINE
                    + "Content-Type: " + file.getContentType() + LINE + LINE);
            // File content goes in as raw bytes, followed by CRLF before the next boundary.
            bos.write(file.getBytes());
            write(bos, LINE);
        }
        // The closing boundary carries a trailing -- to end the multipart body.
        write(bos, "--" + boundary + "--" + LINE);
        return bos.toByteArray();
    }

    private static void write(ByteArrayOutputStream bos, String str) throws IOException {
        bos.write(str.getBytes("UTF-8"));
    }
}
