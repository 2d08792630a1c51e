/*
 * Requests navigation tabs and system bar but not OPTION_CONTENT; initLayout is sealed empty,
 * initNavTabs calls initNavs, and the sealed initViews only calls initReciver.
 */
package com.android.agm.lib.ui.base.defaults.activity;

import com.android.agm.lib.ui.base.BaseUIActivity;

public abstract class BaseNavActivity extends BaseUIActivity {
    @Override
    protected long initOptions() {
        return OPTION_NAV_TABS | OPTION_SYSTEM_BAR;
    }

    @Override
    protected final void initLayout() {
    }

    @Override
    protected void initNavTabs() {
        initNavs();
    }

    @Override
    protected final void initViews() {
        initReciver();
    }

    protected abstract void initNavs();
    protected abstract void initReciver();
}
