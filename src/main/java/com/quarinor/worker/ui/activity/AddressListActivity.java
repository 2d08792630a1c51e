/*
 * The address list screen sets its layout, binds its views, titles itself, and handles two taps.
 * The back button finishes the activity, and the add-new button hands off to
 * XunDispatcher.goAddAddressActivity. The activity keeps a reference to itself to use as the
 * context in that handoff.
 */
package com.quarinor.worker.ui.activity;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.agm.lib.ui.base.defaults.activity.BaseSystemActivity;
import com.quarinor.worker.R;
import com.quarinor.worker.system.global.XunDispatcher;

public class AddressListActivity extends BaseSystemActivity {

    /**
     * Set to this in initViews, before any click can arrive, and passed to the dispatcher from the
     * click handler.
     */
    private Activity mAct;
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
    @Bind(R.id.address_list_view)
    ListView addressListView;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    @Bind(R.id.address_btn_add_new)
    Button addressBtnAddNew;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_address_list);
    }

    @Override
    protected void initViews() {
        // Assigned before binding, so it is ready once the listeners are attached.
        mAct = this;
        ButterKnife.bind(this);
        topTitleText.setText(R.string.page_title_address);
        topTitleLeftBtn.setBackgroundResource(R.drawable.common_back);
    }

    @Override
    protected void initSystem() {

    }

    @OnClick({R.id.top_title_left_btn, R.id.address_btn_add_new})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_title_left_btn:
                finish();
                break;
            case R.id.address_btn_add_new:
                // Uses the stored activity reference, which is this same instance.
                XunDispatcher.goAddAddressActivity(mAct);
                break;
        }
    }
}
