/*
 * Static helpers shared across screens: short toasts, choosing a failure message from a framework
 * result, checking and opening the system location settings, and reading the app version and
 * current locale. No state is kept; each call reads only the Context or default Locale it uses.
 */
package com.quarinor.worker.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.provider.Settings;
import android.widget.Toast;

import com.android.agm.lib.base.future.core.AgnettyResult;
import com.android.agm.lib.ui.widget.toast.SystemTxtToast;
import com.quarinor.worker.future.base.OuerException;

import java.util.Locale;

/**
 * 应用工具类
 */
public class UtilOuer {

    /**
     * 短时提示，内容为空时不提示
     */
    public static void toast(Context ctx, String msg) {
        SystemTxtToast.show(ctx, msg, Toast.LENGTH_SHORT);
    }

    public static void toast(Context ctx, int resId) {
        // A null Context is skipped, since getString needs one.
        if (ctx != null) {
            toast(ctx, ctx.getString(resId));
        }
    }

    /**
     * 提示失败原因：服务器返回的错误信息原样提示，其它异常提示 resId 的文字
     */
    public static void showExceptionToast(Context ctx, AgnettyResult result, int resId) {
        // A null result gives a null exception, which fails the instanceof test, so the resId text
        // is shown. An OuerException with a null message falls back to resId the same way.
        Exception ex = result == null ? null : result.getException();
        if (ex instanceof OuerException && ex.getMessage() != null) {
            toast(ctx, ex.getMessage());
        } else {
            toast(ctx, resId);
        }
    }

    /**
     * 定位服务（GPS 或网络定位）是否打开
     */
    public static boolean isOpen(Context ctx) {
        LocationManager lm = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);
        // Returns true if either provider is enabled, e.g. network location alone with GPS off.
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * 打开系统的定位设置界面
     */
    public static void openGPS(Context ctx) {
        // No NEW_TASK flag is added, so ctx should be an Activity; other contexts make
        // startActivity throw.
        ctx.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    /**
     * 应用版本名称，取不到时返回空串
     */
    public static String getVersionName(Context ctx) {
        try {
            return ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 当前语言，如 zh-CN（请求头 Accept-Language 用）
     */
    public static String getLocale() {
        Locale locale = Locale.getDefault();
        String country = locale.getCountry();
        // A locale with no country, such as language "en" and country "", gives just "en";
        // language "zh" with country "CN" gives "zh-CN".
        return country.isEmpty() ? locale.getLanguage() : locale.getLanguage() + "-" + country;
    }
}
