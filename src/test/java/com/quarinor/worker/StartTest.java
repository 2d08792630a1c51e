package com.quarinor.worker;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.quarinor.worker.ui.activity.LoginActivity;
import com.quarinor.worker.ui.activity.MainActivity;
import com.quarinor.worker.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static com.quarinor.worker.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: boots the application and the launcher activity, lets the 3 s splash pass and
 * prints what the screen that follows shows. With -Dstart.phone and -Dstart.password (and
 * -Dworker.server pointing at the data service) it then logs in from the sidebar as a user would
 * and prints the main screen again.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void freshInstallGoesFromSplashToMainScreen() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        System.out.println("Screen after the splash: " + main.getClass().getSimpleName()
                + " " + AppTestSupport.screenText(main));
        TextView empty = (TextView) main.findViewById(R.id.tv_empty);
        assertEquals("暂未开启抢单功能，无法接收新订单", text(empty));

        String phone = System.getProperty("start.phone");
        if (phone != null) {
            main.findViewById(R.id.sidebar_id_btn_login).performClick();
            final LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                    shadowOf(main).getNextStartedActivity()).setup().get();
            ((EditText) login.findViewById(R.id.login_et_phone)).setText(phone);
            ((EditText) login.findViewById(R.id.login_et_password)).setText(System.getProperty("start.password"));
            login.findViewById(R.id.login_btn_login).performClick();
            AppTestSupport.waitFor(() -> login.isFinishing());
            MainActivity loggedIn = Robolectric.buildActivity(MainActivity.class,
                    shadowOf(login).getNextStartedActivity()).setup().get();
            System.out.println("Screen after logging in: " + AppTestSupport.screenText(loggedIn));
        }
    }
}
