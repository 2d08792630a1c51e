package com.quarinor.worker.account;

import android.app.Activity;
import android.widget.EditText;

import com.android.agm.lib.base.utils.UtilMD5;
import com.quarinor.worker.AppTestSupport;
import com.quarinor.worker.data.bean.req.LoginReq;
import com.quarinor.worker.future.base.OuerFutureListener;
import com.quarinor.worker.system.global.XunApplication;

import org.robolectric.RuntimeEnvironment;

/** Steps of the account tests: typing, logging in. */
final class Screens {

    private Screens() {
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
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
