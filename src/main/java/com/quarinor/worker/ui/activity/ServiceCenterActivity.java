/*
 * Shows the service center screen: a title bar whose back button closes it, and four rows that
 * each open another screen through the dispatcher. initLayout sets the content view, and initViews
 * binds the fields with ButterKnife, which looks the views up in that content, so the layout must
 * be in place first. All clicks reach the single onViewClicked, which branches on the view id.
 */
package com.quarinor.worker.ui.activity;

import android.app.Activity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.agm.lib.ui.base.defaults.activity.BaseSystemActivity;
import com.quarinor.worker.R;
import com.quarinor.worker.system.global.XunDispatcher;

public class ServiceCenterActivity extends BaseSystemActivity {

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
    @Bind(R.id.service_img_common)
    ImageView serviceImgCommon;
    @Bind(R.id.service_rl_common)
    RelativeLayout serviceRlCommon;
    @Bind(R.id.service_img_order)
    ImageView serviceImgOrder;
    @Bind(R.id.service_rl_order)
    RelativeLayout serviceRlOrder;
    @Bind(R.id.service_img_feedback)
    ImageView serviceImgFeedback;
    @Bind(R.id.service_rl_feedback)
    RelativeLayout serviceRlFeedback;
    @Bind(R.id.service_img_record)
    ImageView serviceImgRecord;
    @Bind(R.id.service_rl_record)
    RelativeLayout serviceRlRecord;
    private Activity mAct;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_service_center);
    }

    @Override
    protected void initViews() {
        // Fields are null until this binding runs, so it must come before topTitleText is used
        // below.
        ButterKnife.bind(this);
        // Kept as the context passed to dispatcher calls from the click handler.
        mAct = this;
        topTitleText.setText(R.string.common_text_service_center);
    }

    @Override
    protected void initSystem() {

    }

    /**
     * Called by the listeners set in bind, and the clicked view's id picks the action. An id
     * outside these cases does nothing.
     */
    @OnClick({R.id.top_title_left_btn, R.id.service_rl_common, R.id.service_rl_order, R.id.service_rl_feedback, R.id.service_rl_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_title_left_btn:
                // The back button closes only this screen. The rows instead start other screens on
                // top of it.
                finish();
                break;
            case R.id.service_rl_common:
                XunDispatcher.goProblemLogActivity(mAct);
                break;
            case R.id.service_rl_order:
                XunDispatcher.goOrderProblemActivity(mAct);
                break;
            case R.id.service_rl_feedback:
                XunDispatcher.goFeedbackActivity(mAct);

                break;
            case R.id.service_rl_record:
                XunDispatcher.goOrderProblemActivity(mAct);
                break;
        }
    }



}
