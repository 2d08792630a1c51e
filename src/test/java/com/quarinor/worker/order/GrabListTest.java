/*
 * Robolectric tests drive MainActivity, the worker's home screen, against a DataService that setUp
 * starts fresh for each test and tearDown stops. Each test may log in through
 * OrderTestSupport.login and then calls open(), which builds the activity and keeps its
 * pull-to-refresh list. Loads are asynchronous, so every check on the rows waits with waitFor
 * instead of reading straight after a tap or pull. Rows are inspected by asking the list's adapter
 * for a fresh view at a position, and pages hold 10 rows, so the 23-order pool splits 10, 10 and
 * 3.
 */
package com.quarinor.worker.order;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.quarinor.stub.DataService;
import com.quarinor.worker.R;
import com.quarinor.worker.system.global.XunApplication;
import com.quarinor.worker.ui.activity.LoginActivity;
import com.quarinor.worker.ui.activity.MainActivity;
import com.quarinor.worker.ui.activity.OrderDetailsActivity;
import com.quarinor.worker.ui.activity.OrderManagerActivity;
import com.quarinor.worker.ui.activity.SettingActivity;
import com.quarinor.worker.widget.SlidingLayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


import static com.quarinor.worker.AppTestSupport.assertOpens;
import static com.quarinor.worker.AppTestSupport.startServer;
import static com.quarinor.worker.AppTestSupport.tap;
import static com.quarinor.worker.AppTestSupport.text;
import static com.quarinor.worker.AppTestSupport.waitFor;
import static com.quarinor.worker.order.OrderTestSupport.WORKER;
import static com.quarinor.worker.order.OrderTestSupport.login;
import static com.quarinor.worker.order.OrderTestSupport.pull;
import static com.quarinor.worker.order.OrderTestSupport.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen: going online and offline, the grab list page by page, grabbing a row, the
 * sidebar, notices and leaving with two back presses. The pool holds 23 orders, SO1006..SO1028.
 */
@RunWith(RobolectricTestRunner.class)
public class GrabListTest {

    /**
     * Replaced in the one test that restarts the service, so tearDown always stops the instance
     * that is running at the end.
     */
    private DataService server;
    /**
     * Both fields are set only by open(), so every helper below needs open() to have run first; a
     * second open() points them at the new activity.
     */
    private MainActivity main;
    private PullToRefreshListView list;

    @Before
    public void setUp() throws Exception {
        server = startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void open() {
        // setup() runs the activity through create, start and resume, so any first-page request
        // the screen makes is already on its way when open() returns.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        list = (PullToRefreshListView) main.findViewById(R.id.main_worker_ptr_listview);
    }

    private View row(int position) {
        // Passing a null convert view makes the adapter inflate and bind a new row, so the result
        // shows the adapter's current data at that position whether or not the row is on screen.
        return rows(list).getView(position, null, list.getRefreshableView());
    }

    private String addressShown(int position) {
        return text(row(position).findViewById(R.id.item_order_tv_address));
    }

    private void grabRow(int position) {
        // The grab button belongs to the row the adapter just bound, so the tap acts on the order
        // at this adapter position.
        tap(row(position).findViewById(R.id.item_order_btn_grab_order));
    }

    private boolean sidebarOpened() {
        return ((SlidingLayer) main.findViewById(R.id.sidebar_slidingLayer)).isOpened();
    }

    @Test
    public void stateButtonTakesTheWorkerOnlineAndOffline() throws Exception {
        // login(false) starts the worker offline: the list stays hidden and the empty view shows
        // until the state button is tapped.
        login(false);
        open();
        final View empty = main.findViewById(R.id.order_ll_empty);
        TextView state = (TextView) main.findViewById(R.id.main_text_state);
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, empty.getVisibility());

        tap(state);
        // Going online loads page 1, which is the first 10 of the 23 pool orders.
        waitFor(() -> rows(list).getCount() == 10);
        assertTrue(server.isOnline(WORKER));
        assertTrue(XunApplication.mPreferences.getIsOnline());
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(main.getString(R.string.main_text_end), text(state));
        // Pulling from the end asks for page 2, taking the count from 10 to 20.
        pull(list, false);
        waitFor(() -> rows(list).getCount() == 20);

        tap(state);
        // Going offline hides the list, so the wait is on visibility rather than on a row count.
        waitFor(() -> list.getVisibility() == View.GONE);
        assertFalse(server.isOnline(WORKER));
        assertFalse(XunApplication.mPreferences.getIsOnline());
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("暂未开启抢单功能，无法接收新订单",
                text(main.findViewById(R.id.tv_empty)));
        assertEquals(main.getString(R.string.main_text_start), text(state));

        // Back online after paging: the list starts again from page 1.
        tap(state);
        // The count drops back to 10 rather than staying at 20, and row 0 is the first pool order,
        // which shows the page number was reset while offline.
        waitFor(() -> list.getVisibility() == View.VISIBLE && rows(list).getCount() == 10);
        assertEquals("地址：北京市海淀区中关村大街27号", addressShown(0)); // SO1006
    }

