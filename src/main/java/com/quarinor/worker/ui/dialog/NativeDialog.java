/*
 * Builds its whole layout in code: a title row, one clickable row per navigation app, and a cancel
 * row, stacked vertically. A click passes the row's index to navigate. navigate checks that the
 * app is installed, then starts a driving-route Intent aimed only at that app's package. buildUri
 * builds that Intent's URI from the start and end coordinates and the encoded addresses.
 */
package com.quarinor.worker.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarinor.worker.data.bean.base.LocationInfo;
import com.quarinor.worker.utils.UtilOuer;

/**
 * 导航选择dialog. Lists the navigation apps; picking one that is installed starts its route
 * planning from start to end and closes the dialog, picking one that is not installed says so.
 */
public class NativeDialog extends Dialog {

    /**
     * NAMES and PACKAGES are parallel arrays: index i gives the label of row i and the package its
     * Intent targets. buildUri chooses its URI format by the same index, so all three must stay in
     * the same order.
     */
    private static final String[] NAMES = {"百度地图", "高德地图", "腾讯地图"};
    private static final String[] PACKAGES = {"com.baidu.BaiduMap", "com.autonavi.minimap", "com.tencent.map"};

    private Activity mAct;
    private LocationInfo mStart;
    private LocationInfo mEnd;

    public NativeDialog(Activity act, LocationInfo start, LocationInfo end) {
        super(act);
        this.mAct = act;
        this.mStart = start;
        this.mEnd = end;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature throws once content has been added, so it has to come before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(mAct);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(newRow("请选择导航软件", null));
        for (int i = 0; i < NAMES.length; i++) {
            // The anonymous listener needs a final copy of the loop variable, so each app row
            // keeps its own index, 0, 1 or 2.
            final int index = i;
            root.addView(newRow(NAMES[i], new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    navigate(index);
                }
            }));
        }
        root.addView(newRow("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        }));
        setContentView(root);
    }

    private TextView newRow(String text, View.OnClickListener listener) {
        TextView tv = new TextView(mAct);
        // 14 dp converted to pixels for the screen density and truncated, e.g. 14 px at density
        // 1.0 and 42 px at 3.0; the left and right padding is twice that.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14,
                mAct.getResources().getDisplayMetrics());
        tv.setPadding(padding * 2, padding, padding * 2, padding);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setText(text);
        // The title row passes null and so stays unclickable.
        if (listener != null) {
            tv.setOnClickListener(listener);
        }
        return tv;
    }

    private void navigate(int index) {
        String pkg = PACKAGES[index];
        // A missing app leaves the dialog open, so the user can pick another one.
        if (!isInstalled(pkg)) {
            UtilOuer.toast(mAct, NAMES[index] + "未安装");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(buildUri(index)));
        // setPackage limits resolution to the chosen app, so no chooser appears and other apps
        // handling the same scheme cannot take the Intent.
        intent.setPackage(pkg);
        mAct.startActivity(intent);
        // The dialog closes only after startActivity returns; if that call throws, the dialog
        // stays open.
        dismiss();
    }

    private boolean isInstalled(String pkg) {
        try {
            mAct.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Driving route from start to end in the URI form of the chosen app.
     */
    private String buildUri(int index) {
        // Each URI carries the app's own package name as the caller identifier: src,
        // sourceApplication or referer, depending on the format.
        String app = mAct.getPackageName();
        String startName = encodeName(mStart);
        String endName = encodeName(mEnd);
        // Index 0 declares its coordinates as bd09ll through coord_type, and the lat/lng values
        // from LocationInfo are inserted unchanged.
        if (index == 0) {
            return "baidumap://map/direction?origin=latlng:" + mStart.getLat() + "," + mStart.getLng()
                    + "|name:" + startName
                    + "&destination=latlng:" + mEnd.getLat() + "," + mEnd.getLng() + "|name:" + endName
                    + "&coord_type=bd09ll&mode=driving&src=" + app;
        }
        // Index 1 also inserts the raw lat/lng values; nothing here converts between coordinate
        // systems.
        if (index == 1) {
            return "amapuri://route/plan/?sourceApplication=" + app
                    + "&slat=" + mStart.getLat() + "&slon=" + mStart.getLng() + "&sname=" + startName
                    + "&dlat=" + mEnd.getLat() + "&dlon=" + mEnd.getLng() + "&dname=" + endName
                    + "&dev=0&t=0";
        }
        // Any other index, which in practice is 2, uses the third format, where each label comes
        // before its coordinates.
        return "qqmap://map/routeplan?type=drive"
                + "&from=" + startName + "&fromcoord=" + mStart.getLat() + "," + mStart.getLng()
                + "&to=" + endName + "&tocoord=" + mEnd.getLat() + "," + mEnd.getLng()
                + "&referer=" + app;
    }

    /**
     * The point's label for the URI; a point without an address gets an empty label.
     */
    private static String encodeName(LocationInfo info) {
        // Uri.encode percent-escapes the address so that characters such as '&' or '|' cannot
        // break the query, e.g. "A&B" becomes "A%26B".
        return info.getAddress() == null ? "" : Uri.encode(info.getAddress());
    }
}
