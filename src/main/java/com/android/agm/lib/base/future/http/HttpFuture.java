/*
 * Runs one GET or POST on a pool thread through runNetWork. The run reports onStart, asks the
 * handler's onEncode for parameters, encodes them as a URL-encoded query, appends it to the URL
 * for GET or writes it as the body for POST, then reads the reply and gives it to the handler's
 * onExecute as an HttpEvent. openConnection and readResponse are shared with FormUploadFuture and
 * apply the worker.server override, the request headers and AgnettyManager's shared cookie store.
 */
package com.android.agm.lib.base.future.http;

import android.content.Context;

import com.android.agm.lib.base.bean.BaseRequest;
import com.android.agm.lib.base.future.core.AgnettyFuture;
import com.android.agm.lib.base.future.core.AgnettyHandler;
import com.android.agm.lib.base.future.core.AgnettyManager;
import com.android.agm.lib.base.utils.UtilLog;
import com.android.agm.lib.base.utils.UtilString;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * HTTP请求任务(GET/POST)。
 * <p>流程：检查网络(不可用时只回调onNetUnavaiable) → onStart → 后台发送请求(GET参数以&拼接到地址，
 * POST为表单) → 处理类onExecute(HttpEvent，数据为返回报文)。</p>
 * <p>系统属性worker.server(如http://127.0.0.1:18081)设置时替换地址的协议、主机和端口。</p>
 */
public class HttpFuture extends AgnettyFuture {

    // 服务器地址设置(系统属性)
    public static final String PROP_SERVER = "worker.server";

    /**
     * Used for URL encoding, POST bytes and decoding replies.
     */
    private static final String CHARSET = "UTF-8";

    /**
     * Passed to setRequestMethod and compared case-sensitively: only "GET" appends the query and
     * only "POST" writes a body.
     */
    protected final String mMethod;
    protected String mUrl;
    protected String mTag;
    protected Map<String, String> mProperties;

    protected HttpFuture(Context context, String method) {
        super(context);
        mMethod = method;
    }

    public static class Builder extends AgnettyFuture.Builder<HttpFuture, Builder> {

        public Builder(Context context, String method) {
            super(new HttpFuture(context, method));
        }

        public Builder setUrl(String url) {
            mFuture.mUrl = url;
            return this;
        }

        public Builder setTag(String tag) {
            mFuture.mTag = tag;
            return this;
        }

        /**
         * 请求头
         */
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
                // onStart fires before encoding, so listeners see it even if encoding or the
                // request fails later.
                commitStart(null);
                String query = encodeParams(handler.onEncode(mData));
                String url = mUrl;
                if ("GET".equals(mMethod) && query.length() > 0) {
                    url += (url.contains("?") ? "&" : "?") + query;
                }
                HttpURLConnection conn = openConnection(url);
                if ("POST".equals(mMethod)) {
                    // POST writes the query as the body even when it is empty.
                    conn.setDoOutput(true);
                    OutputStream out = conn.getOutputStream();
                    out.write(query.getBytes(CHARSET));
                    out.close();
                }
                String body = readResponse(conn);
                // A cancelled run drops the reply without calling the handler.
                if (!isCancelled()) {
                    handler.onExecute(new HttpEvent(HttpFuture.this, body));
                }
            }
        });
    }

    /**
     * 请求参数编码为 k1=v1&k2=v2 (UTF-8 URL编码)
     */
    protected static String encodeParams(BaseRequest req) throws IOException {
        StringBuilder sb = new StringBuilder();
        if (req != null) {
            // Order follows the request's LinkedHashMap; values "a b" and "x&y" for keys name and
            // q encode to name=a+b&q=x%26y.
            for (Map.Entry<String, String> entry : req.getParams().entrySet()) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(URLEncoder.encode(entry.getKey(), CHARSET)).append('=')
                        .append(URLEncoder.encode(entry.getValue(), CHARSET));
            }
        }
        return sb.toString();
    }

    /**
     * 打开连接：按worker.server替换服务器，设置请求方法、请求头和COOKIE
     */
    protected HttpURLConnection openConnection(String url) throws Exception {
        String server = System.getProperty(PROP_SERVER);
        if (UtilString.isNotBlank(server)) {
            url = server.trim().replaceAll("/+$", "") + new URL(url).getFile();
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(30000);
        // Set before any output or response call, which the callers make afterwards.
        conn.setRequestMethod(mMethod);
        if (mProperties != null) {
            for (Map.Entry<String, String> entry : mProperties.entrySet()) {
                conn.setRequestProperty(entry.getKey(), entry.getValue());
            }
        }
        AgnettyManager manager = AgnettyManager.getInstance(mContext);
        // Cookies are looked up for the final URL after the server override, and each returned
        // header gets its values joined by join.
        if (manager.isCookieEnable()) {
            Map<String, List<String>> cookies = manager.getCookieManager()
                    .get(conn.getURL().toURI(), new HashMap<String, List<String>>());
            for (Map.Entry<String, List<String>> entry : cookies.entrySet()) {
                if (!entry.getValue().isEmpty()) {
                    conn.setRequestProperty(entry.getKey(), join(entry.getValue()));
                }
            }
        }
        if (manager.isDebugEnable()) {
            // Logs the final URL, including any GET query.
            UtilLog.i(mMethod + " " + url);
        }
        return conn;
    }

    /**
     * 读取返回报文(UTF-8)，COOKIE模式下保存返回的COOKIE；HTTP错误码抛出IOException
     */
    protected String readResponse(HttpURLConnection conn) throws Exception {
        try {
            // getResponseCode sends the request and reads the status line, so cookies are stored
            // before the status check, even from error replies.
            int code = conn.getResponseCode();
            AgnettyManager manager = AgnettyManager.getInstance(mContext);
            if (manager.isCookieEnable()) {
                URI uri = conn.getURL().toURI();
                manager.getCookieManager().put(uri, conn.getHeaderFields());
            }
            // Status 400 and above raises IOException without reading the body; the finally block
            // still disconnects.
            if (code >= 400) {
                throw new IOException("HTTP " + code + " " + conn.getURL());
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                bos.write(buf, 0, n);
            }
            in.close();
            // The whole reply is buffered in memory and decoded as UTF-8 whatever charset the
            // response declares.
            String body = bos.toString(CHARSET);
            if (manager.isDebugEnable()) {
                UtilLog.i(conn.getURL() + " -> " + body);
            }
            return body;
        } finally {
            // Disconnect runs on success and failure alike, so the connection is not reused after
            // this call.
            conn.disconnect();
        }
    }

    /**
     * Joins cookie values with "; ", so [a=1, b=2] becomes a=1; b=2; callers skip empty lists.
     */
    private static String join(List<String> values) {
        StringBuilder sb = new StringBuilder();
        for (String value : values) {
            if (sb.length() > 0) {
                sb.append("; ");
            }
            sb.append(value);
        }
        return sb.toString();
    }
}
