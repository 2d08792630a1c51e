package com.quarinor.worker.account;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.android.agm.lib.base.future.core.AgnettyManager;
import com.quarinor.stub.DataService;
import com.quarinor.worker.AppTestSupport;
import com.quarinor.worker.R;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.net.CookieStore;

import static com.quarinor.worker.account.Screens.click;
import static com.quarinor.worker.AppTestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Logout (SettingActivity, from the main screen's sidebar, logged in). */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    private static final String PHONE = "13800138001";

    private DataService server;
    private MainActivity main;
    private SettingActivity setting;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        Screens.loggedIn(PHONE, "123456");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.top_title_left_btn);
        click(main, R.id.sidebar_tv_setting);
        setting = next(main, SettingActivity.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void tapDialog(int button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("您确认要退出当前账号么？", ((TextView) dialog.findViewById(R.id.dialog_tv_message)).getText().toString());
        dialog.findViewById(button).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void confirmTakesWorkerOfflineClearsLoginAndShowsLoginButton() throws Exception {
        // Online first, from the main screen's state button.
        click(main, R.id.main_text_state);
        AppTestSupport.waitFor(() -> server.isOnline(PHONE) && "停止抢单".equals(Screens.text(main, R.id.main_text_state)));
        CookieStore cookies = AgnettyManager.getInstance(RuntimeEnvironment.getApplication())
                .getCookieManager().getCookieStore();
        assertFalse(cookies.getCookies().isEmpty());

        click(setting, R.id.setting_btn_out);
        tapDialog(R.id.dialog_btn_right);
        AppTestSupport.waitFor(setting::isFinishing);
        assertFalse(server.isOnline(PHONE));
        assertNull(XunApplication.mUser);
        assertFalse(XunApplication.mPreferences.getIsLogin());
        assertFalse(XunApplication.mPreferences.getIsOnline());
        assertEquals("", XunApplication.mPreferences.getUserId());
        assertEquals("", XunApplication.mPreferences.getLastTime());
        assertTrue(cookies.getCookies().isEmpty());
        // Exit and offline broadcasts: the sidebar shows the login button, grabbing is off.
        AppTestSupport.waitFor(() -> main.findViewById(R.id.sidebar_ll_no_login).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.sidebar_tv_phone).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.sidebar_tv_modify_pwd).getVisibility());
        AppTestSupport.waitFor(() -> "开启抢单".equals(Screens.text(main, R.id.main_text_state)));
        assertEquals(View.VISIBLE, main.findViewById(R.id.order_ll_empty).getVisibility());
    }

    @Test
    public void cancelDoesNothing() throws Exception {
        click(setting, R.id.setting_btn_out);
        tapDialog(R.id.dialog_btn_left);
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        assertFalse(setting.isFinishing());
        assertEquals(PHONE, XunApplication.mUser.getUserId());
        assertTrue(XunApplication.mPreferences.getIsLogin());
        assertEquals(PHONE, XunApplication.mPreferences.getUserId());
    }
}