    @Test
    public void grabListLoadsPageByPage() throws Exception {
        login(true);
        open();
        waitFor(() -> rows(list).getCount() == 10);
        // BOTH allows pulling from either end while more pages may follow.
        assertEquals(PullToRefreshBase.Mode.BOTH, list.getMode());

        pull(list, false);
        waitFor(() -> rows(list).getCount() == 20);
        // Row 10 is the first row of page 2, the eleventh pool order: 1006 + 10 = 1016.
        assertEquals("地址：北京市东城区东直门内大街10号", addressShown(10)); // SO1016
        pull(list, false);
        // Page 3 returns only 3 orders (23 − 20), fewer than a full page of 10, which ends paging.
        waitFor(() -> rows(list).getCount() == 23);
        // With no more pages the list only allows pulling from the start, and a toast says there
        // is no more data.
        assertEquals(PullToRefreshBase.Mode.PULL_FROM_START, list.getMode());
        assertEquals("没有更多数据了!", ShadowToast.getTextOfLatestToast());

        pull(list, true);
        // Pulling from the start reloads page 1, replacing the 23 rows with 10 and allowing pulls
        // from the end again.
        waitFor(() -> rows(list).getCount() == 10);
        assertEquals(PullToRefreshBase.Mode.BOTH, list.getMode());
        assertEquals("地址：北京市海淀区中关村大街27号", addressShown(0)); // SO1006
    }

    @Test
    public void emptyFirstPageShowsTheEmptyMessage() throws Exception {
        // Assigns all 23 pool orders to the worker, so the pool is empty when the screen first
        // loads.
        OrderTestSupport.grab(server, 23);
        login(true);
        open();
        final View empty = main.findViewById(R.id.order_ll_empty);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(main.getString(R.string.order_text_empty),
                text(main.findViewById(R.id.tv_empty)));
        assertEquals(0, rows(list).getCount());

        // An order back in the pool: pulling down shows it in place of the message.
        OrderTestSupport.call(server, "HwCancelOrder", "userid", WORKER, "orderid", "SO1006");
        pull(list, true);
        waitFor(() -> rows(list).getCount() == 1);
        assertEquals(View.GONE, empty.getVisibility());

        // Taken again: pulling down clears the row.
        OrderTestSupport.call(server, "HwSubmitOrder", "userid", WORKER, "orderid", "SO1006");
        pull(list, true);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(0, rows(list).getCount());
    }

    @Test
    public void failedLoadsEndThePullAndTheNextPullUpAsksForTheSamePage() throws Exception {
        login(true);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        // With no active network the first-page load fails when open() runs; the saved NetworkInfo
        // is put back straight afterwards.
        shadowOf(cm).setActiveNetworkInfo(null);
        open(); // the first page can't load
        shadowOf(cm).setActiveNetworkInfo(network);
        // In the pull-to-refresh library this argument only controls scrolling, so the call leaves
        // the list in its refreshing state, and the waits below check that a load clears that
        // state.
        list.setRefreshing(false);
        pull(list, true);
        waitFor(() -> rows(list).getCount() == 10 && !list.isRefreshing());

        // With the service down the page-2 request fails; the wait on isRefreshing shows that the
        // failed load still ends the pull.
        server.stop();
        list.setRefreshing(false);
        pull(list, false);
        waitFor(() -> !list.isRefreshing());
        // A new instance is kept in the field so that tearDown stops the live service and not the
        // stopped one.
        server = startServer();
        pull(list, false);
        // Reaching 20 rows, with the row for SO1016 at index 10, shows that the failed request
        // left the next page at 2 rather than moving it on to 3.
        waitFor(() -> rows(list).getCount() == 20);
        assertEquals("地址：北京市东城区东直门内大街10号", addressShown(10)); // SO1016
    }

