/*
 * Tests logout from the settings screen while logged in. setUp starts the server, logs in through
 * Screens.loggedIn, builds a MainActivity, opens its sidebar and then settings, so every test
 * holds both the main screen and the settings screen. This lets the tests watch the main screen
 * react to the logout broadcasts. The confirm dialog is answered through answer with QUESTION and
 * a yes or no choice, covering a confirmed logout, a confirmed logout whose offline request fails,
 * and a cancelled one.
 */
package com.quarinor.worker.account;

import android.view.View;

import com.android.agm.lib.base.future.core.AgnettyManager;
import com.google.gson.Gson;
import com.quarinor.stub.DataService;
import com.quarinor.worker.AppTestSupport;
import com.quarinor.worker.R;
import com.quarinor.worker.data.bean.base.User;
import com.quarinor.worker.system.global.XunApplication;
import com.quarinor.worker.ui.activity.MainActivity;
import com.quarinor.worker.ui.activity.SettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.net.CookieStore;

import static com.quarinor.worker.AppTestSupport.answer;
import static com.quarinor.worker.AppTestSupport.next;
import static com.quarinor.worker.AppTestSupport.tap;
import static com.quarinor.worker.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Logout (SettingActivity, from the main screen's sidebar, logged in). */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    private static final String PHONE = "13800138001";
    /**
     * The text of the logout confirmation dialog, passed to answer together with the choice.
     */
    private static final String QUESTION = "您确认要退出当前账号么？";

    private DataService server;
    private MainActivity main;
    private SettingActivity setting;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        // Login happens before MainActivity is built, so the main screen starts in the logged-in
        // state.
        Screens.loggedIn(PHONE, "123456");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The left title button opens the sidebar, and its settings entry is tapped next.
        tap(main.findViewById(R.id.top_title_left_btn));
        tap(main.findViewById(R.id.sidebar_tv_setting));
        setting = next(SettingActivity.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void confirmTakesWorkerOfflineClearsLoginAndShowsLoginButton() throws Exception {
        assertEquals(View.VISIBLE, setting.findViewById(R.id.setting_btn_out).getVisibility());
        // Online first, from the main screen's state button.
        tap(main.findViewById(R.id.main_text_state));
        // The test waits for the server and the button label together, so the worker is online on
        // both sides before logout.
        AppTestSupport.waitFor(() -> server.isOnline(PHONE) && "停止抢单".equals(text(main.findViewById(R.id.main_text_state))));
        // The cookie store is captured before logout, and the same store is checked afterwards to
        // show that logout emptied it.
        CookieStore cookies = AgnettyManager.getInstance(RuntimeEnvironment.getApplication())
                .getCookieManager().getCookieStore();
        // Going online left cookies in the store, so the later emptiness check is meaningful.
        assertFalse(cookies.getCookies().isEmpty());

        tap(setting.findViewById(R.id.setting_btn_out));
        answer(QUESTION, true);
        AppTestSupport.waitFor(setting::isFinishing);
        // A confirmed logout also takes the worker offline on the server.
        assertFalse(server.isOnline(PHONE));
        assertNull(XunApplication.mUser);
        assertFalse(XunApplication.mPreferences.getIsLogin());
        assertFalse(XunApplication.mPreferences.getIsOnline());
        // The user id and the last login time are reset to empty strings, not to null.
        assertEquals("", XunApplication.mPreferences.getUserId());
        assertEquals("", XunApplication.mPreferences.getLastTime());
        assertTrue(cookies.getCookies().isEmpty());
        // Exit and offline broadcasts: the sidebar shows the login button, grabbing is off.
        AppTestSupport.waitFor(() -> main.findViewById(R.id.sidebar_ll_no_login).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.sidebar_tv_phone).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.sidebar_tv_modify_pwd).getVisibility());
        // The state button goes back to the start-grabbing label once the offline broadcast
        // arrives.
        AppTestSupport.waitFor(() -> "开启抢单".equals(text(main.findViewById(R.id.main_text_state))));
        assertEquals(View.VISIBLE, main.findViewById(R.id.order_ll_empty).getVisibility());
    }

    @Test
    public void offlineRequestFailingAfterTheServerLogoutStillClearsLogin() throws Exception {
        tap(main.findViewById(R.id.main_text_state));
        // The worker must be online first, so that logout sends an offline request.
        AppTestSupport.waitFor(() -> server.isOnline(PHONE));
        // The server refuses the offline request that follows the logout: it knows no such user.
        XunApplication.mUser = new Gson().fromJson("{\"userId\":\"13800138009\"}", User.class);
        tap(setting.findViewById(R.id.setting_btn_out));
        answer(QUESTION, true);
        AppTestSupport.waitFor(setting::isFinishing);
        // Even though the offline request was refused, the local login is still cleared.
        assertNull(XunApplication.mUser);
        assertFalse(XunApplication.mPreferences.getIsLogin());
        assertEquals("", XunApplication.mPreferences.getUserId());
    }

    @Test
    public void cancelDoesNothing() throws Exception {
        tap(setting.findViewById(R.id.setting_btn_out));
        answer(QUESTION, false);
        // The sleep and the idle give anything the cancel might have started time to run before
        // the checks.
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        assertFalse(setting.isFinishing());
        assertEquals(PHONE, XunApplication.mUser.getUserId());
        assertTrue(XunApplication.mPreferences.getIsLogin());
        assertEquals(PHONE, XunApplication.mPreferences.getUserId());
    }
}
