/*
 * Screen for wallet details: a title bar with a back button above a pull-to-refresh list fed by
 * WalletDetailAdapter. initViews binds the views, sets the title and back icon, creates the
 * adapter with null data and attaches it to the list's inner ListView. The back button closes the
 * screen.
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
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.quarinor.worker.R;
import com.quarinor.worker.ui.adapter.WalletDetailAdapter;

public class WalletDetailsActivity extends BaseSystemActivity {
    @Bind(R.id.wallet_detail_ptr_list)
    PullToRefreshListView mPtrList;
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
     * Created in initViews and attached to the list's inner ListView.
     */
    private WalletDetailAdapter mAdapter;
    private Activity mAct;

    @Override
    protected void initSystem() {

    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_wallet_details);
    }

    @Override
    protected void initViews() {
        // initView
        ButterKnife.bind(this);

        //initValue
        mAct = this;
        topTitleText.setText(R.string.page_title_detailed);
        // Replaces the left button's background with the common back icon.
        topTitleLeftBtn.setBackgroundResource(R.drawable.common_back);
        // The adapter starts with null as its data.
        mAdapter = new WalletDetailAdapter(mAct, null);
        // The adapter goes on the inner ListView returned by getRefreshableView, not on the
        // pull-to-refresh wrapper itself.
        mPtrList.getRefreshableView().setAdapter(mAdapter);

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
