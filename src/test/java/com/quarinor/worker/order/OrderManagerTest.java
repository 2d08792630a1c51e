/*
 * Robolectric tests drive OrderManagerActivity, whose tab layout switches between three fragments
 * for orders in progress, completed and cancelled. tab(i) looks the fragment up by class among the
 * activity's fragments and accepts it only while it has a view, so count() reports -1 for a page
 * that has not been built or has been destroyed, and the tests wait on counts as pages load and
 * are rebuilt. Rows are read by binding fresh views from each list's adapter, and actions started
 * from a row or from a details screen are checked through the row counts of the tabs and the order
 * states on the server.
 */
package com.quarinor.worker.order;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;

import com.baidu.mapapi.map.MapView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.quarinor.stub.DataService;
import com.quarinor.worker.R;
import com.quarinor.worker.ui.activity.OrderDetailsActivity;
import com.quarinor.worker.ui.activity.OrderDetailsActivity1;
import com.quarinor.worker.ui.activity.OrderManagerActivity;
import com.quarinor.worker.ui.fragment.OrderFragment;
import com.quarinor.worker.ui.fragment.OrderFragment1;
import com.quarinor.worker.ui.fragment.OrderFragment2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static com.quarinor.worker.AppTestSupport.answer;
import static com.quarinor.worker.AppTestSupport.assertOpens;
import static com.quarinor.worker.AppTestSupport.next;
import static com.quarinor.worker.AppTestSupport.startServer;
import static com.quarinor.worker.AppTestSupport.tap;
import static com.quarinor.worker.AppTestSupport.text;
import static com.quarinor.worker.AppTestSupport.waitFor;
import static com.quarinor.worker.order.OrderTestSupport.WORKER;
import static com.quarinor.worker.order.OrderTestSupport.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * Order management: the in-progress, completed and cancelled tabs, paging, cancelling a row, the
 * tabs following completions and cancellations made in the details, and rows opening the
 * details. The worker starts with SO1001, SO1002 in progress, SO1003, SO1004 completed and
 * SO1006, SO1007 cancelled.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlacesGeocoderShadow.class)
public class OrderManagerTest {

    private DataService server;
    /**
     * The array order is the tab order, so tab(i) matches TABS[i].
     */
    private static final Class<?>[] TABS = {OrderFragment.class, OrderFragment1.class, OrderFragment2.class};
    private OrderManagerActivity manager;

