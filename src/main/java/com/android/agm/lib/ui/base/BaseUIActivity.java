package com.android.agm.lib.ui.base;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.agm.lib.base.future.core.AgnettyFuture;
import com.android.agm.lib.ui.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>所有界面的基类。</p>
 * <p>onCreate reads initOptions() and calls, in this order: the structure hooks whose bits are set
 * (system bar, toolbar, app tabs, nav tabs, drawer), then initLayout(), then initViews(). So the
 * content is set inside super.onCreate and views can be bound right after it.</p>
 * <p>With the content bit set, the base builds its own frame: a content root
 * (R.id.base_id_content_root) that setContentView(int) inflates into and that addFragment
 * replaces, and an empty text above it.</p>
 */
public abstract class BaseUIActivity extends AppCompatActivity implements View.OnClickListener {

    /** bit 0: 状态栏 -> initSystemBar() */
    protected static final long OPTION_SYSTEM_BAR = 1L;
    /** bit 5: 工具条 -> initAppToobar() */
    protected static final long OPTION_TOOLBAR = 1L << 5;
    /** bit 7: 标签栏 -> initAppTabs() */
    protected static final long OPTION_APP_TABS = 1L << 7;
    /** bit 16: 内容区域 (base_id_content_root) */
    protected static final long OPTION_CONTENT = 1L << 16;
    /** bit 41: 底部导航 -> initNavTabs() */
    protected static final long OPTION_NAV_TABS = 1L << 41;
    /** bit 48: 侧滑菜单 -> initDrawerView() */
    protected static final long OPTION_DRAWER = 1L << 48;

    /**
     * Null unless the content bit is set. setContentView(int) inflates into it when present.
     */
    private FrameLayout mContentRoot;
    private TextView mEmptyView;
    private ProgressDialog mWaitingDialog;
    private final List<AgnettyFuture> mDestroyFutures = new ArrayList<AgnettyFuture>();

    /**
     * The receiver registered on LocalBroadcastManager for each action delivered to onReceive.
     */
    private final Map<String, BroadcastReceiver> mReceivers = new HashMap<String, BroadcastReceiver>();

    public interface OnRetryListener {
        void onRetry();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        long options = initOptions();
        if ((options & OPTION_CONTENT) != 0) {
            initFrame();
        }
        if ((options & OPTION_SYSTEM_BAR) != 0) {
            initSystemBar();
        }
        if ((options & OPTION_TOOLBAR) != 0) {
            initAppToobar();
        }
        if ((options & OPTION_APP_TABS) != 0) {
            initAppTabs();
        }
        if ((options & OPTION_NAV_TABS) != 0) {
            initNavTabs();
        }
        if ((options & OPTION_DRAWER) != 0) {
            initDrawerView();
        }
        initLayout();
        initViews();
    }

    /**
     * Builds the base frame: the content root fills it, the empty text sits centred above it and
     * starts hidden.
     */
    private void initFrame() {
        FrameLayout frame = new FrameLayout(this);
        mContentRoot = new FrameLayout(this);
        mContentRoot.setId(R.id.base_id_content_root);
        frame.addView(mContentRoot, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        mEmptyView = new TextView(this);
        mEmptyView.setGravity(Gravity.CENTER);
        mEmptyView.setVisibility(View.GONE);
        frame.addView(mEmptyView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        super.setContentView(frame);
    }

    /**
     * 选项位，见类说明。The default sets no bit: no frame, no hooks, plain setContentView.
     */
    protected long initOptions() {
        return 0L;
    }

    protected void initSystemBar() {
    }

    protected void initAppToobar() {
    }

    protected void initAppTabs() {
    }

    protected void initNavTabs() {
    }

    protected void initDrawerView() {
    }

    protected abstract void initLayout();

    protected abstract void initViews();

    /**
     * With the content bit set the layout is inflated into the content root, otherwise it becomes
     * the activity's content as usual.
     */
    @Override
    public void setContentView(int layoutResID) {
        if (mContentRoot != null) {
            mContentRoot.removeAllViews();
            getLayoutInflater().inflate(layoutResID, mContentRoot, true);
        } else {
            super.setContentView(layoutResID);
        }
    }

    /**
     * Does nothing here; subclasses that listen to their own views override it.
     */
    @Override
    public void onClick(View v) {
    }

    /**
     * Shows or hides the modal waiting dialog. Showing is skipped once the activity is finishing.
     */
    public void setWaitingDialog(boolean show) {
        if (show) {
            if (isFinishing()) {
                return;
            }
            if (mWaitingDialog == null) {
                mWaitingDialog = new ProgressDialog(this);
                mWaitingDialog.setMessage("请稍候...");
                mWaitingDialog.setCancelable(false);
                mWaitingDialog.setCanceledOnTouchOutside(false);
            }
            if (!mWaitingDialog.isShowing()) {
                mWaitingDialog.show();
            }
        } else if (mWaitingDialog != null && mWaitingDialog.isShowing()) {
            mWaitingDialog.dismiss();
        }
    }

    /** Does nothing: no screen shows a full-page loading state. */
    public void setLoading(boolean loading) {
    }

    /**
     * Shows the text centred over the content root (the content stays in place beneath it).
     */
    public void setEmptyText(int resId) {
        if (mEmptyView == null) {
            return;
        }
        mEmptyView.setText(resId);
        mEmptyView.setVisibility(View.VISIBLE);
    }

    /** Does nothing: nothing shows a retry state. */
    public void setOnRetryListener(OnRetryListener listener) {
    }

    /**
     * The futures are cancelled in onDestroy, so no late callback reaches a destroyed screen.
     */
    public void attachDestroyFutures(AgnettyFuture... futures) {
        for (AgnettyFuture future : futures) {
            mDestroyFutures.add(future);
        }
    }

    /**
     * Delivers broadcasts with this action (sent through LocalBroadcastManager) to onReceive.
     */
    public void registerAction(String action) {
        if (!mReceivers.containsKey(action)) {
            BroadcastReceiver receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    BaseUIActivity.this.onReceive(intent);
                }
            };
            mReceivers.put(action, receiver);
            LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter(action));
        }
    }

    /**
     * Stops delivering the action. Calling it for an action not registered, or after onDestroy,
     * does nothing.
     */
    public void unregisterAction(String action) {
        BroadcastReceiver receiver = mReceivers.remove(action);
        if (receiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        }
    }

    /**
     * Receives the registered actions on the main thread.
     */
    protected void onReceive(Intent intent) {
    }

    /**
     * The base has no tab bar of its own, so this does nothing.
     */
    public void setAppTabMode(int mode) {
    }

    /**
     * The base has no tab bar of its own, so this does nothing.
     */
    public void setAppTabGravity(int gravity) {
    }

    /**
     * Cancels the attached futures, closes the waiting dialog and stops all broadcasts. Views and
     * subclass fields are left as they are.
     */
    @Override
    protected void onDestroy() {
        for (AgnettyFuture future : mDestroyFutures) {
            future.cancel();
        }
        mDestroyFutures.clear();
        if (mWaitingDialog != null && mWaitingDialog.isShowing()) {
            mWaitingDialog.dismiss();
        }
        for (BroadcastReceiver receiver : mReceivers.values()) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        }
        mReceivers.clear();
        super.onDestroy();
    }
}
