/*
 * Screen that shows the user code layout, with a title bar whose text comes from a string resource
 * and whose left button closes the screen. initViews depends on the layout from initLayout already
 * being set, because ButterKnife looks up the title bar ids in it.
 */
package com.quarinor.worker.ui.activity;

import android.app.Activity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.agm.lib.ui.base.defaults.activity.BaseSystemActivity;
import com.quarinor.worker.R;

public class UserCodeActivity extends BaseSystemActivity {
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
     * The activity itself, set in initViews.
     */
    private Activity mAct;

    /**
     * Required by the base class; this screen does nothing here.
     */
    @Override
    protected void initSystem() {

    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_user_code);
    }

    @Override
    protected void initViews() {
        // initView
        ButterKnife.bind(this);

        //initValue
        mAct = this;
        // The title comes from a string resource; the right-side title bar views are bound but
        // left untouched.
        topTitleText.setText(R.string.setting_text_user_code);
        /**
         * 返回键
         */
        topTitleLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }

}
