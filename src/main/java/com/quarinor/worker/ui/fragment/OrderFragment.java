/*
 * Shows the user's orders of list type "1" in a paged pull-to-refresh list, with a cancel action
 * on each row. Loading starts at page 1 in initViews: pull-down reloads page 1, pull-up asks for
 * the next page, and each result decides which pull directions stay enabled. Cancelling asks for
 * confirmation in a CHintDialog and then calls the server. On success it sends a broadcast that
 * this fragment receives itself to drop the row. A completed-order broadcast reloads the list from
 * page 1.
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
import com.quarinor.worker.system.global.XunDispatcher;
import com.quarinor.worker.ui.adapter.OrderAdapter;
import com.quarinor.worker.ui.dialog.CHintDialog;
import com.quarinor.worker.utils.UtilOuer;

import java.util.List;

/**
 * 我的订单
 * 
 * 
 */
public class OrderFragment extends BaseFullFragment {
	@Bind(R.id.order_list_view)
	PullToRefreshListView mListView;

	@Bind(R.id.tv_empty)
	TextView tvEmpty;

	@Bind(R.id.order_ll_empty)
	LinearLayout orderLlEmpty;// 为空时
	/**
	 * The last page received; it is replaced on every load and passed straight to the adapter.
	 */
	private List<OrderInfo> list;

	private OrderAdapter mAdapter;
	private String userId;

	private String orderType;

	/**
	 * The 1-based page to request. Each request sends it with a pageSize of 10, and a page shorter
	 * than pageSize marks the end of the list.
	 */
	private int pageNo = 1;
	private int pageSize = 10;

	/**
	 * Row position of the order being cancelled. It is saved when the user confirms and is sent in
	 * the cancel broadcast once the server agrees.
	 */
	private int index;

	@Override
	protected void initLayout() {
		setContentView(R.layout.fragment_order);

	}

	@Override
	protected void init(Bundle savedInstanceState) {
		super.init(savedInstanceState);
		// Both actions are unregistered again in onDestroyView.
		registerAction("com.quarinor.worker.BROADCAST_ACTION.CANCEL_ORDER_ACTION");
		registerAction("com.quarinor.worker.BROADCAST_ACTION.COMPLETE_ORDER_ACTION");
	}

