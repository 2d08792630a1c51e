/*
 * Shows the user's orders of list type "3" in a paged pull-to-refresh list. Loading follows the
 * same steps as OrderFragment: page 1 is loaded in initViews, pull-down reloads page 1, and
 * pull-up asks for the next page. The size of each page decides whether pull-up stays on. Only the
 * completed-order broadcast is handled, and it reloads from page 1.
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

public class OrderFragment1 extends BaseFullFragment {
	@Bind(R.id.order_list_view)
	PullToRefreshListView mListView;

	@Bind(R.id.tv_empty)
	TextView tvEmpty;

	@Bind(R.id.order_ll_empty)
	LinearLayout orderLlEmpty;// 为空时
	private List<OrderInfo> list;

	private OrderAdapter2 mAdapter;

	/**
	 * The 1-based page to request. A page shorter than pageSize (10) marks the end of the list.
	 */
	private int pageNo = 1;
	private int pageSize = 10;

	@Override
	protected void initLayout() {
		setContentView(R.layout.fragment_order);

	}

	@Override
	protected void init(Bundle savedInstanceState) {
		super.init(savedInstanceState);

		// Only this action is registered, and onDestroyView unregisters it.
		registerAction("com.quarinor.worker.BROADCAST_ACTION.COMPLETE_ORDER_ACTION");
	}

	@Override
	protected void initViews() {
		ButterKnife.bind(this, getView());
		mActivity = getBaseActivity();

		// Starts empty; rows arrive through refreshItem and addItem.
		mAdapter = new OrderAdapter2(mActivity, null, null);
		mListView.getRefreshableView().setAdapter(mAdapter);
		mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ListView> refreshView) {

				pageNo = 1;
				getOrderList(EDirection.REFRESH);
			}

			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase<ListView> refreshView) {

				pageNo++;
				getOrderList(EDirection.LOADMORE);
			}
		});
		// Pulling stays off until onComplete picks a mode from the first page's size.
		mListView.setMode(PullToRefreshBase.Mode.DISABLED);
		setOnRetryListener(new BaseUIFragment.OnRetryListener() {

			@Override
			public void onRetry() {
				getOrderList(EDirection.REFRESH);

			}
		});
		getOrderList(EDirection.REFRESH);
	}

	private void getOrderList(final int direction) {
		// The user id is read from the application on every request rather than kept in a field.
		String userId = XunApplication.mUser.getUserId();
		AgnettyFuture future = XunApplication.mOuerFuture.orderList(userId,
				"3", pageNo, pageSize, new OuerFutureListener(getActivity()) {
					@Override
					public void onStart(AgnettyResult result) {
						super.onStart(result);
						// The waiting dialog appears only for first-page loads.
						if (pageNo == 1) {
							setWaitingDialog(true);
						}

					}

					@Override
					public void onComplete(AgnettyResult result) {
						super.onComplete(result);
						setWaitingDialog(false);

						list = (List<OrderInfo>) result.getAttach();

						if (UtilList.isNotEmpty(list)) {
							orderLlEmpty.setVisibility(View.GONE);
							if (direction == EDirection.REFRESH) {
								// For example, 3 rows on a refresh leave only pull-down enabled,
								// while a full 10 rows also allow pull-up.
								if (UtilList.getCount(list) < pageSize) {
									mListView
											.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
								} else {
									mListView.setMode(PullToRefreshBase.Mode.BOTH);
								}

								mAdapter.refreshItem(list);

							} else {
								// A short pull-up page is still appended, but pull-up is switched
								// off and the user is told there is nothing more.
								if (UtilList.getCount(list) < pageSize) {
									mListView
											.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
									UtilOuer.toast(mActivity, "没有更多数据了!");

								}
								mAdapter.addItem(list);
							}
							mListView.postDelayed(new Runnable() {
								@Override
								public void run() {
									// Unbinding the view sets mListView to null meanwhile.
									if (mListView != null) {
										mListView.onRefreshComplete();
									}
								}
							}, 1000);
						} else {
							// An empty first page clears the adapter and shows the empty layout.
							// An empty later page only ends paging.
							if (pageNo == 1) {
								mAdapter.refreshItem(list);
								orderLlEmpty.setVisibility(View.VISIBLE);

							} else {
								mListView
								.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
								UtilOuer.toast(mActivity, "没有更多数据了!");
							}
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
							// This is the same step back as in onException, so the next pull-up
							// retries this page.
							pageNo--;
						}
					}

				});

		attachDestroyFutures(future);

	}

	
	@Override
	protected void onReceive(Intent intent) {
		super.onReceive(intent);
		// Any other action is ignored; this one reloads the list from page 1.
		if(intent.getAction().equals("com.quarinor.worker.BROADCAST_ACTION.COMPLETE_ORDER_ACTION")){
			pageNo=1;
			getOrderList(EDirection.REFRESH);
		}
	}

	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Unbinding nulls the bound views, which the delayed refresh-complete task checks for.
		ButterKnife.unbind(this);
		unregisterAction("com.quarinor.worker.BROADCAST_ACTION.COMPLETE_ORDER_ACTION");
	}
}
