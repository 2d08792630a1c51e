/*
 * Shows the activity_problem_log screen, sets its title bar text, and makes the title bar's left
 * button close the activity.
 */
package com.quarinor.worker.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.agm.lib.ui.base.defaults.activity.BaseSystemActivity;
import com.quarinor.worker.R;

public class ProblemLogActivity extends BaseSystemActivity {


    /**
     * Package-private so the binder in this package can assign and clear it.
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
        setContentView(R.layout.activity_problem_log);
    }

    @Override
    protected void initViews() {

        // Runs after initLayout has set the layout, because the binder finds views there and
        // throws on a missing id. The title and listener lines below depend on the fields it
        // fills.
        ButterKnife.bind(this);
        topTitleText.setText("常见问题");
        topTitleLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProblemLogActivity.this.finish();
            }
        });
    }
}
