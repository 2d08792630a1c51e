/*
 * Runs the worker's main screen. It shows a paged, pull-to-refresh list of orders open for taking,
 * a sidebar menu, an online/offline toggle and a per-row take-order action. Orders arrive through
 * takingOrderList from the shared XunApplication.mOuerFuture into WorkerOrderAdapter, and tapping
 * a row's action goes through takingListener to submitOrder. State shared across methods includes
 * pageNo, the list's Boolean tag marking the first finished load, the static XunApplication.mUser
 * and the stored online flag in XunApplication.mPreferences. Five app broadcasts, registered in
 * initViews and unregistered in onDestroy, update the sidebar, reload the list or remove a taken
 * row.
 */
package com.quarinor.worker.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.android.agm.lib.base.future.core.AgnettyFuture;
import com.android.agm.lib.base.future.core.AgnettyResult;
import com.android.agm.lib.base.utils.UtilList;
import com.android.agm.lib.ui.base.BaseUIActivity;
import com.android.agm.lib.ui.base.defaults.activity.BaseSystemActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.quarinor.worker.R;
import com.quarinor.worker.data.bean.base.OrderInfo;
import com.quarinor.worker.data.enums.EDirection;
import com.quarinor.worker.data.bean.base.User;
import com.quarinor.worker.future.base.OuerFutureListener;
import com.quarinor.worker.system.global.XunApplication;
import com.quarinor.worker.system.global.XunDispatcher;
import com.quarinor.worker.ui.adapter.WorkerOrderAdapter;
import com.quarinor.worker.utils.UtilOuer;
import com.quarinor.worker.widget.SlidingLayer;

import java.util.List;

/**
 * 抢单
 */
public class MainActivity extends BaseSystemActivity implements View.OnClickListener {

    /**
     * Views from here down to orderLlEmpty are filled in by ButterKnife.bind in initViews and set
     * back to null on unbind.
     */
    @Bind(R.id.top_title_left_btn)
    ImageButton topTitleLeftBtn;
    @Bind(R.id.top_title_text)
    TextView topTitleText;
    @Bind(R.id.top_title_right_btn)
    ImageView topTitleRightBtn;

    @Bind(R.id.top_title_txt_right)
    TextView topTitleTxtRight;
    @Bind(R.id.top_title_ll_right)
    LinearLayout topTitleLlRight;
    /**
     * Order list; its tag holds a Boolean that is false until the first order load completes.
     */
    @Bind(R.id.main_worker_ptr_listview)
    PullToRefreshListView mPtrListView;

