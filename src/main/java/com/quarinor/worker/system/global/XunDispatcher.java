/*
 * Static helpers for moving between screens and for in-app broadcasts. Each go method builds an
 * explicit Intent for one activity, writes any extras under fixed string keys that the target must
 * read with the same names, and starts it from the caller. The send methods post Intents through
 * the process-local LocalBroadcastManager, so only receivers registered with that manager for the
 * same action string get them. No state is kept between calls.
 */
package com.quarinor.worker.system.global;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.LocalBroadcastManager;

import com.quarinor.worker.ui.activity.AboutActivity;
import com.quarinor.worker.ui.activity.AddAddressActivity;
import com.quarinor.worker.ui.activity.AddressListActivity;
import com.quarinor.worker.ui.activity.FeedbackActivity;
import com.quarinor.worker.ui.activity.FindPwdActivity;
import com.quarinor.worker.ui.activity.LoginActivity;
import com.quarinor.worker.ui.activity.MainActivity;
import com.quarinor.worker.ui.activity.ModifyPwdActivity;
import com.quarinor.worker.ui.activity.MyOwnerActivity;
import com.quarinor.worker.ui.activity.NoticeActivity;
import com.quarinor.worker.ui.activity.OrderDetailsActivity;
import com.quarinor.worker.ui.activity.OrderDetailsActivity1;
import com.quarinor.worker.ui.activity.OrderManagerActivity;
import com.quarinor.worker.ui.activity.OrderProblemActivity;
import com.quarinor.worker.ui.activity.PayStandardActivity;
import com.quarinor.worker.ui.activity.ProblemLogActivity;
import com.quarinor.worker.ui.activity.ServiceCenterActivity;
import com.quarinor.worker.ui.activity.SettingActivity;
import com.quarinor.worker.ui.activity.ShareActivity;
import com.quarinor.worker.ui.activity.UserCodeActivity;

/**
 * 界面跳转和应用内广播。广播经 LocalBroadcastManager 异步送达（与 registerAction 同一通道）。
 */
public class XunDispatcher {

    /**
     * Every action string starts with this prefix, so a receiver must register the full string;
     * for example, LOGINED_ACTION is the prefix followed by "LOGINED_ACTION".
     */
    private static final String ACTION_PREFIX = "com.quarinor.worker.BROADCAST_ACTION.";
    private static final String LOGINED_ACTION = ACTION_PREFIX + "LOGINED_ACTION";
    private static final String EXITLOGIN_ACTION = ACTION_PREFIX + "EXITLOGIN_ACTION";
    private static final String OFFLINE_ACTION = ACTION_PREFIX + "OFFLINE_ACTION";
    private static final String SUBMIT_ORDER_ACTION = ACTION_PREFIX + "SUBMIT_ORDER_ACTION";
    private static final String CANCEL_ORDER_ACTION = ACTION_PREFIX + "CANCEL_ORDER_ACTION";
    private static final String COMPLETE_ORDER_ACTION = ACTION_PREFIX + "COMPLETE_ORDER_ACTION";

    /**
     * 主界面。已在栈中时关掉其上的界面并重建它
     */
    public static void goMainActivity(Activity act) {
        Intent intent = new Intent(act, MainActivity.class);
        // With this flag, an existing MainActivity in the task has every activity above it
        // finished instead of a second copy being pushed on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        act.startActivity(intent);
    }

    /**
     * 登录界面
     *
     * @param isLogin true 时隐藏返回按钮，连按两次返回键退出应用
     */
    public static void goLoginActivity(Activity act, boolean isLogin) {
        Intent intent = new Intent(act, LoginActivity.class);
        // The login screen reads this boolean under the key "isLogin"; both sides must use the
        // same key string.
        intent.putExtra("isLogin", isLogin);
        act.startActivity(intent);
    }

    public static void goFindPwdActivity(Activity act) {
        start(act, FindPwdActivity.class);
    }

    /**
     * 修改密码界面
     *
     * @param isShow true 时隐藏“跳过”
     */
    public static void goModifyPwdActivity(Activity act, boolean isShow) {
        Intent intent = new Intent(act, ModifyPwdActivity.class);
        // The extra key "isShow" must match what ModifyPwdActivity reads.
        intent.putExtra("isShow", isShow);
        act.startActivity(intent);
    }

