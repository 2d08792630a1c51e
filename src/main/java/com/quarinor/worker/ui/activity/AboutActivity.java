/*
 * The About screen sets its layout, binds its views, titles itself, shows the app version, and
 * routes taps on the back button and contact texts to one handler. initViews calls
 * ButterKnife.bind, which looks views up in the content view, so it relies on initLayout having
 * run first.
 */
package com.quarinor.worker.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.agm.lib.ui.base.defaults.activity.BaseSystemActivity;
import com.quarinor.worker.R;
import com.quarinor.worker.system.global.XunDispatcher;
import com.quarinor.worker.utils.UtilOuer;

public class AboutActivity extends BaseSystemActivity {

    /**
     * These fields are package-private rather than private so the generated binder in the same
     * package can assign them directly.
     */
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
    @Bind(R.id.about_tv_version)
    TextView aboutTvVersion;
    @Bind(R.id.about_tv_tel_phone)
    TextView aboutTvTelPhone;
    @Bind(R.id.about_tv_email)
    TextView aboutTvEmail;
    @Bind(R.id.about_tv_web)
    TextView aboutTvWeb;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_about);
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        topTitleText.setText(R.string.about_text_title);
        topTitleLeftBtn.setBackgroundResource(R.drawable.common_back);
        // The version text comes from UtilOuer.getVersionName, with this activity as the context.
        aboutTvVersion.setText(UtilOuer.getVersionName(this));
    }

    @Override
    protected void initSystem() {

    }

    @OnClick({R.id.top_title_left_btn, R.id.about_tv_tel_phone, R.id.about_tv_email, R.id.about_tv_web})
    public void onViewClicked(View view) {
        // Branches on the id of the tapped view; no other ids reach here because only these four
        // views get this listener.
        switch (view.getId()) {
            case R.id.top_title_left_btn:
                finish();
                break;
            case R.id.about_tv_tel_phone:

                break;
            case R.id.about_tv_email:

                break;
            case R.id.about_tv_web:
                XunDispatcher.startOpenBrower(this, "http://www.vendor.example");
                break;
        }
    }
}
