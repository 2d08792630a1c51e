/*
 * Downloads a URL to a file on a pool thread through runNetWork. start sends status 1, streams the
 * body to disk while sending status 2 whenever the whole-percent value changes, and sends status 3
 * with the path unless cancelled. deliver routes each status either to the handler as a
 * DownloadEvent or, without a handler, straight to the listener commits.
 */
package com.android.agm.lib.base.future.download;

import android.content.Context;

import com.android.agm.lib.base.future.core.AgnettyFuture;
import com.android.agm.lib.base.future.core.AgnettyHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 文件下载任务：GET地址，返回内容保存到路径。
 * 状态事件(DownloadEvent 1开始/2进度/3完成)交给处理类；未设置处理类时直接提交onStart/onProgress/onComplete。
 */
public class DownloadFuture extends AgnettyFuture {

    private String mUrl;
    private String mPath;

    protected DownloadFuture(Context context) {
        super(context);
    }

    public static class Builder extends AgnettyFuture.Builder<DownloadFuture, Builder> {

        public Builder(Context context) {
            super(new DownloadFuture(context));
        }

        public Builder setUrl(String url) {
            mFuture.mUrl = url;
            return this;
        }

        /**
         * 下载模式，目前只有1(覆盖写入目标文件)
         */
        public Builder setDownloadMode(int mode) {
            return this;
        }

        public Builder setPath(String path) {
            mFuture.mPath = path;
            return this;
        }
    }

    @Override
    protected void start() {
        runNetWork(new NetWork() {
            @Override
            public void run(AgnettyHandler handler) throws Exception {
                deliver(handler, 1, null);
                download(handler);
                // After cancel the copy loop stops early, leaving a partial file, and no
                // completion is reported.
                if (!isCancelled()) {
                    deliver(handler, 3, mPath);
                }
            }
        });
    }

    private void download(AgnettyHandler handler) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(mUrl).openConnection();
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(30000);
        try {
            int code = conn.getResponseCode();
            // Status 400 and above becomes an IOException, which runNetWork turns into
            // onException; no file is opened.
            if (code >= 400) {
                throw new IOException("HTTP " + code + " " + mUrl);
            }
            // getContentLength returns -1 when the length is unknown, which turns off progress
            // events below.
            long total = conn.getContentLength();
            File file = new File(mPath);
            if (file.getParentFile() != null) {
                // Parent directories are created on demand; FileOutputStream truncates an existing
                // file.
                file.getParentFile().mkdirs();
            }
            InputStream in = conn.getInputStream();
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buf = new byte[8192];
                long done = 0;
                int last = -1;
                int n;
                // isCancelled is checked before each read so a cancel stops the copy between
                // chunks.
                while (!isCancelled() && (n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                    done += n;
                    // Long arithmetic keeps done*100 from overflowing; with total 20000, reads
                    // reaching 8192, 16384 and 20000 give 40, 81 and 100, one event each.
                    if (total > 0 && (int) (done * 100 / total) != last) {
                        last = (int) (done * 100 / total);
                        deliver(handler, 2, last);
                    }
                }
            } finally {
                out.close();
                in.close();
            }
        } finally {
            conn.disconnect();
        }
    }

    private void deliver(AgnettyHandler handler, int status, Object data) throws Exception {
        if (handler != null) {
            handler.onExecute(new DownloadEvent(this, status, data));
            return;
        }
        // Status 3 falls to default, so any status other than 1 or 2 is committed as completion
        // with data as the attach.
        switch (status) {
            case 1:
                commitStart(null);
                break;
            case 2:
                // Unboxing relies on progress data being an Integer, which download passes.
                commitProgress(null, (Integer) data);
                break;
            default:
                commitComplete(data);
                break;
        }
    }
}
