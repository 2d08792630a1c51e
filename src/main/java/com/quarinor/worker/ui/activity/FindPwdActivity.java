/*
 * Lets a user reset a forgotten password by phone in three network steps. Tapping get-code
 * validates the phone and asks the server through checkPhone whether the number is registered.
 * Only when that call ends with the exception message for an existing number does sendSms request
 * an SMS code; the code attached to its result is kept in vCode and starts a 60-step countdown on
 * the button. Tapping commit runs checkPageData on the stored phone, the typed code against vCode
 * and the two passwords. findPwd then sends the phone and the MD5 of the password, and closes the
 * screen if a User comes back.
 */
package com.quarinor.worker.ui.activity;

import android.app.Activity;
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

import com.android.agm.lib.base.future.core.AgnettyFuture;
import com.android.agm.lib.base.future.core.AgnettyResult;
import com.android.agm.lib.base.utils.UtilMD5;
import com.android.agm.lib.base.utils.UtilString;
import com.android.agm.lib.ui.base.defaults.activity.BaseSystemActivity;
import com.quarinor.worker.R;
import com.quarinor.worker.data.bean.base.User;
import com.quarinor.worker.future.base.OuerException;
import com.quarinor.worker.future.base.OuerFutureListener;
import com.quarinor.worker.system.global.XunApplication;
import com.quarinor.worker.utils.UtilOuer;
import com.quarinor.worker.utils.UtilValidate;

/**
 * 修改密码(重置密码)
 */
public class FindPwdActivity extends BaseSystemActivity {
    /**
     * Filled by ButterKnife.bind in initViews, which also wires the back, get-code and commit
     * views to onViewClicked.
     */
    @Bind(R.id.top_title_left_btn) ImageButton topTitleLeftBtn;
    @Bind(R.id.top_title_text) TextView topTitleText;
    @Bind(R.id.top_title_right_btn) ImageView topTitleRightBtn;
    @Bind(R.id.top_title_txt_right) TextView topTitleTxtRight;
    @Bind(R.id.top_title_ll_right) LinearLayout topTitleLlRight;
    @Bind(R.id.register_et_phone) EditText registerEtPhone;
    @Bind(R.id.register_et_code) EditText registerEtCode;
    @Bind(R.id.register_btn_get_code) TextView registerBtnGetCode;
    @Bind(R.id.register_et_first_pwd) EditText registerEtFirstPwd;
    @Bind(R.id.register_et_repeat_pwd) EditText registerEtRepeatPwd;
    @Bind(R.id.register_btn_commit) Button registerBtnCommit;

    /**
     * Same object as this, kept so the anonymous listeners can pass the activity to
     * UtilOuer.toast.
     */
    private Activity mAct;//上下文
    private AgnettyFuture mTimerFuture;// 60秒倒计时Future
    private String mPhone;
    private String vCode;// 短信验证码
    private String mPassword;
    private String confirmPwd;

    @Override
    protected void initLayout() {
        this.setContentView(R.layout.activity_find_pwd);
    }

    @Override
    protected void initSystem() {

    }

    @Override
    protected void initViews() {
        // Binds the annotated fields and click handler; topTitleText below is null until this call
        // has run.
        ButterKnife.bind(this);
        mAct = this;
        topTitleText.setText(R.string.login_text_forgot_pwd);
    }

