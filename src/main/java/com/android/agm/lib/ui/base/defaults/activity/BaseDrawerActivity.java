/*
 * Requests drawer, content, toolbar and system-bar options as one OR-ed long, and routes the
 * initDrawerView hook to the subclass's initDrawer.
 */
package com.android.agm.lib.ui.base.defaults.activity;

import com.android.agm.lib.ui.base.BaseUIActivity;

public abstract class BaseDrawerActivity extends BaseUIActivity {

    @Override
    protected void initDrawerView() {
        initDrawer();
    }

    @Override
    protected long initOptions() {
        return OPTION_DRAWER | OPTION_CONTENT | OPTION_TOOLBAR | OPTION_SYSTEM_BAR;
    }

    protected abstract void initDrawer();
}
