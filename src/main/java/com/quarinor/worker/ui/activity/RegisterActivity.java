/*
 * Screen with no bound views: initViews sets the activity_register layout, while initSystem and
 * initLayout do nothing.
 */
package com.quarinor.worker.ui.activity;

import com.android.agm.lib.ui.base.defaults.activity.BaseSystemActivity;
import com.quarinor.worker.R;

public class RegisterActivity extends BaseSystemActivity {

    @Override
    protected void initSystem() {

    }

    @Override
    protected void initLayout() {

    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_register);

    }
}
