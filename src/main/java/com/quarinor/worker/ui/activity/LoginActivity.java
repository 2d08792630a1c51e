/*
 * Login screen: validates the phone number and password the user typed, sends a login request
 * carrying the MD5 digest of the password, and on success broadcasts the login, stores the digest,
 * opens the main screen and closes itself. It also keeps the JPush alias in step with the account.
 * The alias is "hw" plus the phone. When it differs from the last alias saved as successful,
 * setAlias posts a message to mHandler, which calls JPushInterface.setAlias with mAliasCallback,
 * and that callback saves the alias on code 0 and re-posts the message after 60 seconds on code
 * 6002. The isLogin intent extra hides the back button and makes the hardware back key need a
 * double press within two seconds.
 */
package com.quarinor.worker.ui.activity;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.android.agm.lib.base.future.core.AgnettyFuture;
import com.android.agm.lib.base.future.core.AgnettyResult;
import com.android.agm.lib.base.utils.UtilMD5;
import com.android.agm.lib.base.utils.UtilString;
import com.android.agm.lib.ui.base.defaults.activity.BaseSystemActivity;
import com.quarinor.worker.R;
import com.quarinor.worker.data.bean.req.LoginReq;
import com.quarinor.worker.future.base.OuerException;
import com.quarinor.worker.future.base.OuerFutureListener;
import com.quarinor.worker.system.global.XunApplication;
import com.quarinor.worker.system.global.XunDispatcher;
import com.quarinor.worker.utils.UtilOuer;
import com.quarinor.worker.utils.UtilValidate;

import java.util.Set;

/**
 * 登录
 */
public class LoginActivity extends BaseSystemActivity {

    @Bind(R.id.top_title_left_btn)
    ImageButton topTitleLeftBtn;
    @Bind(R.id.top_title_text)
    TextView topTitleText;
    @Bind(R.id.top_title_right_btn)
    ImageView topTitleRightBtn;
    @Bind(R.id.top_title_txt_right)
    TextView topTitleTxtRight;
    @Bind(R.id.top_title_ll_right)
    LinearLayout topTitleLlRight;
    @Bind(R.id.login_img_phone)
    ImageView loginImgPhone;
    @Bind(R.id.login_img_code)
    ImageView loginImgCode;
    @Bind(R.id.login_tv_forgot_pwd)
    TextView loginTvForgotPwd;
    @Bind(R.id.login_btn_login)
    Button loginBtnLogin;
    @Bind(R.id.login_tv_register)
    TextView loginTvRegister;
    @Bind(R.id.login_et_phone)
    EditText loginEtPhone;
    @Bind(R.id.login_et_password)
    EditText loginEtPassword;

    /**
     * Set to this in initViews and used as the Context by the click handler, the request listener,
     * the handler and the back-key toast.
     */
    private Activity mAct;
    /**
     * Alias sent with the login request; written in login() just before the request, then read by
     * the completion listener and by the alias callback when it records a success.
     */
    private String mJPushAlias;


