package com.android.agm.lib.ui.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.android.agm.lib.base.future.core.AgnettyFuture;
import com.android.agm.lib.ui.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>所有Fragment的基类。</p>
 * <p>onCreateView calls init(Bundle), reads initOptions(), calls initAppToobar() when the
 * toolbar bit is set, then initLayout(), which sets the view with setContentView(int).
 * initViews() runs in onActivityCreated, when getView() already returns that view; it runs again
 * each time the view is recreated (e.g. a ViewPager page coming back).</p>
 * <p>With the content bit set the view is a content root (R.id.base_id_content_root) holding the
 * inflated layout.</p>
 */
public abstract class BaseUIFragment extends Fragment {

    /** bit 0: 状态栏, drawn by the activity; a fragment ignores it */
    protected static final long OPTION_SYSTEM_BAR = 1L;
    /** bit 5: 工具条 -> initAppToobar() */
    protected static final long OPTION_TOOLBAR = 1L << 5;
    /** bit 16: 内容区域 (base_id_content_root) */
    protected static final long OPTION_CONTENT = 1L << 16;

    protected BaseUIActivity mActivity;

    /**
     * Set only while onCreateView runs, for setContentView(int).
     */
    private LayoutInflater mInflater;
    private ViewGroup mContainer;
    private FrameLayout mContentRoot;
    private View mContentView;
    private final List<AgnettyFuture> mDestroyFutures = new ArrayList<AgnettyFuture>();

    /**
     * The receiver registered on LocalBroadcastManager for each action delivered to onReceive.
     */
    private final Map<String, BroadcastReceiver> mReceivers = new HashMap<String, BroadcastReceiver>();

    public interface OnRetryListener {
        void onRetry();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getBaseActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        init(savedInstanceState);
        mInflater = inflater;
        mContainer = container;
        mContentView = null;
        mContentRoot = null;
        long options = initOptions();
        if ((options & OPTION_CONTENT) != 0) {
            mContentRoot = new FrameLayout(inflater.getContext());
            mContentRoot.setId(R.id.base_id_content_root);
            mContentRoot.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if ((options & OPTION_TOOLBAR) != 0) {
            initAppToobar();
        }
        initLayout();
        mInflater = null;
        mContainer = null;
        return mContentRoot != null ? mContentRoot : mContentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    /**
     * 选项位 (see BaseUIActivity). The default sets no bit: the layout is the view itself.
     */
    protected long initOptions() {
        return 0L;
    }

    protected void initAppToobar() {
    }

    /**
     * Called from onCreateView, each time the fragment's view is created (before initLayout()).
     */
    protected void init(Bundle savedInstanceState) {
    }

    protected abstract void initLayout();

    protected abstract void initViews();

    /**
     * Only valid inside initLayout(). With the content bit set the layout goes into the content
     * root, otherwise it becomes the fragment's view.
     */
    public void setContentView(int layoutResID) {
        if (mContentRoot != null) {
            mContentRoot.removeAllViews();
            mContentView = mInflater.inflate(layoutResID, mContentRoot, false);
            mContentRoot.addView(mContentView);
        } else {
            mContentView = mInflater.inflate(layoutResID, mContainer, false);
        }
    }

    public BaseUIActivity getBaseActivity() {
        return (BaseUIActivity) getActivity();
    }

    /**
     * Uses the activity's waiting dialog; does nothing once the fragment is detached.
     */
    public void setWaitingDialog(boolean show) {
        BaseUIActivity activity = getBaseActivity();
        if (activity != null) {
            activity.setWaitingDialog(show);
        }
    }

    /** Does nothing: nothing shows a retry state. */
    public void setOnRetryListener(OnRetryListener listener) {
    }

    /**
     * The futures are cancelled when the view is destroyed and when the fragment is.
     */
    public void attachDestroyFutures(AgnettyFuture... futures) {
        for (AgnettyFuture future : futures) {
            mDestroyFutures.add(future);
        }
    }

    private void cancelFutures() {
        for (AgnettyFuture future : mDestroyFutures) {
            future.cancel();
        }
        mDestroyFutures.clear();
    }

    /**
     * Delivers broadcasts with this action (sent through LocalBroadcastManager) to onReceive
     * while the fragment has a view.
     */
    public void registerAction(String action) {
        if (!mReceivers.containsKey(action)) {
            BroadcastReceiver receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Views are unbound with the view; a broadcast arriving while there is none is
                    // dropped (initViews loads again when the view comes back).
                    if (getView() != null) {
                        BaseUIFragment.this.onReceive(intent);
                    }
                }
            };
            mReceivers.put(action, receiver);
            LocalBroadcastManager.getInstance(getActivity())
                    .registerReceiver(receiver, new IntentFilter(action));
        }
    }

    /**
     * Stops delivering the action. Calling it for an action not registered, or after onDestroy,
     * does nothing.
     */
    public void unregisterAction(String action) {
        BroadcastReceiver receiver = mReceivers.remove(action);
        if (receiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
        }
    }

    /**
     * Receives the registered actions on the main thread.
     */
    protected void onReceive(Intent intent) {
    }

    @Override
    public void onDestroyView() {
        cancelFutures();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        cancelFutures();
        for (BroadcastReceiver receiver : mReceivers.values()) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
        }
        mReceivers.clear();
        super.onDestroy();
    }
}
