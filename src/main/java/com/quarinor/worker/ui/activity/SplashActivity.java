/*
 * Splash screen that waits a fixed delay, then decides whether to restore the saved session before
 * opening the main page. initViews binds the views and starts execNormalSplash, whose delaySplash
 * future calls onComplete after the delay. onComplete reads the stored login flag and either opens
 * the main page or calls autoLogin. autoLogin checks the stored user id and last login time: after
 * 30 days or more it clears the session, otherwise login() sends the stored phone and password.
 * Each path through onComplete ends by opening the main page and finishing, and both futures are
 * registered with attachDestroyFutures.
 */
package com.quarinor.worker.ui.activity;

import android.app.Activity;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.agm.lib.base.future.core.AgnettyFuture;
import com.android.agm.lib.base.future.core.AgnettyResult;
import com.android.agm.lib.base.utils.UtilDate;
import com.android.agm.lib.base.utils.UtilString;
import com.android.agm.lib.ui.base.defaults.activity.BaseFullActivity;
import com.quarinor.worker.R;
import com.quarinor.worker.data.bean.req.LoginReq;
import com.quarinor.worker.future.base.OuerFutureListener;
import com.quarinor.worker.system.global.XunApplication;
import com.quarinor.worker.system.global.XunDispatcher;

/**
 * 启动页Activity
 */
public class SplashActivity extends BaseFullActivity {


    /**
     * Delay in milliseconds passed to delaySplash: 3000 ms is 3 seconds.
     */
    public static final int SPLASH_DELAY_NORMAL = 3000;
    @Bind(R.id.splash_id_bg)
    ImageView splashIdBg;
    @Bind(R.id.splash_id_logo)
    ImageView splashIdLogo;
    private Activity mAct;
    /**
     * Only set in onComplete, from the stored login flag.
     */
    private boolean isLogin = false;
    private long currentTime;          // 当前时间
    /**
     * Stored as a string of epoch milliseconds; autoLogin parses it with Long.parseLong, which
     * throws NumberFormatException on a non-numeric value.
     */
    private String mLastTime;       // 上一次登陆的时间

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_splash);
    }

    @Override
    protected void initViews() {
        // initView
        ButterKnife.bind(this);

        //initValue
        mAct = this;


        //do extra
        execNormalSplash(SPLASH_DELAY_NORMAL);
    }

    /**
     * The listener's onComplete runs after the delay of delays milliseconds and picks the next
     * step.
     */
    private void execNormalSplash(int delays) {
        final AgnettyFuture future = XunApplication.mOuerFuture.delaySplash(delays, new OuerFutureListener(this) {
            @Override
            public void onStart(AgnettyResult result) {
                super.onStart(result);
            }

            @Override
            public void onComplete(AgnettyResult result) {
                super.onComplete(result);
                // 判断是否需要重新登录
                isLogin = XunApplication.mPreferences.getIsLogin();
                if (!isLogin) {
                    //  跳转主页
                    XunDispatcher.goMainActivity(mAct);
                    finish();
                } else {    //自动登录
                    autoLogin();
                }
            }

            @Override
            public void onNetUnavaiable(AgnettyResult result) {
                super.onNetUnavaiable(result);
            }
        });
        // Registers the delay future with the base activity's destroy handling.
        attachDestroyFutures(future);
    }

    /**
     * 自动登录
     */
    private void autoLogin() {
        // 登录日期超过一个月需要再次检查一遍,
        if (UtilString.isNotBlank(XunApplication.mPreferences.getUserId())) {
            currentTime = UtilDate.getTimeInMillis();
            mLastTime = XunApplication.mPreferences.getLastTime();
            // With no recorded last login time, or no stored user id, it goes to the main page
            // without logging in.
            if (UtilString.isNotBlank(mLastTime)) {
                // Integer division by 86,400,000 ms per day gives whole days: 29.9 days yields 29
                // and leads to login(), while exactly 30 days clears the session. A last time
                // later than now gives a negative count and also leads to login().
                if ((currentTime - Long.parseLong(mLastTime)) / (1000 * 60 * 60 * 24) >= 30) {
                    // Clears the login flag, the last time, the cached user and the user id
                    // together, so the next launch takes the logged-out path too.
                    XunApplication.mPreferences.setIsLogin(false);
                    XunApplication.mPreferences.setLastTime("");
                    XunApplication.mUser = null;
                    XunApplication.mPreferences.setUserId(null);
                    XunDispatcher.goMainActivity(mAct);
                    finish();
                } else {
                    login();
                }
            } else {
                XunDispatcher.goMainActivity(mAct);
                finish();
            }
        } else {
            XunDispatcher.goMainActivity(mAct);
            finish();
        }
    }

    /**
     * 登录
     */
    private void login() {
        // The stored phone number is sent as the request's user id.
        String userPhone = XunApplication.mPreferences.getUserPhone();
        String userPwd = XunApplication.mPreferences.getUserPassword();
        LoginReq req = new LoginReq();
        req.setUserId(userPhone);
        req.setUserPwd(userPwd);
        final AgnettyFuture future = XunApplication.mOuerFuture.login(req, new OuerFutureListener(this) {
            @Override
            public void onStart(AgnettyResult result) {
                super.onStart(result);
            }

            @Override
            public void onComplete(AgnettyResult result) {
                super.onComplete(result);

                // 跳转主页
                XunDispatcher.goMainActivity(mAct);
                finish();
            }

            @Override
            public void onException(AgnettyResult result) {
                super.onException(result);
                XunDispatcher.goMainActivity(mAct);
                finish();
            }

            @Override
            public void onNetUnavaiable(AgnettyResult result) {
                super.onNetUnavaiable(result);
                XunDispatcher.goMainActivity(mAct);
                finish();
            }
        });
        // Registers the login future the same way as the delay future.
        attachDestroyFutures(future);
    }
}
