package com.quarinor.worker.screens;

import android.app.Activity;
import android.widget.EditText;

import com.quarinor.worker.AppTestSupport;
import com.quarinor.worker.R;
import com.quarinor.worker.ui.activity.LoginActivity;
import com.quarinor.worker.ui.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import static com.quarinor.worker.AppTestSupport.next;

/** Moving between the app's screens as a user would, for the screen tests. */
final class Screens {

    private Screens() {
    }

    /** Taps a view of the screen, after what was pending (as a user's taps are apart in time). */
    static void tap(Activity screen, int id) {
        ShadowLooper.idleMainLooper();
        screen.findViewById(id).performClick();
    }

    /** Opens the main screen, logs in from its sidebar and returns the main screen that follows. */
    static MainActivity logIn(String phone) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, R.id.sidebar_id_btn_login);
        final LoginActivity login = next(main, LoginActivity.class);
        ((EditText) login.findViewById(R.id.login_et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.login_et_password)).setText("123456");
        tap(login, R.id.login_btn_login);
        AppTestSupport.waitFor(() -> login.isFinishing());
        return next(login, MainActivity.class);
    }
}
