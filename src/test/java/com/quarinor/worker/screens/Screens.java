package com.quarinor.worker.screens;

import android.widget.EditText;

import com.quarinor.worker.AppTestSupport;
import com.quarinor.worker.R;
import com.quarinor.worker.ui.activity.LoginActivity;
import com.quarinor.worker.ui.activity.MainActivity;

import org.robolectric.Robolectric;

import static com.quarinor.worker.AppTestSupport.next;
import static com.quarinor.worker.AppTestSupport.tap;

/** Moving between the app's screens as a user would, for the screen tests. */
final class Screens {

    private Screens() {
    }

    /** Opens the main screen, logs in from its sidebar and returns the main screen that follows. */
    static MainActivity logIn(String phone) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.sidebar_id_btn_login));
        final LoginActivity login = next(LoginActivity.class);
        ((EditText) login.findViewById(R.id.login_et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.login_et_password)).setText("123456");
        tap(login.findViewById(R.id.login_btn_login));
        AppTestSupport.waitFor(() -> login.isFinishing());
        return next(MainActivity.class);
    }
}