    @Bind(R.id.sidebar_img_header)
    SimpleDraweeView sidebarImgHeader;
    @Bind(R.id.sidebar_tv_phone)
    TextView sidebarTvPhone;
    @Bind(R.id.sidebar_id_btn_login)
    Button sidebarIdBtnLogin;
    @Bind(R.id.sidebar_id_btn_register)
    Button sidebarIdBtnRegister;
    @Bind(R.id.sidebar_tv_account)
    TextView sidebarTvAccount;
    @Bind(R.id.sidebar_tv_order)
    TextView sidebarTvOrder;
    @Bind(R.id.sidebar_tv_worker)
    TextView sidebarTvWorker;
    @Bind(R.id.sidebar_tv_service)
    TextView sidebarTvService;
    @Bind(R.id.sidebar_tv_setting)
    TextView sidebarTvSetting;
    @Bind(R.id.left_view)
    RelativeLayout leftView;
    @Bind(R.id.sidebar_slidingLayer)
    SlidingLayer mSlidingLayer;
    @Bind(R.id.sidebar_ll_no_login)
    LinearLayout sidebarLlNoLogin;
    @Bind(R.id.sidebar_tv_modify_pwd)
    TextView sidebarTvModifyPwd;
    @Bind(R.id.main_text_state)
    TextView mainTextState;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    /**
     * Container shown in place of the list when there is nothing to show; tvEmpty inside it
     * carries the reason.
     */
    @Bind(R.id.order_ll_empty)
    LinearLayout orderLlEmpty;
    /**
     * This activity kept as a Context for use inside the anonymous network and click callbacks.
     */
    private Activity mAct;
    /**
     * One-based page number sent with each order request: reset to 1 on refresh, raised on pull-up
     * and lowered again when a pull-up request fails.
     */
    private int pageNo = 1;
    /**
     * Rows asked for per request; a page with fewer rows than this is treated as the last one.
     */
    private int pageSize = 10;
    private WorkerOrderAdapter mOrderAdapter;
    /**
     * The most recent page received from the server, not the whole list shown.
     */
    List<OrderInfo> orderList;
    /**
     * Time of the last back press that showed the exit hint; starting at 0 makes the first press
     * always show the hint.
     */
    private long mExitTime;
    /**
     * Requested online state sent with setOnline: 1 for online, 0 for offline.
     */
    private int userState = 0;
    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_main);
    }

    @Override
    protected void initViews() {
        // Binding must come first because every line below reads bound view fields.
        ButterKnife.bind(this);
        mAct = this;
        // Each action registered here is handled in onReceive and unregistered in onDestroy.
        registerAction("com.quarinor.worker.BROADCAST_ACTION.LOGINED_ACTION");
        registerAction("com.quarinor.worker.BROADCAST_ACTION.EXITLOGIN_ACTION");
        registerAction("com.quarinor.worker.BROADCAST_ACTION.NEW_ORDER_ACTION");
        registerAction("com.quarinor.worker.BROADCAST_ACTION.SUBMIT_ORDER_ACTION");
        registerAction("com.quarinor.worker.BROADCAST_ACTION.OFFLINE_ACTION");
        topTitleLeftBtn.setBackgroundResource(R.drawable.top_title_icon_left);
        topTitleText.setText(R.string.app_name_worker);
        topTitleRightBtn.setVisibility(View.VISIBLE);
        topTitleRightBtn.setImageResource(R.drawable.top_title_icon_right);
        mSlidingLayer.setStickTo(-2);
        // The adapter starts without rows; takingListener is called when a row's take-order
        // control is tapped.
        mOrderAdapter = new WorkerOrderAdapter(mAct, null, takingListener);
        mPtrListView.setAdapter(mOrderAdapter);
        mPtrListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageNo = 1;
                // REFRESH replaces the adapter contents with the first page; LOADMORE appends the
                // page after it.
                takingOrderList(EDirection.REFRESH);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up asks for the next page, for example page 2 when page 1 is showing.
                pageNo++;
                takingOrderList(EDirection.LOADMORE);
            }
        });
        // 标记首次加载是否已完成
        // This must come before any takingOrderList call. onStart and onComplete unbox the tag,
        // and a null tag would throw NullPointerException.
        mPtrListView.setTag(false);
        // Retry always restarts from the first page.
        setOnRetryListener(new BaseUIActivity.OnRetryListener() {
            @Override
            public void onRetry() {
                pageNo = 1;
                takingOrderList(EDirection.REFRESH);
            }
        });

        // With a user logged in, the stored online flag decides whether orders load; without one
        // the list stays hidden and the not-enabled message is shown.
        if (XunApplication.mUser != null) {
            setUserState();
        } else {
            mPtrListView.setVisibility(View.GONE);
            orderLlEmpty.setVisibility(View.VISIBLE);
            tvEmpty.setText("暂未开启抢单功能，无法接收新订单");
        }
    }

    @Override
    protected void initSystem() {

    }

    /**
     * Both the annotation and the binder's listeners deliver taps here; the switch chooses the
     * action by view id, and most menu entries send a logged-out user to login instead.
     */
    @OnClick({R.id.main_text_state, R.id.sidebar_id_btn_login, R.id.sidebar_tv_account, R.id.sidebar_tv_order, R.id.sidebar_tv_worker,
            R.id.sidebar_tv_service, R.id.sidebar_tv_setting, R.id.top_title_left_btn, R.id.sidebar_tv_modify_pwd, R.id.top_title_right_btn})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.sidebar_id_btn_login:
                XunDispatcher.goLoginActivity(mAct, false);
                break;
            // The account entry takes no action.
            case R.id.sidebar_tv_account:
                break;
            case R.id.sidebar_tv_order:
                if (XunApplication.mUser == null) {
                    XunDispatcher.goLoginActivity(mAct, false);
                } else {
                    XunDispatcher.goOrderManagerActivity(mAct);
                }
                break;
            case R.id.sidebar_tv_worker:
                if (XunApplication.mUser == null) {
                    XunDispatcher.goLoginActivity(mAct, false);
                } else {
                    XunDispatcher.goMyOwnerActivity(mAct);
                }
                break;
            case R.id.sidebar_tv_service:
                if (XunApplication.mUser == null) {
                    XunDispatcher.goLoginActivity(mAct, false);
                } else {
                    XunDispatcher.goServiceCenterActivity(mAct);
                }
                break;
            case R.id.sidebar_tv_setting:
                XunDispatcher.goSettingActivity(mAct);
                break;
            case R.id.top_title_left_btn:
                // Fills the sidebar for the current login state just before opening it, showing
                // the login area when logged out and the user id and change-password entry when
                // logged in.
                if (XunApplication.mUser == null) {
                    sidebarLlNoLogin.setVisibility(View.VISIBLE);
                    sidebarTvPhone.setVisibility(View.GONE);
                    sidebarTvModifyPwd.setVisibility(View.GONE);
                } else {
                    sidebarLlNoLogin.setVisibility(View.GONE);
                    sidebarTvPhone.setVisibility(View.VISIBLE);
                    sidebarTvModifyPwd.setVisibility(View.VISIBLE);
                    sidebarTvPhone.setText(XunApplication.mUser.getUserId());
                }
                mSlidingLayer.openLayer(true);
                break;
            case R.id.sidebar_tv_modify_pwd:
                if (XunApplication.mUser == null) {
                    XunDispatcher.goLoginActivity(mAct, false);
                } else {
                    XunDispatcher.goModifyPwdActivity(mAct, true);
                }

                break;
            // The notices screen opens whether or not a user is logged in.
            case R.id.top_title_right_btn:
                XunDispatcher.goNoticeActivity(mAct);
                break;
            // Toggles online state for a logged-in user; a logged-out user goes to login.
            case R.id.main_text_state:
                if (XunApplication.mUser == null) {
                    XunDispatcher.goLoginActivity(mAct, false);
                } else {
                    setOnLine();
                }

                break;
            default:
                break;
        }
    }

    /**
     * 上下线
     */
    private void setOnLine() {
        // Asks for the opposite of the user's current state: an online user requests 0 and an
        // offline user requests 1.
        if (XunApplication.mUser.isOnline()) {
            userState = 0;
        } else {
            userState = 1;
        }
        // The future is tied to the activity's lifetime through attachDestroyFutures below; the
        // waiting dialog covers the request.
        AgnettyFuture future = XunApplication.mOuerFuture.setOnline(XunApplication.mUser.getUserId(), userState, new OuerFutureListener(this) {
            @Override
            public void onStart(AgnettyResult result) {
                super.onStart(result);
                setWaitingDialog(true);
            }

            @Override
            public void onComplete(AgnettyResult result) {
                super.onComplete(result);
                setWaitingDialog(false);
                // Only a non-null returned user updates anything; otherwise the screen and stored
                // state stay as they were.
                User user = (User) result.getAttach();
                if (user != null) {
                    mPtrListView.setVisibility(View.VISIBLE);
                    orderLlEmpty.setVisibility(View.GONE);
                    // setUserState fetches page 1 when the worker is now online.
                    pageNo = 1;
                    XunApplication.mUser = user;
                    // The stored flag must be written before setUserState, because setUserState
                    // reads the preference, not mUser.
                    XunApplication.mPreferences.setIsOnline(XunApplication.mUser.isOnline());
                    setUserState();
                }
            }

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

    /**
     * 设置状态
     */
    private void setUserState() {
        // Drives the screen from the stored online flag: online shows the list with the end button
        // and reloads page 1; offline hides the list, shows the not-enabled message and the start
        // button.
        if (XunApplication.mPreferences.getIsOnline()) {
            userState = 1;
            mainTextState.setBackgroundResource(R.drawable.shape_circle_blue_btn);
            mainTextState.setText(R.string.main_text_end);
            mPtrListView.setVisibility(View.VISIBLE);
            orderLlEmpty.setVisibility(View.GONE);
            pageNo = 1;
            takingOrderList(EDirection.REFRESH);
        } else {
            // No request is made while offline, so rows already in the adapter stay until the next
            // refresh.
            mPtrListView.setVisibility(View.GONE);
            orderLlEmpty.setVisibility(View.VISIBLE);
            tvEmpty.setText("暂未开启抢单功能，无法接收新订单");
            userState = 0;
            mainTextState.setBackgroundResource(R.drawable.shape_circle_orange_btn);
            mainTextState.setText(R.string.main_text_start);
        }
    }

    /**
     * 获取抢单中的订单集合
     */
    private void takingOrderList(int direction) {
        // direction is REFRESH or LOADMORE and decides, in onComplete, whether the page replaces
        // or extends the adapter rows.
        AgnettyFuture future = XunApplication.mOuerFuture.takingOrderList(pageNo, pageSize, new OuerFutureListener(this) {
            @Override
            public void onStart(AgnettyResult result) {
                super.onStart(result);
                // Until the first load completes, a blocking waiting dialog is shown; later loads
                // rely on the pull animation alone.
                boolean flag = (boolean) mPtrListView.getTag();
                if (!flag) {
                    setWaitingDialog(true);
                }
            }

            @Override
            public void onComplete(AgnettyResult result) {
                super.onComplete(result);
                setWaitingDialog(false);
                boolean flag = (boolean) mPtrListView.getTag();
                // The first completed load clears the full-page loading state and flips the tag.
                // Every load ends the pull animation (a pull may come before any load completed).
                if (!flag) {
                    setLoading(false);
                    mPtrListView.setTag(true);
                }
                mPtrListView.onRefreshComplete();
                // The attachment is taken to be a list of OrderInfo; null and empty lists both
                // take the empty branch below.
                orderList = (List<OrderInfo>) result.getAttach();
                if (UtilList.isNotEmpty(orderList)) {
                    // Rows arriving clear an earlier empty placeholder.
                    orderLlEmpty.setVisibility(View.GONE);
                    if (direction == EDirection.REFRESH) {
                        // A short first page means no second page, so pull-up is turned off; with
                        // pageSize 10, 7 rows give PULL_FROM_START and 10 rows give BOTH.
                        if (UtilList.getCount(orderList) < pageSize) {
                            mPtrListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        } else {
                            mPtrListView.setMode(PullToRefreshBase.Mode.BOTH);
                        }
                        mOrderAdapter.refreshItem(orderList);
                    } else {
                        // On a short later page pull-up is turned off and the user is told; the
                        // rows are still appended.
                        if (UtilList.getCount(orderList) < pageSize) {
                            mPtrListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                            UtilOuer.toast(mAct, "没有更多数据了!");
                        }
                        mOrderAdapter.addItem(orderList);
                    }
                } else {
                    // An empty first page clears the rows and shows the empty placeholder. An empty
                    // later page only switches off pull-up and tells the user.
                    if (pageNo == 1) {
                        // The empty branch checks pageNo, not direction, so a refresh that returns
                        // nothing clears the rows.
                        mOrderAdapter.refreshItem(orderList);
                        orderLlEmpty.setVisibility(View.VISIBLE);
                        tvEmpty.setText(R.string.order_text_empty);
                    } else {
                        mPtrListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        UtilOuer.toast(mAct, "没有更多数据了!");
                    }
                }
            }

            @Override
            public void onException(AgnettyResult result) {
                super.onException(result);
                setWaitingDialog(false);
                // A failed pull-up asks for the same page again next time.
                mPtrListView.onRefreshComplete();
                if (direction == EDirection.LOADMORE) {
                    pageNo--;
                }
            }

            @Override
            public void onNetUnavaiable(AgnettyResult result) {
                super.onNetUnavaiable(result);
                // Network unavailability rolls back a pull-up's page number the same way an
                // exception does.
                setWaitingDialog(false);
                mPtrListView.onRefreshComplete();
                if (direction == EDirection.LOADMORE) {
                    pageNo--;
                }
            }
        });
        attachDestroyFutures(future);
    }

    /**
     * 提交订单
     *
     * @param orderId
     */

    private void submitOrder(final String orderId, final int position) {
        // Needs a logged-in user; takingListener checks mUser before calling.
        String userId = XunApplication.mUser.getUserId();
        AgnettyFuture future = XunApplication.mOuerFuture.submitOrder(userId, orderId, new OuerFutureListener(this) {
            @Override
            public void onStart(AgnettyResult result) {
                super.onStart(result);
                setWaitingDialog(true);
            }

            @Override
            public void onComplete(AgnettyResult result) {
                super.onComplete(result);
                setWaitingDialog(false);

                // The attachment is unboxed as the server's success flag for taking the order.
                boolean flag = (boolean) result.getAttach();
                if (flag) {
                    // The row position travels with the broadcast; onReceive's SUBMIT_ORDER_ACTION
                    // case removes the row at the index extra it receives.
                    XunDispatcher.sendSubmitOrderBroadcast(mAct,position);
                    XunDispatcher.goOrderDetailsActivity(mAct, orderId, "1", -1);
                    UtilOuer.toast(mAct, "抢单成功");

                } else {
                    UtilOuer.toast(mAct, "抢单失败，请重试");
                }
            }

            @Override
            public void onException(AgnettyResult result) {
                super.onException(result);
                setWaitingDialog(false);
                UtilOuer.toast(mAct, "抢单失败，请重试");
                // String.valueOf keeps a null exception message from being passed to Log.e as
                // null.
                Log.e("抢单异常", String.valueOf(result.getException().getMessage()));
            }

            @Override
            public void onNetUnavaiable(AgnettyResult result) {
                super.onNetUnavaiable(result);
                setWaitingDialog(false);
            }
        });
        attachDestroyFutures(future);
    }

    /**
     * Uses the position from the adapter to read the tapped order's number from the adapter's
     * current list.
     */
    private WorkerOrderAdapter.MyClickListener takingListener = new WorkerOrderAdapter.MyClickListener() {
        @Override
        public void myOnClick(int position, View v) {
            if (XunApplication.mUser == null) {
                XunDispatcher.goLoginActivity(mAct, false);
            } else {
                OrderInfo info = mOrderAdapter.getList().get(position);
                submitOrder(info.getOrder_number(), position);
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isConsumed = false;
        // Only the first event of a back press counts; auto-repeats from a held key are ignored
        // here.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            if (mSlidingLayer.isOpened()) {
                mSlidingLayer.closeLayer(true);
            } else if ((System.currentTimeMillis() - mExitTime) > 2000) {
                UtilOuer.toast(mAct, "再按一次退出");
                mExitTime = System.currentTimeMillis();
            } else {
                // A logged-out user leaves at once; a logged-in one is first set offline and
                // logged out, and the screen closes only when that request completes.
                if (XunApplication.mUser == null) {
                    finish();
                } else {
                    loginOut();
                }
            }
            isConsumed = true;
        } else {
            // Keys other than a first back press keep the base class behaviour.
            isConsumed = super.onKeyDown(keyCode, event);
        }
        return isConsumed;
    }

    @Override
    protected void onReceive(Intent intent) {
        super.onReceive(intent);
        String action = intent.getAction();
        // The broadcasts handled here are the five registered in initViews.
        switch (action) {
            case "com.quarinor.worker.BROADCAST_ACTION.LOGINED_ACTION":
                sidebarTvModifyPwd.setVisibility(View.VISIBLE);
                sidebarLlNoLogin.setVisibility(View.GONE);
                sidebarTvPhone.setVisibility(View.VISIBLE);
                // Reads the user id from the shared user, so a logged-in broadcast expects mUser
                // to be set.
                sidebarTvPhone.setText(XunApplication.mUser.getUserId());
                break;

            case "com.quarinor.worker.BROADCAST_ACTION.EXITLOGIN_ACTION":
                sidebarTvModifyPwd.setVisibility(View.GONE);
                sidebarLlNoLogin.setVisibility(View.VISIBLE);
                sidebarTvPhone.setText("");
                sidebarTvPhone.setVisibility(View.GONE);
                break;

            case "com.quarinor.worker.BROADCAST_ACTION.NEW_ORDER_ACTION":
                pageNo=1;
                takingOrderList(EDirection.REFRESH);
                break;

            case "com.quarinor.worker.BROADCAST_ACTION.SUBMIT_ORDER_ACTION":
                // -1 stands for a missing index extra, in which case no row is removed.
                int index = intent.getIntExtra("index", -1);
                if (index != -1) {
                    mOrderAdapter.deleteItem(index);
                }
                break;
            case "com.quarinor.worker.BROADCAST_ACTION.OFFLINE_ACTION":
                // Re-applies the stored online flag to the screen.
                setUserState();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the same five actions that initViews registered.
        unregisterAction("com.quarinor.worker.BROADCAST_ACTION.EXITLOGIN_ACTION");
        unregisterAction("com.quarinor.worker.BROADCAST_ACTION.LOGINED_ACTION");
        unregisterAction("com.quarinor.worker.BROADCAST_ACTION.NEW_ORDER_ACTION");
        unregisterAction("com.quarinor.worker.BROADCAST_ACTION.SUBMIT_ORDER_ACTION");
        unregisterAction("com.quarinor.worker.BROADCAST_ACTION.OFFLINE_ACTION");
    }

    /**
     * 离线
     */
    private void loginOut() {
        // Sends state 0 to the server before clearing the login.
        AgnettyFuture future = XunApplication.mOuerFuture.setOnline(XunApplication.mUser.getUserId(), 0, new OuerFutureListener(this) {
            @Override
            public void onStart(AgnettyResult result) {
                super.onStart(result);
                setWaitingDialog(true);
            }

            @Override
            public void onComplete(AgnettyResult result) {
                super.onComplete(result);
                setWaitingDialog(false);
                XunApplication.mUser = (User) result.getAttach();
                // Push delivery is stopped only if it is still running.
                if (!JPushInterface.isPushStopped(mAct)) {
                    JPushInterface.stopPush(mAct);

                }
                // Clears the stored user id, login flag and last time, plus the request cookies,
                // so the next start begins logged out.
                XunApplication.mPreferences.setUserId(null);
                XunApplication.mPreferences.setIsLogin(false);
                XunApplication.mPreferences.setLastTime(null);
                XunApplication.mOuerFuture.clearCookie();
                XunApplication.mUser = null;
                // Closing happens only on success; after an error or no network the screen stays
                // open with the user still logged in.
                finish();
            }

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
}