    /**
     * True when the screen was opened with isLogin set; then the back button is hidden and back
     * needs a double press.
     */
    private boolean isFinish = false;


    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_login);
    }

    @Override
    protected void initViews() {
        // Fills the @Bind fields through the view binder; every use of those fields below depends
        // on this running first.
        ButterKnife.bind(this);
        mAct = this;
        topTitleText.setText(R.string.login_text_login);
        topTitleLeftBtn.setBackgroundResource(R.drawable.common_back);

        // Defaults to false when the extra is absent, so by default the back button stays visible
        // and back closes the screen in one press.
        isFinish = getIntent().getBooleanExtra("isLogin", false);
        if(isFinish){
            topTitleLeftBtn.setVisibility(View.GONE);
        }
        //回填登录名
        String userPhone = XunApplication.mPreferences.getUserId();
        // Prefills the phone from the stored user id so a returning user only types the password;
        // nothing is written when none is stored.
        if(UtilString.isNotEmpty(userPhone)){
            loginEtPhone.setText(userPhone);
        }
    }

    @Override
    protected void initSystem() {
    }

    @OnClick({R.id.top_title_left_btn, R.id.login_tv_forgot_pwd, R.id.login_btn_login})
    public void onViewClicked(View view) {
        // Only the three ids listed in @OnClick reach here; any other id matches no case and does
        // nothing.
        switch (view.getId()) {
            case R.id.top_title_left_btn:
                finish();
                break;
            case R.id.login_tv_forgot_pwd:
                // Clears the typed password before opening the find-password screen, so it is no
                // longer shown on return.
                loginEtPassword.setText("");
                XunDispatcher.goFindPwdActivity(mAct);
                break;
            case R.id.login_btn_login:
                login();
                break;
        }
    }


    private void login() {
        // The phone is trimmed before both the blank check and the format check, so surrounding
        // spaces are accepted.
        String phone = loginEtPhone.getText().toString().trim();
        // Checks run in the order phone blank, phone format, password blank, password length. The
        // first failure shows a toast, moves focus to that field and stops, so at most one message
        // appears per tap.
        if (UtilString.isBlank(phone)) {
            UtilOuer.toast(LoginActivity.this, R.string.login_phone_empty);
            loginEtPhone.requestFocus();
        } else if (!UtilValidate.isPhone(phone)) {
            UtilOuer.toast(LoginActivity.this, R.string.login_phone_error);
            loginEtPhone.requestFocus();
        } else {
            String password = loginEtPassword.getText().toString().trim();
            if (UtilString.isBlank(password)) {
                UtilOuer.toast(LoginActivity.this, R.string.login_password_empty);
                loginEtPassword.requestFocus();
            } else if (password.length() < 6 || password.length() > 16) {
                UtilOuer.toast(LoginActivity.this, R.string.login_password_error);
                loginEtPassword.requestFocus();
            } else {

                final LoginReq req = new LoginReq();
                req.setUserId(phone);
                // Only the MD5 digest of the trimmed password is sent, and the completion listener
                // stores this same digest.
                req.setUserPwd(UtilMD5.getStringMD5(password));
                // Kept in a field because the completion listener and the alias callback compare
                // and save it after this method returns.
                mJPushAlias      = "hw"+phone;
                req.setAlias(mJPushAlias);
                req.setDeviceType("android");

                // onStart shows the waiting dialog, and each of onComplete, onException and
                // onNetUnavaiable hides it again.
                AgnettyFuture future = XunApplication.mOuerFuture.login(req, new OuerFutureListener(this) {
                    @Override
                    public void onStart(AgnettyResult result) {
                        super.onStart(result);
                        setWaitingDialog(true);
                    }

                    @Override
                    public void onComplete(AgnettyResult result) {
                        super.onComplete(result);
                        // Order on success: broadcast the login, confirm with a toast, sync the
                        // push alias, resume push, store the password digest, then open the main
                        // screen and close this one.
                        setWaitingDialog(false);
                                //发送已登录的广播
                                XunDispatcher.sendLoginedBroadcast(mAct);
                                UtilOuer.toast(mAct, R.string.login_success);
                                //判断是否需要设置极光推送别名
                                if(!XunApplication.mPreferences.getAliasSuccess().equals(mJPushAlias)){
                                    setAlias(mJPushAlias);
                                }
                                //恢复已停止的极光推送
                                boolean isStop = JPushInterface.isPushStopped(mAct);
                                if(isStop){
                                  JPushInterface.resumePush(mAct);
                                }
                                //存储加密后的密码
                                XunApplication.mPreferences.setUserPassword(req.getUserPwd());
                                //跳转主界面
                                XunDispatcher.goMainActivity(mAct);
                                finish();

                    }

                    @Override
                    public void onException(AgnettyResult result) {
                        super.onException(result);
                        setWaitingDialog(false);
                        // Errors arriving as OuerException show their own message; anything else
                        // falls back to a generic login-failure toast built by showExceptionToast.
                        Exception ex = result.getException();
                        if (ex instanceof OuerException) {
                            UtilOuer.toast(mAct, ex.getMessage());
                        } else {
                            UtilOuer.showExceptionToast(LoginActivity.this, result, R.string.login_failure);
                        }
                    }

                    @Override
                    public void onNetUnavaiable(AgnettyResult result) {
                        super.onNetUnavaiable(result);
                        setWaitingDialog(false);
                    }
                });
                attachDestroyFutures(future);

            }
        }
    }
    /** 设置TagAlias */
    private static final int MSG_SET_ALIAS = 1001;
    /** 设置标签并别名 **/
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        // Receives the result of JPushInterface.setAlias. Code 0 saves the alias as successful so
        // later logins skip it, code 6002 schedules another MSG_SET_ALIAS after 60 seconds, and
        // any other code is only logged and not retried.
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            switch (code) {
                case 0:
                    logs = "Set tag and alias success";
                    Log.i("JPush设置alias", logs);
                    //保存
                    XunApplication.mPreferences.setAliasSuccess(mJPushAlias);
                    break;
                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    Log.i("JPush设置失败重新alias", logs);

                    // 1000 * 60 = 60000 ms. The retried message carries the alias passed to this
                    // callback, and handleMessage calls setAlias with it again, so each further
                    // 6002 schedules another try a minute later.
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;

                default:
                    logs = "Failed with errorCode = " + code;
                    Log.e("JPush设置失败重新", logs);
            }

        }
    };

    /**
     * 异步设置极光推送别名
     **/
    private final Handler mHandler = new Handler() {
        // Each MSG_SET_ALIAS initialises JPush, requests its permissions on Android 6.0 (API 23)
        // and above, then sets the alias taken from msg.obj with mAliasCallback as the result
        // receiver.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    Log.d("JPush", "Set alias in handler.");
                    JPushInterface.init(mAct);
                    String alias = (String) msg.obj;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                        JPushInterface.requestPermission(mAct);
                    }
                    JPushInterface.setAlias(mAct, alias, mAliasCallback);
                    break;
                default:
                    Log.i("JPush", "Unhandled msg - " + msg.what);
            }
        }
    };

    /**
     * Time in ms of the last back press that showed the exit toast. It starts at 0, so the first
     * press always shows the toast because the elapsed time is far above 2000.
     */
    private long mExitTime;

    /**
     * 双击退出程序
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first down event of a back press counts; auto-repeats while the key is held go
        // to the superclass. With isFinish true: a press at t=10000 toasts and records the time, a
        // press at t=11500 (1500 ms later) finishes, while one at t=12500 (2500 ms later) would
        // toast again instead.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (isFinish) {
                if ((System.currentTimeMillis() - mExitTime) > 2000) {
                    UtilOuer.toast(mAct, "再按一次退出");
                    mExitTime = System.currentTimeMillis();
                } else {
                    finish();
                }
            } else {
                finish();
            }
            // Returning true consumes the back key so the default handling does not also act on
            // it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 设置别名
     */
    private void setAlias(String alias) {
        // The alias is set through mHandler rather than directly, so the first attempt and the
        // 60-second retries share the same path in handleMessage.
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, alias));
    }
}