    /**
     * 订单详情
     *
     * @param orderId    订单编号
     * @param orderState 订单状态
     * @param index      订单在列表中的位置，-1 表示不在列表中
     */
    public static void goOrderDetailsActivity(Context ctx, String orderId, String orderState, int index) {
        Intent intent = new Intent(ctx, OrderDetailsActivity.class);
        putOrderExtras(intent, orderId, orderState, index);
        // Starting an activity from a non-Activity context, such as a service or the application,
        // throws unless NEW_TASK is set, so the flag is added only in that case. From an Activity,
        // the detail screen joins the caller's task.
        if (!(ctx instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ctx.startActivity(intent);
    }

    /**
     * 订单详情（订单管理列表用），参数同 {@link #goOrderDetailsActivity}
     */
    public static void goOrderDetailsActivity1(Activity act, String orderId, String orderState, int index) {
        // Carries the same three extras as goOrderDetailsActivity but accepts only an Activity, so
        // no NEW_TASK handling is needed.
        Intent intent = new Intent(act, OrderDetailsActivity1.class);
        putOrderExtras(intent, orderId, orderState, index);
        act.startActivity(intent);
    }

    public static void goOrderManagerActivity(Activity act) {
        start(act, OrderManagerActivity.class);
    }

    public static void goMyOwnerActivity(Activity act) {
        start(act, MyOwnerActivity.class);
    }

    public static void goServiceCenterActivity(Activity act) {
        start(act, ServiceCenterActivity.class);
    }

    public static void goSettingActivity(Activity act) {
        start(act, SettingActivity.class);
    }

    public static void goNoticeActivity(Activity act) {
        start(act, NoticeActivity.class);
    }

    public static void goProblemLogActivity(Activity act) {
        start(act, ProblemLogActivity.class);
    }

    public static void goOrderProblemActivity(Activity act) {
        start(act, OrderProblemActivity.class);
    }

    public static void goFeedbackActivity(Activity act) {
        start(act, FeedbackActivity.class);
    }

    public static void goUserCodeActivity(Activity act) {
        start(act, UserCodeActivity.class);
    }

    public static void goPayStandardActivity(Activity act) {
        start(act, PayStandardActivity.class);
    }

    public static void goShareActivity(Activity act) {
        start(act, ShareActivity.class);
    }

    public static void goAboutActivity(Activity act) {
        start(act, AboutActivity.class);
    }

    public static void goAddressListActivity(Activity act) {
        start(act, AddressListActivity.class);
    }

    public static void goAddAddressActivity(Activity act) {
        start(act, AddAddressActivity.class);
    }

    /**
     * 用浏览器打开网址
     */
    public static void startOpenBrower(Activity act, String url) {
        // If no installed app handles the parsed URI, startActivity throws
        // ActivityNotFoundException to the caller; nothing here catches it.
        act.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * 已登录（XunApplication.mUser 已设置）
     */
    public static void sendLoginedBroadcast(Context ctx) {
        send(ctx, new Intent(LOGINED_ACTION));
    }

    /**
     * 已退出登录
     */
    public static void sendExitLoginedBroadcast(Context ctx) {
        send(ctx, new Intent(EXITLOGIN_ACTION));
    }

    /**
     * 已下线。接收方读取保存的在线状态，广播异步送达，发送后再更新也来得及
     */
    public static void sendOfflineBroadcast(Context ctx) {
        send(ctx, new Intent(OFFLINE_ACTION));
    }

    /**
     * 抢单成功
     *
     * @param index 订单在抢单列表中的位置，-1 表示不在列表中
     */
    public static void sendSubmitOrderBroadcast(Context ctx, int index) {
        Intent intent = new Intent(SUBMIT_ORDER_ACTION);
        // The position is stored as an int under "index", and -1 is passed through unchanged, so
        // each receiver decides itself what to do with it.
        intent.putExtra("index", index);
        send(ctx, intent);
    }

    /**
     * 订单已取消
     *
     * @param index 订单在列表中的位置
     */
    public static void sendCancelOrderBroadcast(Context ctx, int index) {
        Intent intent = new Intent(CANCEL_ORDER_ACTION);
        intent.putExtra("index", index);
        send(ctx, intent);
    }

    /**
     * 订单已完成
     */
    public static void sendCompleteBroadcast(Context ctx) {
        send(ctx, new Intent(COMPLETE_ORDER_ACTION));
    }

    /**
     * Shared path for screens that take no extras: an explicit Intent for cls, started from act so
     * the new screen joins act's task.
     */
    private static void start(Activity act, Class<? extends Activity> cls) {
        act.startActivity(new Intent(act, cls));
    }

    /**
     * Both order-detail launches go through this one helper, so their keys stay identical. The
     * index is written as an int and must be read back with getIntExtra.
     */
    private static void putOrderExtras(Intent intent, String orderId, String orderState, int index) {
        intent.putExtra("orderId", orderId);
        intent.putExtra("orderState", orderState);
        intent.putExtra("index", index);
    }

    /**
     * LocalBroadcastManager.getInstance returns one manager per process whatever Context is
     * passed, so senders and receivers share it. These broadcasts never leave the process.
     */
    private static void send(Context ctx, Intent intent) {
        LocalBroadcastManager.getInstance(ctx).sendBroadcast(intent);
    }
}
