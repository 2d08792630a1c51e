/*
 * Shows a feedback form with a title bar, a text field, a remaining-character counter and a commit
 * button. The base activity's hooks set it up: initLayout sets the content view, and initViews
 * binds the fields and attaches the counter's text watcher. All clicks go through onViewClicked,
 * where back finishes, the phone icon goes through the CALL_PHONE permission flow and commit calls
 * setFeedback. setFeedback sends the text as an asynchronous request whose listener shows a
 * waiting dialog until a result comes back, and it closes the screen on success.
 */
package com.quarinor.worker.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.android.agm.lib.base.utils.UtilString;
import com.android.agm.lib.ui.base.defaults.activity.BaseSystemActivity;
import com.quarinor.worker.R;
import com.quarinor.worker.data.bean.req.FeedbackReq;
import com.quarinor.worker.future.base.OuerFutureListener;
import com.quarinor.worker.system.global.XunApplication;
import com.quarinor.worker.utils.UtilOuer;

public class FeedbackActivity extends BaseSystemActivity {

    /**
     * Request code passed to requestPermissions, so onRequestPermissionsResult can pick out the
     * answer to the phone permission request.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1001;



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
    @Bind(R.id.feedback_et_content)
    EditText feedbackEtContent;
    @Bind(R.id.feedback_rl_top)
    RelativeLayout feedbackRlTop;
    @Bind(R.id.feedback_tv_words)
    TextView feedbackTvWords;
    @Bind(R.id.feedback_btn_commit)
    Button feedbackBtnCommit;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_feedback);
    }

    @Override
    protected void initViews() {
        // Must run before any bound field is touched, since the fields stay null until the binder
        // fills them from the content view set in initLayout.
        ButterKnife.bind(this);

        topTitleText.setText(R.string.page_title_feedback);
        topTitleLeftBtn.setBackgroundResource(R.drawable.common_back);
        topTitleRightBtn.setVisibility(View.VISIBLE);
        topTitleRightBtn.setImageResource(R.drawable.feedback_icon_phone);

        // With the field still empty, the counter starts at the full limit of 100.
        feedbackTvWords.setText(String.format(getString(R.string.feedback_text_surplus),100));

        feedbackEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Counts down from 100 using the full current text, so typing 30 characters shows
                // 70 and deleting them restores 100.
                int length = 100 - s.length();
                feedbackTvWords.setText(String.format(getString(R.string.feedback_text_surplus),length));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    protected void initSystem() {

    }

    @OnClick({R.id.top_title_left_btn, R.id.feedback_btn_commit, R.id.top_title_right_btn})
    public void onViewClicked(View view) {
        // The three clickable views share this one handler, so the view id decides the action.
        switch (view.getId()) {
            case R.id.top_title_left_btn:
                finish();
                break;
            case R.id.top_title_right_btn:

                // Only the granted branch places the call. The other branches only open the
                // settings page or ask for the permission (a refusal for good opens the settings
                // page from onRequestPermissionsResult), and none of them dials.
                if (ActivityCompat.checkSelfPermission(this,
                        Manifest.permission.CALL_PHONE)
                        != PackageManager.PERMISSION_GRANTED) {

                    // Permission was refused before: send the user to the app settings
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                            Manifest.permission.CALL_PHONE)) {

                        // A package URI built from this app's own package name opens its app
                        // details page, where the user can grant the permission by hand.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivity(intent);
                        return;
                    } else
                        ActivityCompat.requestPermissions(this,
                                new String[]{Manifest.permission.CALL_PHONE},
                                MY_PERMISSIONS_REQUEST_CALL_PHONE);
                }else {

                    // ACTION_CALL dials straight away without stopping at the dialer, which is why
                    // this branch is reached only once CALL_PHONE is granted.
                    Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:01055500100"));
                    startActivity(callIntent);
                }
                break;
            case R.id.feedback_btn_commit:
                setFeedback();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The length check guards against an empty results array, which Android can pass when the
        // request is interrupted; in that case nothing happens.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Denied with no rationale to show: the user chose never to be asked again, so the system
        // refuses every later request and only the app settings can grant it.
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE && grantResults.length > 0
                && grantResults[0] != PackageManager.PERMISSION_GRANTED
                && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CALL_PHONE)) {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
            startActivity(intent);
        }
    }

    /**
     * Checks the input, then builds the request from the logged-in user's id and the entered text,
     * and sends it through the app-wide future.
     */
    private void setFeedback() {
        String fbContent = feedbackEtContent.getText().toString();
        // Blank input never reaches the network; the user gets a toast and the cursor goes back to
        // the text field so they can type.
        if (UtilString.isBlank(fbContent)) {

            UtilOuer.toast(FeedbackActivity.this, "请输入反馈内容");
            feedbackEtContent.requestFocus();
        } else {

            FeedbackReq req = new FeedbackReq();
            req.setUserid(XunApplication.mUser.getUserId());
            req.setUser_type("2");
            req.setYjfk_content(fbContent);
            req.setDevice("android");
            // The listener's callbacks drive the UI: onStart opens the waiting dialog, and both
            // onComplete and onException close it.
            AgnettyFuture future = XunApplication.mOuerFuture.setFeedback(req,new OuerFutureListener(FeedbackActivity.this){
                @Override
                public void onStart(AgnettyResult result) {
                    super.onStart(result);

                    setWaitingDialog(true);
                }

                @Override
                public void onComplete(AgnettyResult result) {
                    super.onComplete(result);

                    setWaitingDialog(false);
                    // The result's attachment carries the outcome as a boolean; only true shows
                    // the success toast and closes the screen, while false just closes the dialog
                    // and leaves the form open.
                    boolean state = (boolean) result.getAttach();
                    if (state){
                        UtilOuer.toast(mContext, "反馈成功");
                        FeedbackActivity.this.finish();
                    }
                }

                @Override
                public void onException(AgnettyResult result) {
                    super.onException(result);

                    setWaitingDialog(false);
                    // The exception's own message is shown as the error text.
                    UtilOuer.toast(mContext, result.getException().getMessage());
                }

                @Override
                public void onNetUnavaiable(AgnettyResult result) {
                    super.onNetUnavaiable(result);
                }
            });
            // Hands the future to the base activity through attachDestroyFutures, which ties the
            // pending request to this activity's destruction.
            attachDestroyFutures(future);
        }
    }
}
