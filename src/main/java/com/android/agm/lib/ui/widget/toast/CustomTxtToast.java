/*
 * Shows a toast with a custom inflated layout, optionally restyles its text with the given
 * typeface, and anchors it at the bottom of the screen with an offset derived from 70 dp.
 */
package com.android.agm.lib.ui.widget.toast;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.android.agm.lib.base.utils.UtilDevice;
import com.android.agm.lib.base.utils.UtilString;
import com.android.agm.lib.ui.R;

public class CustomTxtToast {

    public static void show(Context ctx, String str, int duration, Typeface typeface) {
        // Invalid input returns silently: a null context, blank text, or a duration below
        // LENGTH_SHORT (0). LENGTH_LONG is 1, so any non-negative duration gets through.
        if (ctx == null || UtilString.isBlank(str) || duration < Toast.LENGTH_SHORT) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(ctx);
        // Inflating with a null parent means the root's layout_ attributes get no container to
        // apply to.
        View layout = inflater.inflate(R.layout.res_layout_toast, null);
        TextView tvToast = (TextView) layout.findViewById(R.id.toast_id_tip);
        // A null typeface keeps whatever font the layout defines.
        if (typeface != null) {
            tvToast.setTypeface(typeface);
        }
        tvToast.setText(str);
        Toast toast = new Toast(ctx);
        // The vertical offset is UtilDevice.dip2px(ctx, 70), measured up from the bottom gravity.
        toast.setGravity(Gravity.BOTTOM, 0, UtilDevice.dip2px(ctx, 70));
        toast.setDuration(duration);
        toast.setView(layout);
        toast.show();
    }
}
