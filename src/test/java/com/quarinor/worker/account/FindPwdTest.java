package com.quarinor.worker.account;

import android.widget.TextView;

import com.android.agm.lib.base.utils.UtilMD5;
import com.quarinor.stub.DataService;
import com.quarinor.worker.AppTestSupport;
import com.quarinor.worker.R;
import com.quarinor.worker.system.global.XunApplication;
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

import static com.quarinor.worker.account.Screens.click;
import static com.quarinor.worker.AppTestSupport.next;
import static com.quarinor.worker.account.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Find password (FindPwdActivity, from the login screen's "forgot password"). */
@RunWith(RobolectricTestRunner.class)
public class FindPwdTest {

    private static final String PHONE = "13800138002";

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
        click(login, R.id.login_tv_forgot_pwd);
        final FindPwdActivity find = next(login, FindPwdActivity.class);
        type(find, R.id.register_et_phone, PHONE);
        click(find, R.id.register_btn_get_code);
        AppTestSupport.waitFor(() -> server.getLastCode(PHONE) != null
                && !find.findViewById(R.id.register_btn_get_code).isEnabled());
        return find;
    }

    /** The login screen's answer to the phone and password: its toast. */
    private static String loginToast(String password) throws Exception {
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ShadowToast.reset();
        type(login, R.id.login_et_phone, PHONE);
        type(login, R.id.login_et_password, password);
        click(login, R.id.login_btn_login);
        AppTestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void codeCountsDownAndRightCodeResetsPasswordOnServer() throws Exception {
        final FindPwdActivity find = codeSent();
        TextView button = find.findViewById(R.id.register_btn_get_code);
        for (int second = 60; second >= 1; second--) {
            assertEquals(second + "秒后重新获取", button.getText().toString());
            assertFalse(button.isEnabled());
            ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        }
        assertEquals("重新获取", button.getText().toString());
        assertTrue(button.isEnabled());
        ShadowLooper.idleMainLooper(5000, TimeUnit.MILLISECONDS);
        assertEquals("重新获取", button.getText().toString());

        type(find, R.id.register_et_code, server.getLastCode(PHONE));
        type(find, R.id.register_et_first_pwd, "abcdef");
        type(find, R.id.register_et_repeat_pwd, "abcdef");
        click(find, R.id.register_btn_commit);
        AppTestSupport.waitFor(find::isFinishing);
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());
        assertEquals(UtilMD5.getStringMD5("abcdef"), server.getPasswordHash(PHONE));

        assertEquals("密码错误", loginToast("123456"));
        assertEquals("登录成功", loginToast("abcdef"));
    }

    @Test
    public void phoneChecksAndUnregisteredPhone() throws Exception {
        final FindPwdActivity find = Robolectric.buildActivity(FindPwdActivity.class).setup().get();
        click(find, R.id.register_btn_get_code);
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        type(find, R.id.register_et_phone, "abc");
        click(find, R.id.register_btn_get_code);
        assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());

        type(find, R.id.register_et_phone, "13700000099");
        click(find, R.id.register_btn_get_code);
        AppTestSupport.waitFor(() -> "该手机号码未注册".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(server.getLastCode("13700000099"));
        assertTrue(find.findViewById(R.id.register_btn_get_code).isEnabled());
    }

    @Test
    public void wrongCodeAndBadPasswordsGiveTheirMessages() throws Exception {
        FindPwdActivity find = codeSent();
        String code = server.getLastCode(PHONE);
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
            click(find, R.id.register_btn_commit);
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        // Nothing was sent: the code is still unused and the password unchanged.
        ShadowLooper.idleMainLooper();
        assertEquals(code, server.getLastCode(PHONE));
        assertEquals(UtilMD5.getStringMD5("123456"), server.getPasswordHash(PHONE));
        assertFalse(find.isFinishing());
    }
}
