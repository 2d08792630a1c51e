/*
 * Runs mOuerFuture's modifyPwd and checkPhone against the DataService started before each test,
 * and against a one-off HttpServer, recording listener callbacks with Recorder. It covers four
 * cases. A failure reply reaches the exception callback as an OuerException carrying the server's
 * text. A success with null data for a Boolean call arrives as FALSE. No active network triggers
 * only the net-unavailable callback and a toast, and sends no request. A cancelled future calls
 * back nothing.
 */
package com.quarinor.worker.future;

import android.content.Context;
import android.net.ConnectivityManager;

import com.android.agm.lib.base.future.core.AgnettyFuture;
import com.android.agm.lib.base.utils.UtilMD5;
import com.quarinor.stub.DataService;
import com.quarinor.worker.AppTestSupport;
import com.quarinor.worker.AppTestSupport.Recorder;
import com.quarinor.worker.data.bean.req.ModifyPwdReq;
import com.quarinor.worker.future.base.OuerException;
import com.quarinor.worker.system.global.XunApplication;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The HTTP round trip of XunApplication.mOuerFuture against the data service stand-in: typed
 * replies, server failures as OuerException with the server's message, no network, cancel.
 * (Logging in through LoginActivity is account.LoginTest's.)
 */
@RunWith(RobolectricTestRunner.class)
public class OuerFutureRoundTripTest {

    /**
     * The account phone every request here uses; the server's stored password hash for it is
     * checked after the no-network case.
     */
    private static final String PHONE = "13800138001";

    /**
     * Started before and stopped after each test, so each test sees a fresh server.
     */
    private DataService server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Hashes both passwords with UtilMD5, the same form server.getPasswordHash returns for the
     * account.
     */
    private static ModifyPwdReq modify(String oldPwd, String newPwd) {
        ModifyPwdReq req = new ModifyPwdReq();
        req.setUserId(PHONE);
        req.setOldUserPwd(UtilMD5.getStringMD5(oldPwd));
        req.setNewUserPwd(UtilMD5.getStringMD5(newPwd));
        return req;
    }

    @Test
    public void serverFailureReachesOnExceptionWithServerMessage() throws Exception {
        Recorder r = new Recorder();
        // The stored hash matches "123456", so the old password "1234567" is wrong and the server
        // replies with a failure.
        XunApplication.mOuerFuture.modifyPwd(modify("1234567", "abcdef"), r);
        r.await();
        // A start event, then one exception event carrying the server's message, and no complete
        // event.
        assertEquals(Arrays.asList("start", "exception 原密码错误"), r.events);
        assertTrue(r.result.getException() instanceof OuerException);
    }

    @Test
    public void successWithNoDataForABooleanCallArrivesAsFalse() throws Exception {
        // Port 0 takes any free port; every path gets a success envelope with code 0 and null
        // data.
        HttpServer empty = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        empty.createContext("/", ex -> {
            byte[] body = "{\"code\":0,\"msg\":\"ok\",\"data\":null}".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        });
        empty.start();
        try {
            // The worker.server property points mOuerFuture's requests at this server's port.
            System.setProperty("worker.server", "http://127.0.0.1:" + empty.getAddress().getPort());
            Recorder r = new Recorder();
            XunApplication.mOuerFuture.modifyPwd(modify("123456", "abcdef"), r);
            // assertSame demands the Boolean.FALSE constant itself: null data for a Boolean call
            // is turned into false, not left null.
            assertSame(Boolean.FALSE, r.await().result.getAttach());
        } finally {
            empty.stop(0);
        }
    }

    @Test
    public void withoutNetworkOnlyOnNetUnavaiableIsCalled() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the app sees no connection before it sends anything.
        shadowOf(cm).setActiveNetworkInfo(null);
        Recorder r = new Recorder();
        XunApplication.mOuerFuture.modifyPwd(modify("123456", "abcdef"), r);
        // waitFor returns once the first callback lands; the sleep and looper drain then give any
        // later event a chance to appear.
        AppTestSupport.waitFor(() -> !r.events.isEmpty());
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        // Only the net-unavailable event is recorded, with no start and no exception.
        assertEquals(Collections.singletonList("net"), r.events);
        assertEquals("网络不可用，请检查网络设置", ShadowToast.getTextOfLatestToast());
        // The hash is unchanged, so the request never reached the server.
        assertEquals(UtilMD5.getStringMD5("123456"), server.getPasswordHash(PHONE));
    }

    @Test
    public void cancelledFutureCallsBackNoMore() throws Exception {
        Recorder r = new Recorder();
        AgnettyFuture future = XunApplication.mOuerFuture.checkPhone(PHONE, r);
        // Cancelled right after it starts; after 500 ms and a main-looper drain, not even a start
        // event may have arrived.
        future.cancel();
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        assertTrue(r.events.isEmpty());
    }
}
