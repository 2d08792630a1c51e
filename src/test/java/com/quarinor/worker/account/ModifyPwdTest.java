/*
 * Tests the modify-password screen for a user logged in through Screens.loggedIn against a
 * per-test data service. fill types the old password, the new password and the repeated new
 * password, then taps commit. The tests cover a successful change reached through the sidebar,
 * which reaches the server's hash and reopens the main screen; the local check messages together
 * with a wrong old password that only the server catches; and the skip button shown when the
 * screen is launched with a plain intent.
 */
package com.quarinor.worker.account;

import android.content.Intent;

import com.android.agm.lib.base.utils.UtilMD5;
import com.quarinor.stub.DataService;
import com.quarinor.worker.AppTestSupport;
import com.quarinor.worker.R;
import com.quarinor.worker.ui.activity.MainActivity;
import com.quarinor.worker.ui.activity.ModifyPwdActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.quarinor.worker.AppTestSupport.next;
import static com.quarinor.worker.AppTestSupport.tap;
import static com.quarinor.worker.AppTestSupport.text;
import static com.quarinor.worker.account.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Modify password (ModifyPwdActivity, from the main screen's sidebar, logged in). */
@RunWith(RobolectricTestRunner.class)
public class ModifyPwdTest {

    /**
     * The phone is registered on the server with the password "123456".
     */
    private static final String PHONE = "13800138001";

    private DataService server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        // Each test starts logged in, because the screen needs a current user.
        Screens.loggedIn(PHONE, "123456");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Every call overwrites all three fields, so one screen can run several cases in a row. Local
     * check failures show their toast right after the tap.
     */
    private static void fill(ModifyPwdActivity modify, String old, String pwd, String again) {
        type(modify, R.id.modify_et_old, old);
        type(modify, R.id.modify_et_new, pwd);
        type(modify, R.id.modify_et_new_again, again);
        tap(modify.findViewById(R.id.modify_btn_commit));
    }

    @Test
    public void modifyFromSidebarChangesPasswordOnServerAndOpensMain() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The left title button opens the sidebar, where the modify-password entry is shown only
        // when logged in.
        tap(main.findViewById(R.id.top_title_left_btn));
        tap(main.findViewById(R.id.sidebar_tv_modify_pwd));
        final ModifyPwdActivity modify = next(ModifyPwdActivity.class);
        // When the screen is opened from the sidebar, the right title has no text, unlike the
        // plain-intent launch in skipGoesToMain.
        assertNull(text(modify.findViewById(R.id.top_title_txt_right)));
        fill(modify, "123456", "abcdef", "abcdef");
        AppTestSupport.waitFor(modify::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        next(MainActivity.class);
        assertEquals(UtilMD5.getStringMD5("abcdef"), server.getPasswordHash(PHONE));
    }

    @Test
    public void emptyMismatchAndWrongOldPasswordGiveTheirMessages() throws Exception {
        ModifyPwdActivity modify = Robolectric.buildActivity(ModifyPwdActivity.class).setup().get();
        fill(modify, "", "abcdef", "abcdef");
        assertEquals("请输入原密码", ShadowToast.getTextOfLatestToast());
        fill(modify, "123456", "", "abcdef");
        assertEquals("请输入新密码", ShadowToast.getTextOfLatestToast());
        fill(modify, "123456", "abcdef", "");
        assertEquals("请再次输入新密码", ShadowToast.getTextOfLatestToast());
        fill(modify, "123456", "abcdef", "abcdeg");
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());

        // The wrong old password passes every local check and is refused by the server, so the
        // test waits for the toast; the hash staying that of "123456" shows nothing changed.
        fill(modify, "1234567", "abcdef", "abcdef");
        AppTestSupport.waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(UtilMD5.getStringMD5("123456"), server.getPasswordHash(PHONE));
        assertFalse(modify.isFinishing());
    }

    @Test
    public void skipGoesToMain() {
        // A plain intent with no extras is the launch that shows the skip text.
        ModifyPwdActivity modify = Robolectric.buildActivity(ModifyPwdActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ModifyPwdActivity.class)).setup().get();
        assertEquals("跳过", text(modify.findViewById(R.id.top_title_txt_right)));
        // Skip opens MainActivity and finishes this screen.
        tap(modify.findViewById(R.id.top_title_txt_right));
        next(MainActivity.class);
        assertTrue(modify.isFinishing());
    }
}
