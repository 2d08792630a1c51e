/*
 * Base fragment that requests the content, toolbar and system-bar options, hands the toolbar setup
 * hook to an abstract initTop, and joins the options menu during init.
 */
package com.android.agm.lib.ui.base.defaults.fragment;

import android.os.Bundle;

import com.android.agm.lib.ui.base.BaseUIFragment;

public abstract class BaseTopFragment extends BaseUIFragment {
    @Override
    protected long initOptions() {
        return OPTION_CONTENT | OPTION_TOOLBAR | OPTION_SYSTEM_BAR;
    }

    @Override
    protected void initAppToobar() {
        initTop();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The superclass init runs before the menu flag is set.
        super.init(savedInstanceState);
        // The fragment joins the options menu.
        setHasOptionsMenu(true);
    }

    /**
     * Subclasses build their top bar here; initAppToobar calls it.
     */
    protected abstract void initTop();
}
