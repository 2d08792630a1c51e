/*
 * Base fragment whose option mask is only OPTION_CONTENT, without the toolbar or system-bar flags
 * that sibling bases add.
 */
package com.android.agm.lib.ui.base.defaults.fragment;

import com.android.agm.lib.ui.base.BaseUIFragment;

public abstract class BaseFullFragment extends BaseUIFragment {
    @Override
    protected long initOptions() {
        return OPTION_CONTENT;
    }
}
