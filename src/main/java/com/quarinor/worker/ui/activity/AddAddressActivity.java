/*
 * The add-address screen sets its layout, binds its views, titles itself, and turns the right side
 * of the title bar into a visible reset label. Clicks from the four listened-to views all come to
 * onViewClicked, where the back button finishes the activity. initViews binds views from the
 * content view, so initLayout must run before it.
 */
package com.quarinor.worker.ui.activity;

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

import com.android.agm.lib.ui.base.defaults.activity.BaseSystemActivity;
import com.quarinor.worker.R;

public class AddAddressActivity extends BaseSystemActivity {

    /**
     * These fields are package-private so the generated binder can write each one directly.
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
    @Bind(R.id.address_et_input)
    EditText addressEtInput;
    @Bind(R.id.address_img_location)
    ImageView addressImgLocation;
    @Bind(R.id.address_rl_top)
    RelativeLayout addressRlTop;
    @Bind(R.id.address_btn_add)
    Button addressBtnAdd;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_add_address);
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        topTitleText.setText(R.string.page_title_add_address);
        topTitleLeftBtn.setBackgroundResource(R.drawable.common_back);

        // Visibility is set explicitly so the reset label shows, whatever the layout's default for
        // this view is.
        topTitleTxtRight.setVisibility(View.VISIBLE);
        topTitleTxtRight.setText(R.string.address_text_reset);
    }

    @Override
    protected void initSystem() {

    }

    /**
     * Only these four ids receive click listeners from the binder. Each must also be present in
     * the layout.
     */
    @OnClick({R.id.top_title_left_btn, R.id.top_title_txt_right, R.id.address_img_location, R.id.address_btn_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_title_left_btn:
                // Finishing the activity returns to the screen that started it.
                finish();
                break;
            case R.id.top_title_txt_right:
                break;
            case R.id.address_img_location:
                break;
            case R.id.address_btn_add:
                break;
        }
    }

}
