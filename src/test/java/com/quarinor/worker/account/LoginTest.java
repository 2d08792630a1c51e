/*
 * Tests the login screen against a data service started for each test. The main test opens login
 * from the sidebar of a live MainActivity and follows the result into memory, preferences, the
 * SQLite user table, the sidebar of that same main screen, the JPush alias and the push state. The
 * other tests cover the local input checks, a password the server rejects, and the back key. setUp
 * resumes push, so every test starts with push running; the sidebar test stops push itself so it
 * can see login turn it back on.
 */
package com.quarinor.worker.account;

import android.app.Application;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.android.agm.lib.base.utils.UtilMD5;
import com.quarinor.stub.DataService;
import com.quarinor.worker.AppTestSupport;
import com.quarinor.worker.R;
import com.quarinor.worker.data.bean.base.User;
import com.quarinor.worker.system.global.XunApplication;
import com.quarinor.worker.ui.activity.LoginActivity;
import com.quarinor.worker.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.JPushInterface;

import static com.quarinor.worker.AppTestSupport.next;
import static com.quarinor.worker.AppTestSupport.tap;
import static com.quarinor.worker.AppTestSupport.text;
import static com.quarinor.worker.account.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Login (LoginActivity, opened from the main screen's sidebar) against the data service stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * A phone the server knows, with the password "123456".
     */
    private static final String PHONE = "13800138001";

    /**
     * The Robolectric application, used for the JPush calls and to build intents.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private DataService server;

    @Before
    public void setUp() throws Exception {
        // This resumes push before every test, so a push state left stopped by an earlier test
        // does not affect the next one.
        JPushInterface.resumePush(app);
        server = AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void loginFromSidebarStoresUserSetsPushAndOpensMain() throws Exception {
        // Push is stopped before login so that the check at the end can show that login resumed
        // it.
        JPushInterface.stopPush(app);
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.sidebar_id_btn_login));
        final LoginActivity login = next(LoginActivity.class);
        type(login, R.id.login_et_phone, PHONE);
        type(login, R.id.login_et_password, "123456");
        tap(login.findViewById(R.id.login_btn_login));
        // Once the login screen is finishing, the server's answer has been handled.
        AppTestSupport.waitFor(login::isFinishing);

        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // After a successful login, the login screen starts MainActivity.
        next(MainActivity.class);
        // The user is kept in memory, in the preferences and in the SQLite user table; the MD5
        // sent is what the server checked and what is stored for the next auto-login.
        assertEquals(PHONE, XunApplication.mUser.getUserId());
        assertTrue(XunApplication.mPreferences.getIsLogin());
        assertEquals(PHONE, XunApplication.mPreferences.getUserId());
        assertEquals(PHONE, XunApplication.mPreferences.getUserPhone());
        assertEquals(UtilMD5.getStringMD5("123456"), XunApplication.mPreferences.getUserPassword());
        User row = XunApplication.mDaoFactory.getUserDao().getUser(PHONE);
        // The stored row is compared with the server's own hash, so the hash sent at login, the
        // hash checked and the hash saved are all the same value.
        assertEquals(server.getPasswordHash(PHONE), row.getUserpwd());
        // The logged-in broadcast shows the phone in the sidebar of the main screen below.
        final TextView phone = main.findViewById(R.id.sidebar_tv_phone);
        // The sidebar updates through a broadcast, so the test waits for the text before it checks
        // visibility.
        AppTestSupport.waitFor(() -> PHONE.equals(text(phone)));
        assertEquals(View.VISIBLE, phone.getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.sidebar_ll_no_login).getVisibility());
        // Push: alias "hw"+phone set through the JPush stand-in, stopped push resumed.
        AppTestSupport.waitFor(() -> ("hw" + PHONE).equals(XunApplication.mPreferences.getAliasSuccess()));
        assertFalse(JPushInterface.isPushStopped(app));
    }

    @Test
    public void badInputGivesItsMessageAndSendsNothing() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Each row holds a phone, a password and the toast expected. The spaces-only password must
        // be treated as no password at all, and "12345" is one character short of the six the
        // length rule needs.
        String[][] cases = {
                {"", "123456", "请输入手机号码"},
                {"abc", "123456", "手机号码格式不正确"},
                {PHONE, "  ", "请输入密码"},
                {PHONE, "12345", "密码长度应为6-16位"},
        };
        for (String[] c : cases) {
            type(login, R.id.login_et_phone, c[0]);
            type(login, R.id.login_et_password, c[1]);
            tap(login.findViewById(R.id.login_btn_login));
            ShadowLooper.idleMainLooper();
            // The phone and password are the assertion message, so a failure names the row that
            // failed.
            assertEquals(c[0] + "/" + c[1], c[2], ShadowToast.getTextOfLatestToast());
        }
        // The sleep and the idle give any request that got through time to come back before the
        // test checks that no user was set.
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        assertNull(XunApplication.mUser);
        assertFalse(login.isFinishing());
    }

    @Test
    public void wrongPasswordShowsServerMessage() throws Exception {
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_et_phone, PHONE);
        // Seven characters pass the local length rule, so this request reaches the server, and the
        // message shown is the server's.
        type(login, R.id.login_et_password, "1234567");
        tap(login.findViewById(R.id.login_btn_login));
        AppTestSupport.waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(XunApplication.mUser);
        // The stored login flag stays false after a refused password.
        assertFalse(XunApplication.mPreferences.getIsLogin());
        assertFalse(login.isFinishing());
    }

    @Test
    public void backKeyClosesWhenNotOpenedAsLoginGate() {
        // The intent carries isLogin set to false, the case in which the back key is expected to
        // close the screen.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new android.content.Intent(app, LoginActivity.class).putExtra("isLogin", false)).setup().get();
        // onKeyDown is called directly, with the back key-down event the system would deliver.
        login.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(login.isFinishing());
    }
}
