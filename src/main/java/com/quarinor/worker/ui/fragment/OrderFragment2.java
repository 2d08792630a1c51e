/*
 * Shows the worker's orders in a pull-to-refresh list, loaded page by page with the order-list
 * request, type "2" and a page size of 10. pageNo is shared state: pull-down and the cancel-order
 * broadcast reset it to 1, pull-up raises it before loading, and a failed or offline pull-up
 * lowers it again. A refresh replaces the adapter's items and a load-more appends them. The list's
 * pull mode is switched after each page so pull-up stays available only while the last page came
 * back full. The view fields come from the ButterKnife binding made in initViews and cleared in
 * onDestroyView.
 */
package com.quarinor.worker.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.agm.lib.base.future.core.AgnettyFuture;
import com.android.agm.lib.base.future.core.AgnettyResult;
import com.android.agm.lib.base.utils.UtilList;
import com.android.agm.lib.base.utils.UtilLog;
import com.android.agm.lib.ui.base.BaseUIFragment;
import com.android.agm.lib.ui.base.defaults.fragment.BaseFullFragment;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.quarinor.worker.R;
import com.quarinor.worker.data.bean.base.OrderInfo;
import com.quarinor.worker.data.enums.EDirection;
import com.quarinor.worker.future.base.OuerFutureListener;
import com.quarinor.worker.system.global.XunApplication;
import com.quarinor.worker.ui.adapter.OrderAdapter2;
import com.quarinor.worker.utils.UtilOuer;

import java.util.List;

public class OrderFragment2 extends BaseFullFragment {
    @Bind(R.id.order_list_view)
    PullToRefreshListView mListView;
    @Bind(R.id.tv_empty)
    TextView            tvEmpty;
    @Bind(R.id.order_ll_empty)
    LinearLayout        orderLlEmpty;

    private OrderAdapter2 mAdapter;

    private List<OrderInfo> list;
    private int pageNo = 1;
    /**
     * pageSize also marks the end: a page with fewer than 10 orders is taken as the last one.
     */
    private int pageSize = 10;

    @Override
    protected void initLayout() {
        setContentView(R.layout.fragment_order);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The same action is handled in onReceive and unregistered in onDestroyView.
        registerAction("com.quarinor.worker.BROADCAST_ACTION.CANCEL_ORDER_ACTION");
    }

    @Override
    protected void initViews() {
        // Binding must come first, since every view field used below is null until then.
        ButterKnife.bind(this, getView());

        mActivity = getBaseActivity();
        //设置adapter
        mAdapter = new OrderAdapter2(mActivity, null, null);
        //获取实际listview对象
        mListView.getRefreshableView().setAdapter(mAdapter);
        //上拉下拉刷新
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageNo = 1;
                getOrderList(EDirection.REFRESH);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageNo += 1;
                getOrderList(EDirection.LOADMORE);
            }
        });
        //设置刷新方式
        mListView.setMode(PullToRefreshBase.Mode.DISABLED);
        //设置空页面重试
        setOnRetryListener(new BaseUIFragment.OnRetryListener() {
            @Override
            public void onRetry() {
                // Retry does not reset pageNo; it reloads whatever page pageNo points at and
                // replaces the list with it.
                getOrderList(EDirection.REFRESH);
            }
        });
        getOrderList(EDirection.REFRESH);
    }

    // direction: 1 为下拉刷新, 2 为上拉加载更多
    private void getOrderList(final int direction) {

        String userId = XunApplication.mUser.getUserId();
        AgnettyFuture future =  XunApplication.mOuerFuture.orderList(userId, "2", pageNo, pageSize,
                new OuerFutureListener(getActivity()) {

            @Override
            public void onStart(AgnettyResult result) {
                super.onStart(result);
                // Only first-page loads show the waiting dialog; later pages rely on the list's
                // own footer.
                if (pageNo == 1) {
                    setWaitingDialog(true);
                }
            }

            @Override
            public void onComplete(AgnettyResult result) {
                super.onComplete(result);
                setWaitingDialog(false);
                // The result's attachment is used as this page's orders.
                list = (List<OrderInfo>) result.getAttach();
                if (UtilList.isNotEmpty(list)) {
                    orderLlEmpty.setVisibility(View.GONE);
                    if (direction == EDirection.REFRESH) {
                        // Example: a refresh returning 7 orders (fewer than 10) allows only
                        // pull-down; exactly 10 enables BOTH, so pull-up can fetch page 2.
                        if (UtilList.getCount(list) < pageSize) {
                            mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        } else {
                            mListView.setMode(PullToRefreshBase.Mode.BOTH);
                        }
                        mAdapter.refreshItem(list);
                    } else {
                        // A short page on load-more is the end: pull-up is turned off and the user
                        // is told there is no more data.
                        if (UtilList.getCount(list) < pageSize) {
                            mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                            UtilOuer.toast(mActivity, "没有更多数据了!");
                        }
                        mAdapter.addItem(list);
                    }
                    // The refresh header or footer is closed one second later when items arrived
                    // (at once when none did).
                    mListView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Unbinding the view sets mListView to null meanwhile.
                            if (mListView != null) {
                                mListView.onRefreshComplete();
                            }
                        }
                    }, 1000);
                }else {
                    // With no orders, the first page clears the adapter and shows the empty
                    // layout, while a later page only turns pull-up off.
                    if (pageNo == 1) {
                        mAdapter.refreshItem(list);
                        orderLlEmpty.setVisibility(View.VISIBLE);
                    } else {
                        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        UtilOuer.toast(mActivity, "没有更多数据了!");
                    }
                    // Here the header or footer closes at once, without the one-second delay.
                    mListView.onRefreshComplete();
                }
            }

            @Override
            public void onException(AgnettyResult result) {
                super.onException(result);
                setWaitingDialog(false);
                UtilLog.e(result.getException().getMessage());
                // A failed pull-up asks for the same page again next time.
                mListView.onRefreshComplete();
                if (direction == EDirection.LOADMORE) {
                    pageNo--;
                }
            }

            @Override
            public void onNetUnavaiable(AgnettyResult result) {
                super.onNetUnavaiable(result);
                mListView.onRefreshComplete();
                if (direction == EDirection.LOADMORE) {
                    pageNo--;
                }
            }
        });
        attachDestroyFutures(future);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the view fields are null, which the delayed runnable above checks for.
        ButterKnife.unbind(this);
        unregisterAction("com.quarinor.worker.BROADCAST_ACTION.CANCEL_ORDER_ACTION");
    }

    @Override
    protected void onReceive(Intent intent) {
        super.onReceive(intent);
        switch (intent.getAction()) {
            case "com.quarinor.worker.BROADCAST_ACTION.CANCEL_ORDER_ACTION":
                // A cancelled order reloads the list from page 1, so the refresh replaces every
                // shown item.
                pageNo = 1;
                getOrderList(EDirection.REFRESH);
                break;
        }
    }
}
