/*
 * Runs the settings screen: it toggles the stored play-voice preference, opens the user code, pay
 * standard, share and about screens, and logs the user out after a confirm dialog. Logout is a
 * chain of requests. logout calls the server; then, if the stored online flag is set, setOnLine
 * sends the user offline; clearUser finally wipes the stored session and closes the screen. The
 * logout button follows the session: it is shown at start when a user is in memory, shown again on
 * the logged-in broadcast this screen registers for, and hidden by clearUser.
 */
package com.quarinor.worker.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.agm.lib.base.future.core.AgnettyFuture;
import com.android.agm.lib.base.future.core.AgnettyResult;
import com.android.agm.lib.ui.base.defaults.activity.BaseSystemActivity;
import com.quarinor.worker.R;
import com.quarinor.worker.data.bean.base.User;
import com.quarinor.worker.future.base.OuerFutureListener;
import com.quarinor.worker.system.global.XunApplication;
import com.quarinor.worker.system.global.XunDispatcher;
import com.quarinor.worker.ui.dialog.CHintDialog;

public class SettingActivity extends BaseSystemActivity {

    @Bind(R.id.setting_img_sound_switch)
    ImageView settingImgSoundSwitch;
    @Bind(R.id.setting_rl_user_code)
    RelativeLayout settingRlUserCode;
    @Bind(R.id.setting_rl_standard)
    RelativeLayout settingRlStandard;
    @Bind(R.id.setting_rl_share)
    RelativeLayout settingRlShare;
    @Bind(R.id.setting_rl_about)
    RelativeLayout settingRlAbout;
    @Bind(R.id.setting_btn_out)
    Button settingBtnOut;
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
    /**
     * Holds this activity as the context for dispatcher calls and the dialog. It is set in
     * initViews, so the click handlers rely on that having run.
     */
    private Activity mAct;


    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_setting);
    }

    @Override
    protected void initViews() {
        // Fields are null until bound, so this comes before any view is touched below.
        ButterKnife.bind(this);
        mAct = this;
        // Registered here and unregistered in onDestroy, so a login that happens while this screen
        // is open reveals the logout button through onReceive.
        registerAction("com.quarinor.worker.BROADCAST_ACTION.LOGINED_ACTION");
        topTitleText.setText(R.string.page_title_setting);
        topTitleLeftBtn.setBackgroundResource(R.drawable.common_back);
        // Without a user in memory, the button keeps whatever visibility the layout gives it until
        // the logged-in broadcast arrives.
        if (XunApplication.mUser != null) {
            settingBtnOut.setVisibility(View.VISIBLE);
        }
        // The icon mirrors the stored preference: the open image when voice playing is on, the off
        // image otherwise.
        settingImgSoundSwitch.setImageResource(XunApplication.mPreferences.getIsPlayVoice() ? R.drawable.setting_icon_open : R.drawable.setting_icon_off);
    }

    @Override
    protected void initSystem() {

    }

    @Override
    @OnClick({R.id.top_title_left_btn, R.id.setting_rl_user_code, R.id.setting_rl_standard, R.id.setting_rl_share, R.id.setting_rl_about, R.id.setting_btn_out, R.id.setting_img_sound_switch})
    public void onClick(View view) {
        switch (view.getId()) {
            // Reads the stored value, writes its opposite and sets the matching icon. For example,
            // on becomes off and shows the off icon. Reading the preference on each click keeps
            // the icon and the stored value in step.
            case R.id.setting_img_sound_switch:
                if (XunApplication.mPreferences.getIsPlayVoice()) {
                    XunApplication.mPreferences.setIsPlayVoice(false);
                    settingImgSoundSwitch.setImageResource(R.drawable.setting_icon_off);
                } else {
                    XunApplication.mPreferences.setIsPlayVoice(true);
                    settingImgSoundSwitch.setImageResource(R.drawable.setting_icon_open);
                }
                break;
            case R.id.top_title_left_btn:
                finish();
                break;
            case R.id.setting_rl_user_code:
                XunDispatcher.goUserCodeActivity(mAct);
                break;
            case R.id.setting_rl_standard:
                XunDispatcher.goPayStandardActivity(mAct);
                break;
            case R.id.setting_rl_share:
                XunDispatcher.goShareActivity(mAct);
                break;
            case R.id.setting_rl_about:
                XunDispatcher.goAboutActivity(mAct);
                break;
            // Logout is not started here. Only the dialog's right (confirm) button calls logout,
            // and the left button's handler does nothing.
            case R.id.setting_btn_out:
                final CHintDialog dialog = new CHintDialog(mAct, R.style.res_theme_dialog_base);
                dialog.setTitle("退出");
                dialog.setMessage("您确认要退出当前账号么？");
                dialog.setDouble(R.string.common_text_cancel, R.string.common_text_confirm);
                dialog.show();
                dialog.setOnDoubleListener(new CHintDialog.OnBtnLeftListener() {
                    @Override
                    public void onLeft() {

                    }
                }, new CHintDialog.OnBtnRightListener() {
                    @Override
                    public void onRight() {
                        logout();
                    }
                });
                break;
        }
    }

    /**
     * Sends the logout request for the stored user id and hands the future to
     * attachDestroyFutures. The waiting dialog is shown on start and hidden on completion or
     * exception.
     */
    private void logout() {
        String userId = XunApplication.mPreferences.getUserId();
        AgnettyFuture future = XunApplication.mOuerFuture.logout(userId, new OuerFutureListener(this) {
            @Override
            public void onStart(AgnettyResult result) {
                super.onStart(result);
                SettingActivity.this.setWaitingDialog(true);
            }

            @Override
            public void onComplete(AgnettyResult result) {
                super.onComplete(result);
                SettingActivity.this.setWaitingDialog(false);
                // With the online flag set, the user is first sent offline and setOnLine ends by
                // clearing the session; otherwise the session is cleared now. On an exception from
                // this request, nothing is cleared and the screen stays open.
                if (XunApplication.mPreferences.getIsOnline()) {
                    setOnLine();
                } else {
                    clearUser();
                }
            }

            @Override
            public void onException(AgnettyResult result) {
                super.onException(result);
                SettingActivity.this.setWaitingDialog(false);
            }
        });
        attachDestroyFutures(future);
    }

    /**
     * Clears the stored user id, online and login flags and last time, the cookies and the
     * in-memory user. Only then does it broadcast the exit and close, so receivers reading the
     * session see it already empty.
     */
    private void clearUser() {
        settingBtnOut.setVisibility(View.GONE);
        XunApplication.mPreferences.setUserId(null);
        XunApplication.mPreferences.setIsOnline(false);
        XunApplication.mPreferences.setIsLogin(false);
        XunApplication.mPreferences.setLastTime(null);
        XunApplication.mOuerFuture.clearCookie();
        XunApplication.mUser = null;
        XunDispatcher.sendExitLoginedBroadcast(mAct);
        finish();
    }

    /**
     * Needs XunApplication.mUser set, since its id is read before the request starts. The call
     * passes 0 as the second argument. Each outcome handled here (completion, exception or no
     * network) ends in clearUser.
     */
    private void setOnLine() {
        AgnettyFuture future = XunApplication.mOuerFuture.setOnline(XunApplication.mUser.getUserId(), 0, new OuerFutureListener(this) {
            @Override
            public void onStart(AgnettyResult result) {
                super.onStart(result);
                SettingActivity.this.setWaitingDialog(true);
            }

            @Override
            public void onComplete(AgnettyResult result) {
                super.onComplete(result);
                SettingActivity.this.setWaitingDialog(false);
                // The offline broadcast is sent only when the response carries a User; clearUser
                // runs either way, and also when this request fails, as the server logout is done.
                User user = (User) result.getAttach();
                if (user != null) {
                    // 发送离线广播
                    XunDispatcher.sendOfflineBroadcast(mContext);
                }
                clearUser();
            }

            @Override
            public void onException(AgnettyResult result) {
                super.onException(result);
                SettingActivity.this.setWaitingDialog(false);
                clearUser();
            }

            // No network also ends in clearUser, so logout finishes locally even when the offline
            // call cannot be sent.
            @Override
            public void onNetUnavaiable(AgnettyResult result) {
                super.onNetUnavaiable(result);
                SettingActivity.this.setWaitingDialog(false);
                clearUser();
            }
        });
        attachDestroyFutures(future);
    }

    @Override
    protected void onReceive(Intent intent) {
        // Only the logged-in action is handled here. Any other action goes to the base class only.
        super.onReceive(intent);
        String action = intent.getAction();
        switch (action) {
            case "com.quarinor.worker.BROADCAST_ACTION.LOGINED_ACTION":
                settingBtnOut.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the action registered in initViews, so broadcasts stop reaching this screen once
        // it is destroyed.
        unregisterAction("com.quarinor.worker.BROADCAST_ACTION.LOGINED_ACTION");
    }
}
