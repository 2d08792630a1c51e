/*
 * Thin subclass of MenuBase that only passes its Context to the superclass constructor.
 */
package com.android.agm.lib.ui.base;

import android.content.Context;
import android.support.annotation.NonNull;

public class MenuProvider extends MenuBase {

    public MenuProvider(@NonNull Context ctx) {
        super(ctx);
    }
}
