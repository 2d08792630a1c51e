package com.quarinor.worker.account;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.agm.lib.base.utils.UtilMD5;
import com.quarinor.worker.AppTestSupport;
import com.quarinor.worker.data.bean.req.LoginReq;
import com.quarinor.worker.future.base.OuerFutureListener;
import com.quarinor.worker.system.global.XunApplication;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/** Steps of the account tests: typing, tapping, following the screen the app opens, logging in. */
final class Screens {

    private Screens() {
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The text of a text view, when it is shown; null when it is not. */
    static String text(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : null;
    }

    /** Taps the view and runs what the tap posted (ButterKnife's click debounce is freed then). */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The class name of the activity the given one started last, null when none. */
    static String started(Activity from) {
        Intent intent = shadowOf(from).peekNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Logs in as the splash's auto-login does (LoginHandler stores the user) and waits for it. */
    static void loggedIn(String phone, String password) throws Exception {
        LoginReq req = new LoginReq();
        req.setUserId(phone);
        req.setUserPwd(UtilMD5.getStringMD5(password));
        XunApplication.mOuerFuture.login(req, new OuerFutureListener(RuntimeEnvironment.getApplication()));
        AppTestSupport.waitFor(() -> XunApplication.mUser != null);
    }
}
