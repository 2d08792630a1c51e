/*
 * Shows the activity_order_problem screen, sets its title bar text after binding, and closes it
 * from the title bar's left button.
 */
package com.quarinor.worker.ui.activity;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.agm.lib.ui.base.defaults.activity.BaseSystemActivity;
import com.quarinor.worker.R;

public class OrderProblemActivity extends BaseSystemActivity {


    /**
     * Package-private so the binder in this package can assign it directly; ButterKnife.bind fills
     * it and unbind nulls it.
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

    @Override
    protected void initSystem() {

    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_order_problem);
    }

    @Override
    protected void initViews() {
        // Needs the layout from initLayout already in place, because binding looks the views up
        // there and throws on a missing id.
        ButterKnife.bind(this);
        topTitleText.setText("问题记录");

    }

    @OnClick(R.id.top_title_left_btn)
    public void onViewClicked() {
        finish();
    }
}