    @Before
    public void setUp() throws Exception {
        PlacesGeocoderShadow.reset();
        server = startServer();
        OrderTestSupport.login(false);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void open() throws Exception {
        manager = Robolectric.buildActivity(OrderManagerActivity.class).setup().get();
        // Returns once the in-progress page exists and has loaded at least one row.
        waitFor(() -> count(0) > 0);
    }

    /** Tab i's fragment while its view exists: 0 in progress, 1 completed, 2 cancelled. */
    private Fragment tab(int i) {
        for (Fragment fragment : manager.getSupportFragmentManager().getFragments()) {
            // A fragment still held by the manager but without a view is skipped, so a destroyed
            // page counts as missing.
            if (TABS[i].isInstance(fragment) && fragment.getView() != null) {
                return fragment;
            }
        }
        return null;
    }

    private PullToRefreshListView list(int tab) {
        // Callers must already know the tab is alive, since a missing tab has no view to search;
        // count() checks for that first.
        return (PullToRefreshListView) tab(tab).getView().findViewById(R.id.order_list_view);
    }

    private int count(int tab) {
        // -1 marks a missing page, so it is never confused with a loaded but empty list, which
        // gives 0.
        return tab(tab) == null ? -1 : rows(list(tab)).getCount();
    }

    private View row(int tab, int position) {
        // A null convert view makes the adapter bind a new row for that position, whether or not
        // it is on screen.
        return rows(list(tab)).getView(position, null, list(tab).getRefreshableView());
    }

    private String detailsShown(int tab, int position) {
        return text(row(tab, position).findViewById(R.id.item_order_tv_details));
    }

    private void selectTab(int index) {
        ((TabLayout) manager.findViewById(R.id.tabLayout)).getTabAt(index).select();
    }

    @Test
    public void threeTabsListTheWorkersOrdersByStateAndRowsOpenTheDetails() throws Exception {
        open();
        TabLayout tabs = (TabLayout) manager.findViewById(R.id.tabLayout);
        assertEquals(manager.getString(R.string.order_text_conduct), tabs.getTabAt(0).getText().toString());
        assertEquals(manager.getString(R.string.order_text_completed), tabs.getTabAt(1).getText().toString());
        assertEquals(manager.getString(R.string.order_text_canceled), tabs.getTabAt(2).getText().toString());

        // In progress holds SO1001 and SO1002; only these rows show a cancel button, and they open
        // OrderDetailsActivity.
        assertEquals(2, count(0));
        assertEquals("旧沙发", detailsShown(0, 0));
        assertEquals(View.VISIBLE, row(0, 0).findViewById(R.id.item_order_btn_cancel).getVisibility());
        assertEquals("SO1001", assertOpens(row(0, 0), OrderDetailsActivity.class).getStringExtra("orderId"));
        // The completed tab loads without being selected, as the page next to the current one; its
        // rows have no cancel button and open OrderDetailsActivity1.
        waitFor(() -> count(1) == 2);
        assertEquals("冰箱", detailsShown(1, 0));
        assertEquals(View.GONE, row(1, 0).findViewById(R.id.item_order_btn_cancel).getVisibility());
        assertEquals("SO1003", assertOpens(row(1, 0), OrderDetailsActivity1.class).getStringExtra("orderId"));
        // The cancelled page is two tabs away, so it has to be selected before it exists.
        selectTab(2);
        waitFor(() -> count(2) == 2);
        assertEquals("纸箱若干", detailsShown(2, 0));
        assertEquals("SO1006", assertOpens(row(2, 0), OrderDetailsActivity1.class).getStringExtra("orderId"));
    }

    @Test
    public void inProgressPagesAndCancelActsOnTheTappedRowOfPageTwo() throws Exception {
        // With 10 more orders taken the worker has 12 in progress, so page 1 is full at 10 and
        // page 2 brings the last 2.
        OrderTestSupport.grab(server, 10); // SO1006..SO1015: 12 in progress
        open();
        // From the middle tab both neighbours are alive, so the in-progress and cancelled pages
        // can be checked together.
        selectTab(1); // all three tabs alive
        waitFor(() -> count(0) == 10 && count(2) == 2);
        assertEquals(PullToRefreshBase.Mode.BOTH, list(0).getMode());
        OrderTestSupport.pull(list(0), false);
        waitFor(() -> count(0) == 12);
        // Page 2 held only 2 rows, fewer than 10, so pulling from the end is switched off and the
        // no-more-data toast shows.
        assertEquals(PullToRefreshBase.Mode.PULL_FROM_START, list(0).getMode());
        assertEquals("没有更多数据了!", ShadowToast.getTextOfLatestToast());
        assertEquals("玻璃瓶一箱", detailsShown(0, 11)); // SO1015

        // Row 11 is the second row of page 2, SO1015.
        tap(row(0, 11).findViewById(R.id.item_order_btn_cancel));
        answer("您确定要取消订单", true);
        waitFor(() -> count(0) == 11);
        assertEquals("pool", server.getOrderState("SO1015"));
        // The neighbouring order SO1014 is still in progress, so the cancel went to the tapped row
        // and not to another one.
        assertEquals("doing", server.getOrderState("SO1014"));
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        // The cancelled tab reloads on its own and picks up SO1015, going from 2 rows to 3.
        waitFor(() -> count(2) == 3); // the cancelled tab reloaded
    }

    @Test
    public void cancelAfterThePagerRebuiltTheInProgressPageDropsTheRow() throws Exception {
        open();
        selectTab(1);
        selectTab(2);
        // Two tabs away, the in-progress page is destroyed and tab(0) turns null.
        waitFor(() -> tab(0) == null); // the in-progress page is destroyed
        selectTab(0);
        waitFor(() -> count(0) == 2);
        // The cancel runs on the rebuilt page, whose first row is SO1001 again.
        tap(row(0, 0).findViewById(R.id.item_order_btn_cancel));
        answer("您确定要取消订单", true);
        waitFor(() -> count(0) == 1);
        assertEquals("pool", server.getOrderState("SO1001"));
    }

    @Test
    public void emptyOrFailedReloadsEndThePullAndTheNextPullUpAsksForTheSamePage() throws Exception {
        open();
        // Completing both orders on the server empties the in-progress list that the next
        // pull-down will load.
        OrderTestSupport.call(server, "HwCompleteOrder", "userid", WORKER, "orderid", "SO1001");
        OrderTestSupport.call(server, "HwCompleteOrder", "userid", WORKER, "orderid", "SO1002");
        // Lets the delayed end of the previous pull run first, so the refreshing state set next is
        // not ended by it.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the delayed end of the last pull
        list(0).setRefreshing(false);
        OrderTestSupport.pull(list(0), true);
        waitFor(() -> count(0) == 0);
        // An empty reload ends the pull and shows the empty view.
        assertFalse(list(0).isRefreshing());
        assertEquals(View.VISIBLE, tab(0).getView().findViewById(R.id.order_ll_empty).getVisibility());

        OrderTestSupport.grab(server, 10);
        OrderTestSupport.pull(list(0), true);
        waitFor(() -> count(0) == 10);
        // Stopping the service makes the next pull-up fail.
        server.stop();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        list(0).setRefreshing(false);
        OrderTestSupport.pull(list(0), false); // fails: the service is down
        waitFor(() -> !list(0).isRefreshing());
        // The restarted service begins from the starting data again, so after 10 grabs it holds 12
        // orders in progress.
        server = startServer();
        OrderTestSupport.grab(server, 10); // SO1001, SO1002 and SO1006..SO1015 in progress
        OrderTestSupport.pull(list(0), false);
        // A count of 12 means the next request was for page 2 (10 + 2); the failed pull did not
        // move the page on.
        waitFor(() -> count(0) == 12);
    }

    @Test
    public void leavingTheCancelledTabJustAfterItLoadedKeepsTheScreen() throws Exception {
        open();
        selectTab(2);
        waitFor(() -> count(2) == 2);
        selectTab(0);
        // Going back two tabs destroys the cancelled page right after it loaded.
        waitFor(() -> tab(2) == null);
        // Runs the pull reset the cancelled page posted while loading, after its view is gone; the
        // in-progress tab must still show its 2 rows.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the pull reset posted on loading
        assertEquals(2, count(0));
    }

    @Test
    public void completingOrCancellingInTheDetailsReloadsTheListeningTabs() throws Exception {
        open();
        // Selecting the middle tab keeps both neighbours alive, so all three lists can reload
        // while the details screens are open.
        selectTab(1);
        waitFor(() -> count(1) == 2 && count(2) == 2);
        confirmInDetailsOfFirstRow(R.id.order_detail_tv_grab_order, "您确定要完成订单"); // completes SO1001
        // Completing SO1001 moves it from in progress (2 to 1) to completed (2 to 3).
        waitFor(() -> count(0) == 1 && count(1) == 3);
        assertEquals("done", server.getOrderState("SO1001"));

        confirmInDetailsOfFirstRow(R.id.top_title_txt_right, "您确定要取消订单"); // cancels SO1002
        // Cancelling SO1002 empties the in-progress tab and adds a third row to the cancelled tab.
        waitFor(() -> count(0) == 0 && count(2) == 3);
        assertEquals(View.VISIBLE, tab(0).getView().findViewById(R.id.order_ll_empty).getVisibility());
        assertEquals("pool", server.getOrderState("SO1002"));
    }

    private void confirmInDetailsOfFirstRow(int button, String question) throws Exception {
        tap(row(0, 0));
        OrderDetailsActivity details = next(OrderDetailsActivity.class);
        // The title cancel button appears only once the order has loaded, so the tap waits for it.
        waitFor(() -> details.findViewById(R.id.top_title_txt_right).getVisibility() == View.VISIBLE);
        tap(details.findViewById(button));
        answer(question, true);
    }

    @Test
    public void secondDetailsScreenShowsTheOrderAndSurvivesAnEarlyExit() throws Exception {
        // The device fix gives the second details screen a starting point for its route.
        OrderTestSupport.deviceAt(39.9, 116.4);
        open();
        waitFor(() -> count(1) == 2);
        Intent intent = assertOpens(row(1, 0), OrderDetailsActivity1.class); // SO1003

        // Leaving before the order has loaded (here it never loads: nothing answers on port 1).
        String service = System.getProperty("worker.server");
        // Nothing answers on port 1, so the first screen built with this address never gets its
        // order; the old address is put back once that screen is destroyed.
        System.setProperty("worker.server", "http://127.0.0.1:1");
        // Running pause, stop and destroy before any load has finished must not break anything.
        Robolectric.buildActivity(OrderDetailsActivity1.class, intent).setup().pause().stop().destroy();
        System.setProperty("worker.server", service);

        // A second screen built on the same intent, with the service address restored, loads
        // SO1003 and draws its route.
        OrderDetailsActivity1 details = Robolectric.buildActivity(OrderDetailsActivity1.class, intent).setup().get();
        MapView mapView = (MapView) details.findViewById(R.id.detail_map_view);
        waitFor(() -> OrderTestSupport.route(mapView.getMap()) != null);
        assertEquals("大件:冰箱(长：0.7*宽：0.6*高：1.8)",
                text(details.findViewById(R.id.item_order_tv_goods_type)));
        assertEquals("北京市朝阳区建国路87号",
                text(details.findViewById(R.id.item_order_tv_address)));
        assertEquals("王先生", text(details.findViewById(R.id.item_order_tv_contacts)));
    }
}