    @Test
    public void grabOnASecondPageRowGrabsThatOrder() throws Exception {
        login(true);
        open();
        waitFor(() -> rows(list).getCount() == 10);
        pull(list, false);
        waitFor(() -> rows(list).getCount() == 20);
        // Taken by another worker meanwhile: refused, the row stays.
        OrderTestSupport.call(server, "HwSubmitOrder", "userid", "13800138002", "orderid", "SO1018");
        grabRow(12);
        waitFor(() -> "抢单失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("13800138002", server.getOrderWorker("SO1018"));
        // A refused grab leaves the page at 20 rows and opens no details screen.
        assertEquals(20, rows(list).getCount());
        assertNull(shadowOf(main).getNextStartedActivity());

        grabRow(13);
        // Row 13 is SO1019, and a successful grab removes that row, taking 20 rows down to 19.
        waitFor(() -> rows(list).getCount() == 19);
        assertEquals(WORKER, server.getOrderWorker("SO1019"));
        assertEquals("地址：北京市海淀区学院路37号", addressShown(13)); // SO1020 moved up
        assertEquals("抢单成功", ShadowToast.getTextOfLatestToast());
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("SO1019", details.getStringExtra("orderId"));
        // The details are opened for the grabbed order with state "1", the state OrderDetailsTest
        // opens for an order in progress.
        assertEquals("1", details.getStringExtra("orderState"));
    }

    @Test
    public void sidebarAndTitleButtonsOpenTheirScreensOrLoginWhenLoggedOut() throws Exception {
        // No login has run yet in this test, so the state button and the sidebar items that need a
        // worker send the user to the login screen.
        open();
        assertOpens(main.findViewById(R.id.main_text_state), LoginActivity.class);
        tap(main.findViewById(R.id.top_title_left_btn));
        assertTrue(sidebarOpened());
        assertEquals(View.VISIBLE, main.findViewById(R.id.sidebar_ll_no_login).getVisibility());
        assertOpens(main.findViewById(R.id.sidebar_id_btn_login), LoginActivity.class);
        assertOpens(main.findViewById(R.id.sidebar_tv_order), LoginActivity.class);
        assertOpens(main.findViewById(R.id.sidebar_tv_worker), LoginActivity.class);
        assertOpens(main.findViewById(R.id.sidebar_tv_service), LoginActivity.class);
        // The settings item opens its screen even when no worker is logged in.
        assertOpens(main.findViewById(R.id.sidebar_tv_setting), SettingActivity.class);

        login(false);
        // A new activity is built after logging in, so the sidebar shows the worker's phone
        // instead of the logged-out panel.
        open();
        tap(main.findViewById(R.id.top_title_left_btn));
        assertTrue(sidebarOpened());
        assertEquals(WORKER, text(main.findViewById(R.id.sidebar_tv_phone)));
        assertEquals(View.GONE, main.findViewById(R.id.sidebar_ll_no_login).getVisibility());
        assertOpens(main.findViewById(R.id.sidebar_tv_order), OrderManagerActivity.class);
    }

    @Test
    public void twoBackPressesTakeTheWorkerOfflineAndClose() throws Exception {
        login(true);
        // Marks the worker online on the server as well, so the final check proves that leaving
        // the screen turned it off.
        OrderTestSupport.call(server, "HwOnline", "userid", WORKER, "online", "1");
        open();
        waitFor(() -> rows(list).getCount() == 10);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

        // An open sidebar takes the first press.
        tap(main.findViewById(R.id.top_title_left_btn));
        // The sidebar is open, so this press only closes it and shows no toast.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(sidebarOpened());
        assertNull(ShadowToast.getTextOfLatestToast());

        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        // The first press with the sidebar closed shows a toast asking for one more press and
        // leaves the activity running.
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        // The second press finishes the activity; the wait covers the asynchronous offline call,
        // after which the server shows the worker offline and the cached user and login flag are
        // cleared.
        waitFor(() -> main.isFinishing());
        assertFalse(server.isOnline(WORKER));
        assertNull(XunApplication.mUser);
        assertFalse(XunApplication.mPreferences.getIsLogin());
    }
}
