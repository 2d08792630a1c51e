/*
 * Base fragment whose option mask combines the content and system-bar flags with a bitwise OR,
 * leaving out the toolbar flag.
 */
package com.android.agm.lib.ui.base.defaults.fragment;

import com.android.agm.lib.ui.base.BaseUIFragment;

public abstract class BaseSystemFragment extends BaseUIFragment {
    @Override
    protected long initOptions() {
        return OPTION_CONTENT | OPTION_SYSTEM_BAR;
    }
}
