/*
 * Change-password screen. onViewClicked checks that the old, new and repeated passwords are all
 * filled in and that the two new entries match. modifyPwd then sends MD5 digests of the old and
 * new passwords together with the current user's id. A true attachment on completion means the
 * change succeeded and leads to the main screen; false or an exception keeps the user here with a
 * toast. The isShow extra hides the skip text in the title bar, which otherwise jumps straight to
 * the main screen.
 */
package com.quarinor.worker.ui.activity;

import android.app.Activity;
import android.os.Bundle;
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
import com.quarinor.worker.data.bean.req.ModifyPwdReq;
import com.quarinor.worker.future.base.OuerException;
import com.quarinor.worker.future.base.OuerFutureListener;
import com.quarinor.worker.system.global.XunApplication;
import com.quarinor.worker.system.global.XunDispatcher;
import com.quarinor.worker.utils.UtilOuer;

public class ModifyPwdActivity extends BaseSystemActivity {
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
    @Bind(R.id.modify_et_old)
    EditText modifyEtOld;
    @Bind(R.id.modify_et_new)
    EditText modifyEtNew;
    @Bind(R.id.modify_et_new_again)
    EditText modifyEtNewAgain;
    @Bind(R.id.modify_btn_commit)
    Button modifyBtnCommit;


    /**
     * True when the screen was opened with isShow set; then the skip option is hidden.
     */
    private boolean isSkip;
    private Activity mAct;




    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_modify_pwd);
    }

    @Override
    protected void initViews() {
        // Fills the @Bind fields; the ids must already be present in the content view set by
        // initLayout.
        ButterKnife.bind(this);
        mAct = this;
        topTitleText.setText(R.string.modifypwd_text_title);
        //是否跳转过来
        isSkip = getIntent().getBooleanExtra("isShow", false);
        // Skip is shown by default and hidden only when isShow is true, so it stays visible when
        // the extra is absent.
        topTitleTxtRight.setVisibility(View.VISIBLE);
        topTitleTxtRight.setText("跳过");

        if (isSkip) {
            topTitleTxtRight.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initSystem() {
    }

    @OnClick({R.id.top_title_left_btn, R.id.modify_btn_commit, R.id.top_title_txt_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_title_left_btn:
                finish();
                break;
            case R.id.modify_btn_commit:
                // The passwords are read as typed, without trimming, so leading or trailing spaces
                // become part of the digest.
                String oldPwd      = modifyEtOld.getText().toString();
                String newPwd      = modifyEtNew.getText().toString();
                String newAgainPwd = modifyEtNewAgain.getText().toString();

                // Checks run old, new, repeat, then match; the first failing check toasts and
                // focuses its field, and the request is sent only when all pass. No length rule is
                // applied here.
                if (UtilString.isEmpty(oldPwd)) {
                    UtilOuer.toast(mAct, R.string.modifypwd_hint_old);
                    modifyEtOld.requestFocus();
                } else if (UtilString.isEmpty(newPwd)) {
                    UtilOuer.toast(mAct, R.string.modifypwd_hint_new);
                    modifyEtNew.requestFocus();
                } else if (UtilString.isEmpty(newAgainPwd)) {
                    UtilOuer.toast(mAct, R.string.modifypwd_hint_new_again);
                    modifyEtNewAgain.requestFocus();
                } else if (!newPwd.equals(newAgainPwd)) {
                    UtilOuer.toast(mAct, R.string.login_password_confirm_error);
                    modifyEtNewAgain.requestFocus();
                } else {
                    modifyPwd(oldPwd,newPwd);
                }

                break;
            // Skip opens the main screen without changing the password and closes this one.
            case R.id.top_title_txt_right:
                XunDispatcher.goMainActivity(mAct);
                finish();
                break;
        }
    }


    private void modifyPwd(String oldPwd, String newPwd) {
        ModifyPwdReq req = new ModifyPwdReq();
        // The user id comes from the global logged-in user, so this screen expects
        // XunApplication.mUser to be set.
        req.setUserId(XunApplication.mUser.getUserId());
        req.setOldUserPwd(UtilMD5.getStringMD5(oldPwd));
        // Both passwords are sent only as MD5 digests, the same form the login screen sends and
        // stores.
        req.setNewUserPwd(UtilMD5.getStringMD5(newPwd));

        AgnettyFuture future = XunApplication.mOuerFuture.modifyPwd(req, new OuerFutureListener(this) {
            @Override
            public void onStart(AgnettyResult result) {
                super.onStart(result);
                setWaitingDialog(true);
            }

            @Override
            public void onComplete(AgnettyResult result) {
                super.onComplete(result);
                setWaitingDialog(false);
                // The completion result carries a Boolean attachment: true means the password was
                // changed, false leads to the failure toast.
                boolean flag = (Boolean) result.getAttach();
                if(flag){
                    UtilOuer.toast(mAct, R.string.modifypwd_tips_success);
                    XunDispatcher.goMainActivity(mAct);
                    finish();
                }else {
                    UtilOuer.toast(mAct, R.string.modifypwd_tips_failure);
                }
            }

            @Override
            public void onException(AgnettyResult result) {
                super.onException(result);
                setWaitingDialog(false);
                Exception ex = result.getException();
                // Errors arriving as OuerException show their own message; any other exception
                // shows the generic change-failure text.
                if (ex instanceof OuerException) {
                    UtilOuer.toast(mAct, ex.getMessage());
                } else {
                    UtilOuer.toast(mAct, R.string.modifypwd_tips_failure);
                }
            }

            @Override
            public void onNetUnavaiable(AgnettyResult result) {
                super.onNetUnavaiable(result);
                setLoading(false);
            }
        });
        attachDestroyFutures(future);

    }

    /**
     * super.onCreate runs first. ButterKnife.bind is called here as well as in initViews, and each
     * call fills the same fields from the current content view.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
