/*
 * Drives the find-password screen against a data service that setUp starts fresh for each test and
 * tearDown stops. codeSent reaches the screen through the login screen's forgot-password link,
 * asks for a code for a registered phone, and returns once the server holds a code and the
 * get-code button is disabled. The tests then read that code back from the server to fill the
 * form, step the resend countdown by advancing the main looper one second at a time, and read the
 * server's stored MD5 password hash to see whether a reset reached it.
 */
package com.quarinor.worker.account;

import android.widget.TextView;

import com.android.agm.lib.base.utils.UtilMD5;
import com.quarinor.stub.DataService;
import com.quarinor.worker.AppTestSupport;
import com.quarinor.worker.R;
import com.quarinor.worker.ui.activity.FindPwdActivity;
import com.quarinor.worker.ui.activity.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static com.quarinor.worker.AppTestSupport.next;
import static com.quarinor.worker.AppTestSupport.tap;
import static com.quarinor.worker.AppTestSupport.text;
import static com.quarinor.worker.account.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Find password (FindPwdActivity, from the login screen's "forgot password"). */
@RunWith(RobolectricTestRunner.class)
public class FindPwdTest {

    /**
     * The reset test uses this registered phone, and the unchanged-hash check expects its starting
     * password to be "123456", the same one the login tests use.
     */
    private static final String PHONE = "13800138002";

    /**
     * Replaced in every setUp, so codes and password hashes from one test do not carry into the
     * next.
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

    /** Opens the screen from the login screen and asks for a code for the registered phone. */
    private FindPwdActivity codeSent() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login.findViewById(R.id.login_tv_forgot_pwd));
        final FindPwdActivity find = next(FindPwdActivity.class);
        type(find, R.id.register_et_phone, PHONE);
        tap(find.findViewById(R.id.register_btn_get_code));
        // The test waits for both the server and the screen, so later steps see the stored code
        // and the started countdown together.
        AppTestSupport.waitFor(() -> server.getLastCode(PHONE) != null
                && !find.findViewById(R.id.register_btn_get_code).isEnabled());
        return find;
    }

    @Test
    public void codeCountsDownAndRightCodeResetsPasswordOnServer() throws Exception {
        final FindPwdActivity find = codeSent();
        TextView button = find.findViewById(R.id.register_btn_get_code);
        // This checks 60 labels, one for each second from 60 down to 1, and advances 1000 ms after
        // each; after the 60th advance the label must change back and the button must be enabled
        // again.
        for (int second = 60; second >= 1; second--) {
            assertEquals(second + "秒后重新获取", text(button));
            assertFalse(button.isEnabled());
            ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        }
        assertEquals("重新获取", text(button));
        assertTrue(button.isEnabled());
        // Five more seconds with no change show that the countdown stopped and did not start
        // again.
        ShadowLooper.idleMainLooper(5000, TimeUnit.MILLISECONDS);
        assertEquals("重新获取", text(button));

        // The code is read from the server, so the test does not depend on which code it
        // generated.
        type(find, R.id.register_et_code, server.getLastCode(PHONE));
        type(find, R.id.register_et_first_pwd, "abcdef");
        type(find, R.id.register_et_repeat_pwd, "abcdef");
        tap(find.findViewById(R.id.register_btn_commit));
        // Once the activity is finishing, the reset response has been handled, so the toast and
        // the server hash can be checked.
        AppTestSupport.waitFor(find::isFinishing);
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());
        // The server checks a login against this hash: the new password logs in, the old one no longer.
        assertEquals(UtilMD5.getStringMD5("abcdef"), server.getPasswordHash(PHONE));
    }

    @Test
    public void phoneChecksAndUnregisteredPhone() throws Exception {
        // The screen is built directly because these checks need no code and no login screen.
        final FindPwdActivity find = Robolectric.buildActivity(FindPwdActivity.class).setup().get();
        // The empty phone and the malformed phone fail before any request is made, so each toast
        // is asserted right after the tap with no wait.
        tap(find.findViewById(R.id.register_btn_get_code));
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        type(find, R.id.register_et_phone, "abc");
        tap(find.findViewById(R.id.register_btn_get_code));
        assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());

        // This number is well formed but not registered. The request reaches the server, so the
        // test waits for the toast; afterwards the server holds no code for it and the button is
        // still enabled.
        type(find, R.id.register_et_phone, "13700000099");
        tap(find.findViewById(R.id.register_btn_get_code));
        AppTestSupport.waitFor(() -> "该手机号码未注册".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(server.getLastCode("13700000099"));
        assertTrue(find.findViewById(R.id.register_btn_get_code).isEnabled());
    }

    @Test
    public void wrongCodeAndBadPasswordsGiveTheirMessages() throws Exception {
        FindPwdActivity find = codeSent();
        String code = server.getLastCode(PHONE);
        // Each row holds a code, a password, the repeated password and the toast expected. The
        // rows are typed in order into the same screen, and each row overwrites the fields of the
        // one before. The wrong-code row uses whichever of "000000" and "111111" differs from the
        // real code.
        String[][] cases = {
                {"", "abcdef", "abcdef", "请输入验证码"},
                {code.equals("000000") ? "111111" : "000000", "abcdef", "abcdef", "验证码不正确"},
                {code, "", "", "请输入密码"},
                {code, "abcde", "abcde", "密码长度应为6-16位"},
                {code, "abcdef", "", "请再次输入密码"},
                {code, "abcdef", "abcdeg", "两次输入的密码不一致"},
        };
        for (String[] c : cases) {
            type(find, R.id.register_et_code, c[0]);
            type(find, R.id.register_et_first_pwd, c[1]);
            type(find, R.id.register_et_repeat_pwd, c[2]);
            tap(find.findViewById(R.id.register_btn_commit));
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        // Nothing was sent: the code is still unused and the password unchanged.
        ShadowLooper.idleMainLooper();
        // The looper is idled first, so a request that had been queued would already have reached
        // the server; the code being unchanged shows that no reset used it.
        assertEquals(code, server.getLastCode(PHONE));
        // "123456" is the phone's starting password on the server, so an equal hash means no reset
        // took place.
        assertEquals(UtilMD5.getStringMD5("123456"), server.getPasswordHash(PHONE));
        assertFalse(find.isFinishing());
    }
}
