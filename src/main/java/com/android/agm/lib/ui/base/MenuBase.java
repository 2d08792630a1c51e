package com.android.agm.lib.ui.base;

import android.content.Context;
import android.support.annotation.NonNull;

/**
 * Base of MenuAction and MenuProvider. It only keeps the context it is given.
 */
public class MenuBase {

    protected Context mContext;

    public MenuBase(@NonNull Context ctx) {
        mContext = ctx;
    }
}
