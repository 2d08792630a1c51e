/*
 * Finishes a login request. It makes the User carried by the HTTP event the app's current user,
 * records session details in preferences, saves the user to the local database, broadcasts the
 * login and finally completes the future with the same User.
 */
package com.quarinor.worker.future.handler;

import android.content.Context;

import com.android.agm.lib.base.future.http.HttpEvent;
import com.android.agm.lib.base.utils.UtilDate;
import com.quarinor.worker.data.bean.base.User;
import com.quarinor.worker.data.db.dao.UserDao;
import com.quarinor.worker.future.base.OuerHttpHandler;
import com.quarinor.worker.system.global.XunApplication;
import com.quarinor.worker.system.global.XunDispatcher;

public class LoginHandler extends OuerHttpHandler {

    private String uName;

    public LoginHandler(Context context) {
        super(context);
    }

    @Override
    public void onHandle(HttpEvent evt) throws Exception {
        // If the data is null, mUser is set to null and the next line throws NullPointerException,
        // so the future is not completed here.
        User user = (User) evt.getData();
        XunApplication.mUser = user;
        XunApplication.mPreferences.setUserId(user.getUserId());
        XunApplication.mPreferences.setUserPhone(user.getUserId());
        XunApplication.mPreferences.setIsLogin(true);
        XunApplication.mPreferences
                .setLastTime(String.valueOf(UtilDate.getTimeInMillis()));
        XunApplication.mPreferences.setUserPhone(user.getUserId());
        XunApplication.mPreferences.setUserPassword(user.getUserpwd());
        uName = user.getUserId();
        // 保存登录用户
        UserDao dao = XunApplication.mDaoFactory.getUserDao();
        // addUser catches its own database errors, so a failed save does not stop the broadcast or
        // the completion.
        dao.addUser(user);
        // Sent only after preferences and the database are written, so receivers already see the
        // new session.
        XunDispatcher.sendLoginedBroadcast(mContext);
        evt.getFuture().commitComplete(user);
    }
}
