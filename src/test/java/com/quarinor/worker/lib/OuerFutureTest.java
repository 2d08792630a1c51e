/*
 * Drives each kind of OuerFuture request against an HttpServer on a free local port: GET, POST,
 * delayed GET and POST, local and scheduled local tasks, download, multipart upload and cookies.
 * answer records every request as a Seen and replies by path: /file gets the FILE bytes, /upload a
 * true result, and all else USER_REPLY. A /login reply also sets a cookie. Recorder collects
 * listener callbacks. Idling ShadowLooper for a duration advances Robolectric's clock, which
 * releases delayed and scheduled work. setUp clears the worker.server property and the shared
 * future's cookies, so no test inherits either.
 */
package com.quarinor.worker.lib;

import android.content.Context;

import com.android.agm.lib.base.future.core.AgnettyFuture;
import com.android.agm.lib.base.future.core.AgnettyHandler;
import com.android.agm.lib.base.future.download.DownloadFuture;
import com.android.agm.lib.base.future.upload.form.FormUploadFile;
import com.google.gson.reflect.TypeToken;
import com.quarinor.worker.AppTestSupport.Recorder;
import com.quarinor.worker.BuildConfig;
import com.quarinor.worker.data.bean.base.User;
import com.quarinor.worker.data.bean.req.FeedbackReq;
import com.quarinor.worker.future.base.OuerFutureListener;
import com.quarinor.worker.future.base.defaults.OuerDownloadDefaultHandler;
import com.quarinor.worker.future.base.defaults.OuerHttpDefaultHandler;
import com.quarinor.worker.future.base.defaults.OuerLocalDefaultHandler;
import com.quarinor.worker.future.base.defaults.OuerMultiUploadDefaultHandler;
import com.quarinor.worker.future.impl.OuerFuture;
import com.quarinor.worker.system.constant.CstXun;
import com.quarinor.worker.system.global.XunApplication;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The library calls of AbsOuerFuture/OuerFuture against an HTTP server the test runs on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class OuerFutureTest {

    /**
     * Gson Type passed as the result type, so the data of a reply arrives as a User.
     */
    private static final Type USER = new TypeToken<User>() {
    }.getType();
    /**
     * Success envelope with code 0 and a User in data; answer sends it for every path outside
     * /file and /upload.
     */
    private static final String USER_REPLY =
            "{\"code\":0,\"msg\":\"ok\",\"data\":{\"userId\":\"13800138001\",\"userpwd\":\"e10a\",\"online\":true}}";
    /** feedback() form-encoded. */
    private static final String FORM = "userid=13800138001&yjfk_content=%E9%97%A8%E5%8F%A3+%26+%E6%A5%BC%E4%B8%8B";
    /**
     * Body served at /file; setUp fills it with 7, and each download is compared to it byte for
     * byte.
     */
    private static final byte[] FILE = new byte[50000];

    /** One request as the server saw it. */
    static class Seen {
        /**
         * The header fields stay null when the request lacks that header, since getFirst then
         * returns null.
         */
        String method, uri, contentType, cookie, body;
    }

    /**
     * Copy-on-write, because the server's thread adds entries while the test thread reads them.
     */
    private final List<Seen> seen = new CopyOnWriteArrayList<>();
    private HttpServer server;
    private String base;
    private final Context ctx = RuntimeEnvironment.getApplication();

    /** OuerFuture as the app builds it, opening the protected form upload to the test. */
    static class UploadFuture extends OuerFuture {
        /**
         * Constructs with the same project, debug flag and cookie mode true that the app's future
         * is built with.
         */
        UploadFuture(Context ctx) {
            super(ctx, CstXun.PROJECT, BuildConfig.DEBUG, true);
        }

        AgnettyFuture upload(String url, Class<? extends AgnettyHandler> handler, FeedbackReq req,
                             OuerFutureListener listener, FormUploadFile... files) {
            // Forwards to the protected execFormUploadFuture with Boolean as the result type and
            // the URL in the argument where other calls pass a tag.
            return execFormUploadFuture(url, handler, url, req, Boolean.class, listener, files);
        }
    }

    @Before
    public void setUp() throws Exception {
        // OuerFutureRoundTripTest sets worker.server; clearing it keeps that value from affecting
        // these calls.
        System.clearProperty("worker.server");
        // mOuerFuture is shared, so a login cookie stored by an earlier test would otherwise go
        // out on the first request.
        XunApplication.mOuerFuture.clearCookie();
        Arrays.fill(FILE, (byte) 7);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Each request is handled by answer on the server's thread.
        server.createContext("/", this::answer);
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * Reads the whole request body byte by byte before replying, so assertions see exactly what
     * was sent.
     */
    private void answer(HttpExchange ex) throws java.io.IOException {
        Seen s = new Seen();
        s.method = ex.getRequestMethod();
        s.uri = ex.getRequestURI().toString();
        s.contentType = ex.getRequestHeaders().getFirst("Content-Type");
        s.cookie = ex.getRequestHeaders().getFirst("Cookie");
        java.io.ByteArrayOutputStream body = new java.io.ByteArrayOutputStream();
        for (int b; (b = ex.getRequestBody().read()) != -1; ) {
            body.write(b);
        }
        s.body = new String(body.toByteArray(), StandardCharsets.UTF_8);
        seen.add(s);
        byte[] reply;
        if (s.uri.startsWith("/file")) {
            reply = FILE;
        } else {
            if (s.uri.startsWith("/login")) {
                // Only /login sets the cookie, which the cookie test expects to come back on later
                // requests.
                ex.getResponseHeaders().add("Set-Cookie", "sid=abc123; Path=/");
            }
            reply = (s.uri.startsWith("/upload") ? "{\"code\":0,\"msg\":\"ok\",\"data\":true}" : USER_REPLY)
                    .getBytes(StandardCharsets.UTF_8);
        }
        // A fixed-length reply: the length given here must equal the bytes written.
        ex.sendResponseHeaders(200, reply.length);
        OutputStream out = ex.getResponseBody();
        out.write(reply);
        // Closing the body stream ends the exchange.
        out.close();
    }

    /** The typed reply: the user of USER_REPLY, delivered on the main thread. */
    private static void assertUser(Recorder r) {
        // Exactly one start and one complete, with the attach's string form and no progress or
        // exception events.
        assertEquals(Arrays.asList("start", "complete " + r.result.getAttach()), r.events);
        assertEquals("13800138001", ((User) r.result.getAttach()).getUserId());
    }

    /**
     * The content holds a space, an ampersand and non-ASCII text, so each encoding is visible: in
     * FORM the & becomes %26 and the space becomes +.
     */
    private static FeedbackReq feedback() {
        FeedbackReq req = new FeedbackReq();
        req.setUserid("13800138001");
        req.setYjfk_content("门口 & 楼下");
        return req;
    }

    @Test
    public void httpGetAndPostSendTheRequestAndDeliverTheTypedReply() throws Exception {
        OuerFuture future = XunApplication.mOuerFuture;
        Recorder get = new Recorder();
        // For GET, the form-encoded request fields are appended to the URL's existing query after
        // an &, as the expected URI shows.
        future.execHttpGetFuture(base + "/data?method=HwLogin", OuerHttpDefaultHandler.class, "t",
                feedback(), USER, get);
        assertUser(get.await());
        Seen s = seen.get(0);
        assertEquals("GET", s.method);
        assertEquals("/data?method=HwLogin&" + FORM, s.uri);

        Recorder post = new Recorder();
        // For POST, the URL is kept as given and the same fields travel as a form-urlencoded body.
        future.execHttpPostFuture(base + "/data?method=JmYjfk", OuerHttpDefaultHandler.class, "t",
                feedback(), USER, post);
        assertUser(post.await());
        s = seen.get(1);
        assertEquals("POST", s.method);
        assertEquals("/data?method=JmYjfk", s.uri);
        assertEquals("application/x-www-form-urlencoded", s.contentType);
        assertEquals(FORM, s.body);
    }

    @Test
    public void delayedGetAndPostWaitForTheDelayBeforeSending() throws Exception {
        OuerFuture future = XunApplication.mOuerFuture;
        Recorder get = new Recorder();
        Recorder post = new Recorder();
        // The GET waits 2000 ms and the POST waits 4000 ms of looper time.
        future.execHttpGetDelayFuture(base + "/data?method=a", OuerHttpDefaultHandler.class, "t",
                feedback(), USER, 2000, get);
        future.execHttpPostDelayFuture(base + "/data?method=b", OuerHttpDefaultHandler.class, "t",
                feedback(), USER, 4000, post);
        // At 1900 ms neither delay has run; the real sleep gives a request that went out early
        // time to reach the server before checking that none arrived.
        ShadowLooper.idleMainLooper(1900, TimeUnit.MILLISECONDS);
        Thread.sleep(300);
        assertTrue(seen.isEmpty());
        assertTrue(get.events.isEmpty());

        // 100 ms more reaches 2000, which releases the GET only.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        get.await();
        assertEquals(1, seen.size());
        assertEquals("GET", seen.get(0).method);
        assertTrue(post.events.isEmpty());

        // 2000 ms more reaches 4000, which releases the POST.
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        post.await();
        assertEquals("POST", seen.get(1).method);
        assertEquals(FORM, seen.get(1).body);
        assertUser(post);
    }

    @Test
    public void localFutureCompletesOnceAfterTheDelayAndScheduleRunsUntilMaxOrCancel() {
        OuerFuture future = XunApplication.mOuerFuture;
        Recorder local = new Recorder();
        // With a 3000 ms delay, nothing has run at 2999 ms; after it there is exactly one
        // completion with a null result and no repeat over the next 10 s.
        future.execLocalFuture(3000, OuerLocalDefaultHandler.class, local);
        ShadowLooper.idleMainLooper(2999, TimeUnit.MILLISECONDS);
        assertTrue(local.events.isEmpty());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals(Arrays.asList("complete null"), local.events);

        // First run after startTime, then every intervalTime, maxTime runs in all.
        Recorder schedule = new Recorder();
        // Start 500, interval 1000, max 3: the task runs at 500, 1500 and 2500 ms of looper time
        // and then stops.
        future.execLocalScheduleFuture(500, 1000, 3, OuerLocalDefaultHandler.class, schedule);
        ShadowLooper.idleMainLooper(499, TimeUnit.MILLISECONDS);
        assertEquals(0, schedule.events.size());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertEquals(1, schedule.events.size());
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertEquals(2, schedule.events.size());
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals(Arrays.asList("complete null", "complete null", "complete null"), schedule.events);

        Recorder cancelled = new Recorder();
        // Starting at 0 with a 1000 ms interval, by 1500 ms it has run at 0 and 1000, giving two
        // events; after cancel none follow, although 60 runs were allowed.
        AgnettyFuture running = future.execLocalScheduleFuture(0, 1000, 60, OuerLocalDefaultHandler.class, cancelled);
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertEquals(2, cancelled.events.size());
        running.cancel();
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals(2, cancelled.events.size());
    }

    @Test
    public void downloadSavesTheBodyAndReportsStartProgressComplete() throws Exception {
        // The dl subdirectory is not created here, so the download makes it.
        File path = new File(ctx.getCacheDir(), "dl/notice.bin");
        Recorder plain = new Recorder();
        XunApplication.mOuerFuture.execDownloadFuture(base + "/file", path.getPath(), plain);
        plain.await();
        assertArrayEquals(FILE, Files.readAllBytes(path.toPath()));
        assertEquals("start", plain.events.get(0));
        // The second-to-last event is progress 100, and the last is complete with the saved path.
        assertEquals("progress 100", plain.events.get(plain.events.size() - 2));
        assertEquals("complete " + path.getPath(), plain.events.get(plain.events.size() - 1));

        // The app's default handler maps status 1/2/3 to start/progress/complete (without the path).
        assertTrue(path.delete());
        // The file was deleted first, so matching bytes prove the second download wrote it again.
        Recorder handled = new Recorder();
        // Builds the download directly with the app's handler instead of going through
        // execDownloadFuture.
        new DownloadFuture.Builder(ctx).setUrl(base + "/file").setPath(path.getPath())
                .setHandler(OuerDownloadDefaultHandler.class).setListener(handled).execute();
        handled.await();
        assertArrayEquals(FILE, Files.readAllBytes(path.toPath()));
        // The events match the plain download except the last one.
        assertEquals(plain.events.subList(0, plain.events.size() - 1),
                handled.events.subList(0, handled.events.size() - 1));
        assertEquals("complete null", handled.events.get(handled.events.size() - 1));
    }

    @Test
    public void formUploadSendsFieldsAndFilesAsMultipart() throws Exception {
        // A separate instance is needed because execFormUploadFuture is protected.
        UploadFuture future = new UploadFuture(ctx);
        File photo = new File(ctx.getCacheDir(), "photo.jpg");
        Files.write(photo.toPath(), "JPEGDATA".getBytes(StandardCharsets.UTF_8));
        Recorder upload = new Recorder();
        // Two file kinds: one read from a File on disk, and one from in-memory bytes with its own
        // file name.
        future.upload(base + "/upload", OuerMultiUploadDefaultHandler.class, feedback(), upload,
                new FormUploadFile("pic", photo, "image/jpeg"),
                new FormUploadFile("note", "note.txt", "text/plain", "备注".getBytes(StandardCharsets.UTF_8)));
        upload.await();
        assertEquals("start", upload.events.get(0));
        assertEquals("progress 100", upload.events.get(upload.events.size() - 2));
        assertEquals("complete null", upload.events.get(upload.events.size() - 1));

        Seen s = seen.get(0);
        assertEquals("POST", s.method);
        assertTrue(s.contentType.startsWith("multipart/form-data; boundary="));
        // The boundary varies per request, so it is read from the Content-Type header.
        String boundary = s.contentType.substring(s.contentType.indexOf('=') + 1);
        // Each request field becomes a part with only a name, and each file becomes a part with a
        // filename and Content-Type. Text and bytes go as raw UTF-8 without URL-encoding, and the
        // body ends with the boundary followed by "--".
        assertEquals("--" + boundary + "\r\n"
                + "Content-Disposition: form-data; name=\"userid\"\r\n\r\n13800138001\r\n"
                + "--" + boundary + "\r\n"
                + "Content-Disposition: form-data; name=\"yjfk_content\"\r\n\r\n门口 & 楼下\r\n"
                + "--" + boundary + "\r\n"
                + "Content-Disposition: form-data; name=\"pic\"; filename=\"photo.jpg\"\r\n"
                + "Content-Type: image/jpeg\r\n\r\nJPEGDATA\r\n"
                + "--" + boundary + "\r\n"
                + "Content-Disposition: form-data; name=\"note\"; filename=\"note.txt\"\r\n"
                + "Content-Type: text/plain\r\n\r\n备注\r\n"
                + "--" + boundary + "--\r\n", s.body);

    }

    /**
     * Sends a GET with no request fields and returns the last request the server saw.
     */
    private Seen get(OuerFuture future, String path) throws Exception {
        Recorder r = new Recorder();
        future.execHttpGetFuture(base + path, OuerHttpDefaultHandler.class, "t", null, USER, r);
        r.await();
        return seen.get(seen.size() - 1);
    }

    @Test
    public void cookiesAreSentBackWhileCookieModeIsOnUntilClearCookie() throws Exception {
        OuerFuture future = XunApplication.mOuerFuture;
        // The first request carries no cookie; the /login reply sets sid, and the next request
        // returns it.
        assertNull(get(future, "/login").cookie);
        assertEquals("sid=abc123", get(future, "/data").cookie);

        // Cookie mode off (set by the constructor, as XunApplication does with true): none sent.
        OuerFuture noCookies = new OuerFuture(ctx, CstXun.PROJECT, BuildConfig.DEBUG, false);
        // A future constructed with false sends no cookie even though one is stored.
        try {
            assertNull(get(noCookies, "/data").cookie);
        } finally {
            // Constructing with true in the finally turns cookie mode back on for the shared
            // future, even when the assertion fails.
            new OuerFuture(ctx, CstXun.PROJECT, BuildConfig.DEBUG, true);
        }
        // Once cookie mode is back on, the shared future sends the cookie it kept.
        assertEquals("sid=abc123", get(future, "/data").cookie);

        future.clearCookie();
        // clearCookie drops the stored cookie, so none is sent although cookie mode stays on.
        assertNull(get(future, "/data").cookie);
    }
}
