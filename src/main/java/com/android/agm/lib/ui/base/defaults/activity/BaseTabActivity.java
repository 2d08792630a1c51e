/*
 * Replaces BaseTopActivity's content flag with OPTION_APP_TABS and seals initViews and initLayout
 * empty. Subclasses implement the inherited initTop as well as initTabs.
 */
package com.android.agm.lib.ui.base.defaults.activity;

public abstract class BaseTabActivity extends BaseTopActivity {

    @Override
    protected void initAppTabs() {
        initTabs();
    }

    @Override
    protected long initOptions() {
        return OPTION_APP_TABS | OPTION_TOOLBAR | OPTION_SYSTEM_BAR;
    }

    @Override
    protected final void initViews() {
    }

    protected abstract void initTabs();

    @Override
    protected final void initLayout() {
    }
}
