/*
 * Shows the pay standard screen. After binding its views, it sets the title, makes the left button
 * close the activity, and sends a data-dictionary request through XunApplication.mOuerFuture. The
 * request's listener shows a waiting dialog on start and hides it on completion or exception. On
 * completion it also writes the first one or two returned entries into payTvBig and payTvSmall
 * through format strings. The returned future is passed to attachDestroyFutures.
 */
package com.quarinor.worker.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.agm.lib.base.future.core.AgnettyFuture;
import com.android.agm.lib.base.future.core.AgnettyResult;
import com.android.agm.lib.base.utils.UtilList;
import com.android.agm.lib.ui.base.defaults.activity.BaseSystemActivity;
import com.quarinor.worker.R;
import com.quarinor.worker.data.bean.base.PayStandardInfo;
import com.quarinor.worker.future.base.OuerFutureListener;
import com.quarinor.worker.system.global.XunApplication;

import java.util.List;

public class PayStandardActivity extends BaseSystemActivity {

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
    @Bind(R.id.pay_tv_big)
    TextView payTvBig;
    @Bind(R.id.pay_tv_small)
    TextView payTvSmall;

    @Override
    protected void initSystem() {

    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_pay_standard);
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        topTitleText.setText(R.string.pay_standard_text_title);
        topTitleLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PayStandardActivity.this.finish();
            }
        });
        // Called last, after binding, because its completion callback writes into payTvBig and
        // payTvSmall.
        getDataDic();
    }

    private void getDataDic() {
        String dicName = "ffbz";
        AgnettyFuture future = XunApplication.mOuerFuture.getDataDic(dicName, new OuerFutureListener(this) {

            @Override
            public void onStart(AgnettyResult result) {
                super.onStart(result);
                PayStandardActivity.this.setWaitingDialog(true);
            }

            @Override
            public void onComplete(AgnettyResult result) {
                super.onComplete(result);
                PayStandardActivity.this.setWaitingDialog(false);

                List<PayStandardInfo> payList = (List<PayStandardInfo>) result.getAttach();
                // Entry 0 fills the big line and entry 1 the small line; any later entries are
                // ignored. With a one-entry list only payTvBig changes and payTvSmall keeps its
                // layout text. An empty list leaves both views as they were.
                if (UtilList.isNotEmpty(payList)) {
                    // Each value goes into its string resource through String.format, so that
                    // resource needs a format specifier for the value.
                    payTvBig.setText(String.format(getString(R.string.pay_standard_text1), payList.get(0).getValue()));
                    if (payList.size() > 1) {
                        payTvSmall.setText(String.format(getString(R.string.pay_standard_text2), payList.get(1).getValue()));
                    }
                }
            }

            @Override
            public void onException(AgnettyResult result) {
                super.onException(result);
                // Hides the dialog opened in onStart, so a failed request does not leave it on
                // screen.
                PayStandardActivity.this.setWaitingDialog(false);
            }

            @Override
            public void onNetUnavaiable(AgnettyResult result) {
                super.onNetUnavaiable(result);
            }
        });
        attachDestroyFutures(future);
    }
}
