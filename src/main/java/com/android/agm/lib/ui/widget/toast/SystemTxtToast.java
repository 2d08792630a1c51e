/*
 * Shows a standard platform text toast behind the same guard as the custom variant, so a null
 * context, blank text or a duration below LENGTH_SHORT shows nothing.
 */
package com.android.agm.lib.ui.widget.toast;

import android.content.Context;
import android.widget.Toast;

import com.android.agm.lib.base.utils.UtilString;

public class SystemTxtToast {

    public static void show(Context ctx, String str, int duration) {
        if (ctx == null || UtilString.isBlank(str) || duration < Toast.LENGTH_SHORT) {
            return;
        }
        Toast.makeText(ctx, str, duration).show();
    }
}