	@Override
	protected void initViews() {
		ButterKnife.bind(this, getView());
		mActivity = getBaseActivity();
		userId = XunApplication.mUser.getUserId();
		// The adapter starts with no data, and mListener receives each row's cancel click.
		mAdapter = new OrderAdapter(mActivity, null, mListener);
		mListView.getRefreshableView().setAdapter(mAdapter);
		// Pulling stays disabled until the first page arrives and onComplete picks a mode.
		mListView.setMode(PullToRefreshBase.Mode.DISABLED);
		mListView.setTag(false);
		mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ListView> refreshView) {

				// Pull-down always restarts from page 1 and replaces the list.
				pageNo = 1;
				getOrderList(EDirection.REFRESH);
			}

			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase<ListView> refreshView) {

				// pageNo is raised before the request, and the failure handlers step it back.
				pageNo++;
				getOrderList(EDirection.LOADMORE);
			}
		});
		mListView.setMode(PullToRefreshBase.Mode.DISABLED);
		setOnRetryListener(new BaseUIFragment.OnRetryListener() {

			@Override
			public void onRetry() {
				getOrderList(EDirection.REFRESH);

			}
		});
		getOrderList(EDirection.REFRESH);

	}

	/**
	 * REFRESH replaces the adapter contents with the page, LOADMORE appends it. The "1"
	 * argument is the list type for this screen.
	 */
	private void getOrderList(final int direction) {
		AgnettyFuture future = XunApplication.mOuerFuture.orderList(userId,
				"1", pageNo, pageSize, new OuerFutureListener(getActivity()) {
					@Override
					public void onStart(AgnettyResult result) {
						super.onStart(result);
						// The waiting dialog appears only for first-page loads; later pages rely
						// on the list's own pull indicator.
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
								// For example, a refresh that returns 7 of 10 rows leaves only
								// pull-down enabled, while a full 10 also allows pull-up.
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
							// Ends the pull indicator after one second.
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
						// This is the same step back as in onException, so the next pull-up
						// retries this page.
						if (direction == EDirection.LOADMORE) {
							pageNo--;
						}
					}

				});

		attachDestroyFutures(future);

	}

	/**
	 * A row's cancel click opens a confirmation dialog. The left button only closes it, and the
	 * right one cancels the order at that position.
	 */
	private OrderAdapter.CancelOrderClickListener mListener = new OrderAdapter.CancelOrderClickListener() {
		public void myOnClick(final int position, View v) {

			final CHintDialog hintDialog = new CHintDialog(mActivity,
					R.style.res_theme_dialog_base);
			// The message is set before show() because the dialog reads it in onCreate.
			hintDialog.setMessage("您确定要取消订单");
			hintDialog.show();

			// Listeners set after show() still work because the dialog reads them only on click.
			hintDialog.setOnDoubleListener(new CHintDialog.OnBtnLeftListener() {

				@Override
				public void onLeft() {

				}
			}, new CHintDialog.OnBtnRightListener() {

				@Override
				public void onRight() {
					// Saved here because the server reply arrives later and the broadcast needs
					// the row.
					index = position;
					cancelOrder(((OrderInfo) mAdapter.getItem(position)).getOrder_number());
				}
			});
		}
	};

	private void cancelOrder(String orderNumber) {

		AgnettyFuture future = XunApplication.mOuerFuture.cancelOrder(userId,
				orderNumber, new OuerFutureListener(getActivity()) {
					@Override
					public void onStart(AgnettyResult result) {
						super.onStart(result);
						setWaitingDialog(true);

					}

					@Override
					public void onComplete(AgnettyResult result) {
						super.onComplete(result);
						setWaitingDialog(false);

						// true means the order was cancelled: the broadcast makes this list drop the
						// row at index, and the cancelled tab reload.
						boolean flag = (Boolean) result.getAttach();
						if (flag) {

							XunDispatcher.sendCancelOrderBroadcast(mActivity,
									index);
							UtilOuer.toast(mActivity, "取消成功");
						} else {
							UtilOuer.toast(mActivity, "取消失败，订单不存在");
						}

					}

					// On failure the row stays and only the waiting dialog is hidden.
					@Override
					public void onException(AgnettyResult result) {
						super.onException(result);
						setWaitingDialog(false);

					}

					@Override
					public void onNetUnavaiable(AgnettyResult result) {
						super.onNetUnavaiable(result);
						setWaitingDialog(false);
					}

				});

		attachDestroyFutures(future);

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Unbinding nulls the bound views, which the delayed refresh-complete task checks for.
		ButterKnife.unbind(this);
		unregisterAction("com.quarinor.worker.BROADCAST_ACTION.CANCEL_ORDER_ACTION");
		unregisterAction("com.quarinor.worker.BROADCAST_ACTION.COMPLETE_ORDER_ACTION");
	}

	@Override
	protected void onReceive(Intent intent) {
		super.onReceive(intent);
		switch (intent.getAction()) {
		case "com.quarinor.worker.BROADCAST_ACTION.CANCEL_ORDER_ACTION":
			// -1 is the default when the extra is missing, and then no row is removed. The empty
			// layout is still shown if the adapter has no rows.
			int i = intent.getIntExtra("index", -1);
			if (i != -1) {
				mAdapter.deleteItem(i);
			}
			if (mAdapter.getCount() == 0) {
				orderLlEmpty.setVisibility(View.VISIBLE);
			}
			break;
		case "com.quarinor.worker.BROADCAST_ACTION.COMPLETE_ORDER_ACTION":

			// Resets paging so the refresh loads page 1 again.
			pageNo = 1;
			getOrderList(EDirection.REFRESH);
			break;

		default:
			break;
		}
	}
}