    @OnClick({R.id.top_title_left_btn, R.id.register_btn_commit, R.id.register_btn_get_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.register_btn_get_code:
                // This is the only place mPhone is set, so commit later validates and submits the
                // number as it was when get-code was tapped, even if the field has been edited
                // since.
                mPhone = registerEtPhone.getText().toString().trim();
                if (UtilString.isBlank(mPhone)) {// 手机号为空！
                    UtilOuer.toast(this, R.string.login_phone_empty);
                    registerEtPhone.requestFocus();
                    break;
                }
                if (!UtilValidate.isPhone(mPhone)) {// 手机号不正确
                    UtilOuer.toast(this, R.string.login_phone_error);
                    registerEtPhone.requestFocus();
                    break;
                }
                checkPhone(mPhone);// 检查手机是否存在
                break;
            case R.id.register_btn_commit:
                // Passwords are read untrimmed, unlike phone and code, so leading or trailing
                // spaces count toward the length check and must match in both fields.
                mPassword = registerEtFirstPwd.getText().toString();
                confirmPwd = registerEtRepeatPwd.getText().toString();
                if (checkPageData()) {
                    findPwd();//重置密码
                }
                break;
            case R.id.top_title_left_btn:
                this.finish();
                break;
        }
    }
    // 检查手机号
    private void checkPhone(String phone) {
        AgnettyFuture future = XunApplication.mOuerFuture.checkPhone(phone, new OuerFutureListener(this) {
            @Override
            public void onStart(AgnettyResult result) {
                super.onStart(result);
                setWaitingDialog(true);
            }

            @Override
            public void onComplete(AgnettyResult result) {
                super.onComplete(result);
                setWaitingDialog(false);
                // The attach is read as a Boolean; false means the number is not registered, so
                // only a toast is shown and no code is sent.
                Boolean flag = (Boolean) result.getAttach();
                if (!flag) {// 手机号不存在,不能修改密码
                    UtilOuer.toast(mAct,R.string.find_text_phone_error);
                }
            }

            // 点击获取验证码:根据异常信息，判断是否存在该手机号
            @Override
            public void onException(AgnettyResult result) {
                super.onException(result);
                setWaitingDialog(false);
                Exception ex = result.getException();
                if (ex instanceof OuerException) {
                    // An existing number is reported as an OuerException with exactly this
                    // message, and matching it is the only path to sendSms. Any other
                    // OuerException message is shown as is, and any other exception gets a generic
                    // retry toast.
                    if ("手机号码已存在".equals(ex.getMessage())) {// 已存在，发送验证码
                        sendSms();
                    } else {
                        UtilOuer.toast(mAct,ex.getMessage());
                    }
                } else {
                    UtilOuer.toast(mAct,"检查手机号失败,请重试！");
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
    // 发送验证码Future
    private void sendSms() {
        AgnettyFuture future = XunApplication.mOuerFuture.sendCode(mPhone, new OuerFutureListener(this) {
            @Override
            public void onStart(AgnettyResult result) {
                super.onStart(result);
                setWaitingDialog(true);
            }
            @Override
            public void onComplete(AgnettyResult result) {
                super.onComplete(result);
                setWaitingDialog(false);
                // vCode takes whatever code the server attached. An empty one counts as failure
                // and no countdown starts, so the button stays enabled for another try.
                vCode = (String) result.getAttach();
                if(UtilString.isEmpty(vCode)){
                    UtilOuer.toast(mAct,R.string.send_sms_failure);
                }else{
                    // 发送成功，开始倒计时60秒
                    startTimer();
                }
            }

            @Override
            public void onException(AgnettyResult result) {
                super.onException(result);
                setWaitingDialog(false);
                // A failed send re-enables the button with the initial label and stops any
                // countdown still running from an earlier send. The no-network case below does the
                // same but shows the retry label instead.
                registerBtnGetCode.setText(R.string.register_text_code);
                registerBtnGetCode.setEnabled(true);
                cancelTimer();
                Exception ex = result.getException();
                if (ex instanceof OuerException) {
                    UtilOuer.toast(mAct,ex.getMessage());
                }else{
                    UtilOuer.toast(mAct,R.string.send_sms_failure);
                }
            }

            @Override
            public void onNetUnavaiable(AgnettyResult result) {
                super.onNetUnavaiable(result);
                setWaitingDialog(false);
                registerBtnGetCode.setText(R.string.register_repeat_code);
                registerBtnGetCode.setEnabled(true);
                cancelTimer();
            }
        });
        attachDestroyFutures(future);
    }
    // 检查 录入数据
    private boolean checkPageData() {
        // Checks run in a fixed order and stop at the first failure, each with its own toast:
        // phone present, phone valid, code present, code equal to vCode, password present,
        // password length, confirmation present, confirmation equal.
        if (UtilString.isBlank(mPhone)) {// 手机号为空！
            UtilOuer.toast(mAct, R.string.login_phone_empty);
        } else if (!UtilValidate.isPhone(mPhone)) {// 手机号不正确
            UtilOuer.toast(mAct, R.string.login_phone_error);
        } else {
            String smsCode = registerEtCode.getText().toString().trim();// 验证码
            if (UtilString.isBlank(smsCode)) {// 验证码为空
                UtilOuer.toast(mAct, R.string.register_code_empty);
            } else if (!smsCode.equals(vCode)) {// 验证码不正确
                UtilOuer.toast(mAct, R.string.check_sms_failure);
            } else {
                if (UtilString.isBlank(mPassword)) {// 密码为空
                    UtilOuer.toast(mAct, R.string.login_password_empty);
                } else {
                    // Accepted lengths are 6 to 16 inclusive: 5 characters is rejected, 6 and 16
                    // pass, and 17 is rejected.
                    if (mPassword.length() < 6 || mPassword.length() > 16) {// 密码长度验证
                        UtilOuer.toast(mAct, R.string.login_password_error);
                    }else {
                        if (UtilString.isBlank(confirmPwd)) {// 确认密码为空
                            UtilOuer.toast(this, R.string.login_password_confirm_empty);
                            registerEtRepeatPwd.requestFocus();
                        }  else{//确认密码不一致
                            if (!mPassword.equals(confirmPwd)) {
                                UtilOuer.toast(this, R.string.login_password_confirm_error);
                                registerEtRepeatPwd.requestFocus();
                            }else{
                               // This is the only true return; every failed check falls through to
                               // the false at the end.
                               return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }
    // 重置密码Future
    private void findPwd() {
        // resetPwd receives only the MD5 digest of the password, never the typed text.
        String toMd5String = UtilMD5.getStringMD5(mPassword);
        AgnettyFuture future = XunApplication.mOuerFuture.resetPwd(mPhone, toMd5String, new OuerFutureListener(this) {
            @Override
            public void onStart(AgnettyResult result) {
                super.onStart(result);
                setWaitingDialog(true);
            }

            @Override
            public void onComplete(AgnettyResult result) {
                super.onComplete(result);
                setWaitingDialog(false);
                // A non-null User in the attach is the success signal and closes the screen; a
                // null keeps the form open with a failure toast.
                User user = (User) result.getAttach();
                if (user != null) {
                    UtilOuer.toast(mAct, R.string.findpwd_tips_success);
                    FindPwdActivity.this.finish();
                } else {
                    UtilOuer.toast(mAct, R.string.findpwd_tips_failure);
                }
            }
            @Override
            public void onException(AgnettyResult result) {
                super.onException(result);
                setWaitingDialog(false);
                Exception ex = result.getException();
                if (ex instanceof OuerException) {
                    UtilOuer.toast(mAct, ex.getMessage());
                } else {
                    UtilOuer.toast(mAct, R.string.findpwd_tips_failure);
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
    // 发送短信成功--开始计时
    private void startTimer() {
        registerBtnGetCode.setEnabled(false);
        // The remaining seconds are kept in the button's tag as an Integer, which onComplete reads
        // and rewrites on each call.
        int vTime = 60;
        registerBtnGetCode.setTag(vTime);
        // Each onComplete call reads the tag: 60 shows the countdown text with 60 and stores 59,
        // and so on downward. A call that finds 0 restores the retry label, re-enables the button
        // and puts 60 back. Walking from 60 to 0 takes 61 calls, which is the vTime + 1 passed to
        // schedule.
        mTimerFuture = XunApplication.mOuerFuture.schedule(0, 1000, vTime + 1, new OuerFutureListener(this) {
            @Override
            public void onComplete(AgnettyResult result) {
                super.onComplete(result);
                int time = (int) registerBtnGetCode.getTag();
                if (time == 0) {
                    registerBtnGetCode.setText(R.string.register_repeat_code);
                    registerBtnGetCode.setEnabled(true);
                    registerBtnGetCode.setTag(60);
                } else {
                    registerBtnGetCode.setText(getString(R.string.register_repeat_code_time, time));
                    registerBtnGetCode.setTag(--time);
                }
            }
        });
        attachDestroyFutures(mTimerFuture);
    }
    // 取消计时
    private void cancelTimer() {
        // The null check covers a send failure that happens before any countdown has been started.
        if (mTimerFuture != null)
            mTimerFuture.cancel();
    }
}
