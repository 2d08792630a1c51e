/*
 * Stand-in for the Umeng social share SDK (com.umeng.socialize.utils): dialog helpers.
 * Our own code written from the app's calls.
 */
package com.umeng.socialize.utils;

import android.app.Dialog;

public class SocializeUtils {
    /**
     * Shows the dialog unless it is null.
     */
    public static void safeShowDialog(Dialog dialog) {
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Dismisses the dialog when it is there and showing.
     */
    public static void safeCloseDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
