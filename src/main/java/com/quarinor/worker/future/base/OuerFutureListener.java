/*
 * Future listener that keeps the given context in the inherited mContext field. When no network is
 * reported, it runs the base handling first and then shows the network-unavailable toast using
 * that context.
 */
package com.quarinor.worker.future.base;

import android.content.Context;

import com.android.agm.lib.base.future.core.AgnettyFutureListener;
import com.android.agm.lib.base.future.core.AgnettyResult;
import com.quarinor.worker.R;
import com.quarinor.worker.utils.UtilOuer;

/**
 * 网络处理事件监听器
 */
public class OuerFutureListener extends AgnettyFutureListener {

    public OuerFutureListener(Context context) {
        super();
        mContext = context;
    }

    @Override
    public void onNetUnavaiable(AgnettyResult result) {
        super.onNetUnavaiable(result);
        UtilOuer.toast(mContext, R.string.res_string_network_unavaiable);
    }
}
