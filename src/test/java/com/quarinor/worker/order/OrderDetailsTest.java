/*
 * Robolectric tests open OrderDetailsActivity the way a list row does, through XunDispatcher, with
 * a fresh DataService, a logged-in worker, a fixed device location and PlacesGeocoderShadow
 * answering place searches. open() waits for the order's time field to fill, which is the sign
 * that the order has loaded. The state argument chooses the button layout: in these tests "1"
 * opens an order in progress, with cancel, complete and navigation, and "2" one not yet taken,
 * with a confirm button. The checks then follow grab, complete and cancel through the confirmation
 * dialogs that answer() replies to, the broadcasts they send, the route drawn on the map and the
 * navigation chooser.
 */
package com.quarinor.worker.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;
import com.quarinor.stub.DataService;
import com.quarinor.worker.R;
import com.quarinor.worker.system.global.XunDispatcher;
import com.quarinor.worker.ui.activity.MainActivity;
import com.quarinor.worker.ui.activity.OrderDetailsActivity;
import com.quarinor.worker.ui.activity.OrderDetailsActivity1;
import com.quarinor.worker.ui.dialog.NativeDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.quarinor.worker.AppTestSupport.answer;
import static com.quarinor.worker.AppTestSupport.next;
import static com.quarinor.worker.AppTestSupport.startServer;
import static com.quarinor.worker.AppTestSupport.tap;
import static com.quarinor.worker.AppTestSupport.text;
import static com.quarinor.worker.AppTestSupport.waitFor;
import static com.quarinor.worker.order.OrderTestSupport.WORKER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The order details screen: the fields, the buttons by clzt, the map on the Baidu stand-ins and
 * the navigation chooser. The device stands at 39.9, 116.4 (Beijing).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlacesGeocoderShadow.class)
public class OrderDetailsTest {

    private DataService server;
    /**
     * Usually the OrderDetailsActivity from open(); one test points it at an OrderDetailsActivity1
     * built on the same intent so that map() reads that screen.
     */
    private Activity details;

    @Before
    public void setUp() throws Exception {
        // Reset runs before the server and login so every test starts from the shadow's initial
        // configuration before adding its own places.
        PlacesGeocoderShadow.reset();
        server = startServer();
        OrderTestSupport.login(false);
        // Every route in these tests starts from this fix, which is why the first point of each
        // route is 39.9, 116.4.
        OrderTestSupport.deviceAt(39.9, 116.4);
        PlacesGeocoderShadow.deviceAddress("北京市东城区前门大街1号");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens the details as a list row does (XunDispatcher) and waits for the order to show. */
    private void open(String orderId, String orderState, int index) throws Exception {
        // The index is passed along with the order and comes back as the "index" extra in the
        // broadcasts the screen sends; -1 is used where no list row is involved.
        XunDispatcher.goOrderDetailsActivity(RuntimeEnvironment.getApplication(), orderId, orderState, index);
        details = next(OrderDetailsActivity.class);
        // The time field stays empty until the order arrives, so checks on the other fields only
        // start after it is filled.
        waitFor(() -> text(details.findViewById(R.id.item_order_tv_time)).length() > 0);
    }

    private int visibility(int id) {
        return details.findViewById(id).getVisibility();
    }

    private BaiduMap map() {
        return ((MapView) details.findViewById(R.id.detail_map_view)).getMap();
    }

    private Polyline route() {
        // Null until the screen has drawn its route polyline, so callers wait on it.
        return OrderTestSupport.route(map());
    }

    @Test
    public void showsTheOrderItsButtonsAndTheRouteFromTheFix() throws Exception {
        // Order SO1001 is in progress for this worker, so the title bar offers cancel, the main
        // button offers complete and navigation is shown.
        open("SO1001", "1", -1);
        assertEquals("大件:旧沙发(长：2*宽：1*高：1)", text(details.findViewById(R.id.item_order_tv_goods_type)));
        assertEquals("即时", text(details.findViewById(R.id.item_order_tv_type)));
        assertEquals("进行中", text(details.findViewById(R.id.item_order_tv_state)));
        assertEquals("2024-05-20 09:00", text(details.findViewById(R.id.item_order_tv_time)));
        assertEquals("北京市东城区东长安街1号", text(details.findViewById(R.id.item_order_tv_address)));
        assertEquals("张先生", text(details.findViewById(R.id.item_order_tv_contacts)));
        assertEquals("13700000001", text(details.findViewById(R.id.item_order_tv_phone)));
        // The order carries two pictures, so the picture grid has two items.
        assertEquals(2, ((GridView) details.findViewById(R.id.item_order_img_gridview)).getAdapter().getCount());
        assertEquals(details.getString(R.string.order_text_cancel_order), text(details.findViewById(R.id.top_title_txt_right)));
        assertEquals(View.VISIBLE, visibility(R.id.top_title_txt_right));
        assertEquals(details.getString(R.string.order_text_completed_order), text(details.findViewById(R.id.order_detail_tv_grab_order)));
        assertEquals(View.VISIBLE, visibility(R.id.order_detail_tv_navigation));

        waitFor(() -> route() != null);
        assertEquals(1, ((MapView) details.findViewById(R.id.detail_map_view)).getChildCount());
        assertEquals(39.9, map().getLocationData().latitude, 0); // my-location layer
        List<LatLng> points = route().getPoints();
        // The route has exactly two points: the device fix first, then the order's stored
        // coordinates.
        assertEquals("[LatLng[39.9, 116.4], LatLng[39.909187, 116.416852]]", points.toString());
        List<String> markers = new ArrayList<>();
        for (Overlay overlay : map().getOverlays()) {
            if (overlay instanceof Marker) {
                markers.add(((Marker) overlay).getPosition().toString());
            }
        }
        // A marker must sit on each end of the route.
        assertTrue(markers.contains(points.get(0).toString()) && markers.contains(points.get(1).toString()));
    }

    @Test
    public void grabThenCompleteAfterConfirming() throws Exception {
        // Collects the intents sent with either action in the order they go out, so index 0 is the
        // grab and index 1 the completion.
        List<Intent> sent = OrderTestSupport.recordBroadcasts("SUBMIT_ORDER_ACTION", "COMPLETE_ORDER_ACTION");
        // State "2" opens an order that is not yet taken: the main button offers to confirm it and
        // navigation is hidden until the grab succeeds.
        open("SO1008", "2", 3);
        assertEquals(details.getString(R.string.main_text_confirm_order), text(details.findViewById(R.id.order_detail_tv_grab_order)));
        assertEquals(View.GONE, visibility(R.id.order_detail_tv_navigation));

        // Grabbing asks no question; the state label turning to in progress is the sign the server
        // accepted it.
        tap(details.findViewById(R.id.order_detail_tv_grab_order));
        waitFor(() -> "进行中".equals(text(details.findViewById(R.id.item_order_tv_state))));
        assertEquals(WORKER, server.getOrderWorker("SO1008"));
        assertEquals(details.getString(R.string.order_text_completed_order), text(details.findViewById(R.id.order_detail_tv_grab_order)));
        assertEquals(View.VISIBLE, visibility(R.id.order_detail_tv_navigation));
        assertEquals(1, sent.size());
        // The broadcast carries the list index passed to open(), here 3.
        assertEquals(3, sent.get(0).getIntExtra("index", -1));

        tap(details.findViewById(R.id.order_detail_tv_grab_order));
        // Declining the confirmation sends nothing, so the server still has the order in progress.
        answer("您确定要完成订单", false);
        assertEquals("doing", server.getOrderState("SO1008"));
        tap(details.findViewById(R.id.order_detail_tv_grab_order));
        answer("您确定要完成订单", true);
        // Once completed, the whole bottom bar is hidden and the state label reads completed.
        waitFor(() -> visibility(R.id.order_detail_ll_bottom) == View.GONE);
        assertEquals("done", server.getOrderState("SO1008"));
        assertEquals(details.getString(R.string.order_text_completed), text(details.findViewById(R.id.item_order_tv_state)));
        assertEquals("订单已完成", ShadowToast.getTextOfLatestToast());
        assertTrue(sent.get(1).getAction().endsWith("COMPLETE_ORDER_ACTION"));
    }

    @Test
    public void cancelFromTheTitleBarAfterConfirming() throws Exception {
        List<Intent> sent = OrderTestSupport.recordBroadcasts("CANCEL_ORDER_ACTION");
        // SO1002 is already this worker's order, so the title bar offers cancel even though the
        // screen is opened with state "2".
        open("SO1002", "2", 1);
        assertEquals("小件：废旧报纸两捆", text(details.findViewById(R.id.item_order_tv_goods_type)));
        assertEquals("预约", text(details.findViewById(R.id.item_order_tv_type)));

        tap(details.findViewById(R.id.top_title_txt_right));
        answer("您确定要取消订单", true);
        // After a successful cancel the order is back in the pool and the screen returns to the
        // layout of an order that is not taken: no cancel, no navigation and a confirm button.
        waitFor(() -> visibility(R.id.top_title_txt_right) == View.GONE);
        assertEquals("pool", server.getOrderState("SO1002"));
        assertEquals(View.GONE, visibility(R.id.order_detail_tv_navigation));
        assertEquals(details.getString(R.string.main_text_confirm_order), text(details.findViewById(R.id.order_detail_tv_grab_order)));
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, sent.size());
        assertEquals(1, sent.get(0).getIntExtra("index", -1));
    }

    @Test
    public void grabbingAgainAfterACancelKeepsTheMainScreen() throws Exception {
        // A main screen built offline stays in the back stack, and the final check is that
        // grabbing again from the details does not finish it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get(); // offline
        open("SO1001", "1", 0);
        tap(details.findViewById(R.id.top_title_txt_right));
        answer("您确定要取消订单", true);
        waitFor(() -> visibility(R.id.top_title_txt_right) == View.GONE);
        tap(details.findViewById(R.id.order_detail_tv_grab_order));
        waitFor(() -> "抢单成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(WORKER, server.getOrderWorker("SO1001"));
        assertEquals("doing", server.getOrderState("SO1001"));
        assertFalse(main.isFinishing());
    }

    @Test
    public void serverRefusalsAreReportedAndChangeNothing() throws Exception {
        open("SO1001", "1", -1);
        // Completing the order on the server first makes the screen's own complete request fail,
        // and the cancel request that follows fails too, since the order is already done.
        OrderTestSupport.call(server, "HwCompleteOrder", "userid", WORKER, "orderid", "SO1001");
        tap(details.findViewById(R.id.order_detail_tv_grab_order));
        answer("您确定要完成订单", true);
        waitFor(() -> "完成订单异常，请重试！".equals(ShadowToast.getTextOfLatestToast()));
        // A refused completion keeps the bottom bar, and a refused cancel keeps the title button,
        // so the worker can try again.
        assertEquals(View.VISIBLE, visibility(R.id.order_detail_ll_bottom));
        tap(details.findViewById(R.id.top_title_txt_right));
        answer("您确定要取消订单", true);
        waitFor(() -> "取消异常，请重试！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, visibility(R.id.top_title_txt_right));
    }

    @Test
    public void orderWithoutCoordinatesIsGeocodedFromCityAndAddress() throws Exception {
        // SO1007 has no coordinates, so the screen searches for its city followed by its address;
        // the shadow answers that text with this point, which becomes the route's end.
        PlacesGeocoderShadow.place("深圳市深圳市福田区深南大道6008号", 22.54, 114.06);
        open("SO1007", "2", -1);
        waitFor(() -> route() != null);
        assertEquals("[LatLng[39.9, 116.4], LatLng[22.54, 114.06]]", route().getPoints().toString());
        assertFalse(ShadowToast.showedToast("抱歉，未找到结果")); // no search before the fix
    }

    @Test
    public void aFixBeforeTheGeocodedAddressDrawsOnlyOnceTheAddressIsKnown() throws Exception {
        PlacesGeocoderShadow.place("深圳市深圳市福田区深南大道6008号", 22.54, 114.06);
        // Holding keeps the search answer back, so both screens below get their fix while the
        // order's point is still unknown.
        PlacesGeocoderShadow.hold();
        open("SO1007", "2", -1);
        BaiduMap first = map();
        Intent intent = new Intent(details.getIntent()).setClass(details, OrderDetailsActivity1.class);
        // A second screen of the other details class, opened with the same extras, checks that
        // both classes wait for the address in the same way.
        details = Robolectric.buildActivity(OrderDetailsActivity1.class, intent).setup().get();
        waitFor(() -> first.getLocationData() != null && map().getLocationData() != null);
        // Both overlay lists print as empty, so nothing is drawn while only the fix is known.
        assertEquals("[][]", first.getOverlays() + "" + map().getOverlays());

        PlacesGeocoderShadow.answerHeld();
        for (BaiduMap map : new BaiduMap[]{first, map()}) {
            waitFor(() -> OrderTestSupport.route(map) != null);
            List<String> markers = new ArrayList<>();
            for (Overlay overlay : map.getOverlays()) {
                if (overlay instanceof Marker) {
                    markers.add(String.valueOf(((Marker) overlay).getPosition()));
                }
            }
            // Each map must have a marker at the geocoded point and none whose position is null;
            // the marker list is the failure message.
            assertTrue(markers.toString(), markers.contains("LatLng[22.54, 114.06]") && !markers.contains("null"));
        }
        assertFalse(ShadowToast.showedToast("抱歉，未找到结果"));
    }

    @Test
    public void buttonsTappedBeforeTheOrderAndTheFixAreKnownDoNothing() throws Exception {
        XunDispatcher.goOrderDetailsActivity(RuntimeEnvironment.getApplication(), "SO9999", "1", -1);
        // SO9999 is not on the server, so neither the order nor its point ever arrives.
        details = next(OrderDetailsActivity.class); // no such order: the details never load
        tap(details.findViewById(R.id.order_detail_tv_grab_order));
        tap(details.findViewById(R.id.order_detail_tv_navigation));
        // Neither tap may open the navigation chooser while the order is missing.
        assertFalse(ShadowDialog.getLatestDialog() instanceof NativeDialog);
    }

    @Test
    public void navigationStartsTheChosenAppWithBothPoints() throws Exception {
        open("SO1001", "1", -1);
        // The chooser is only tried after the route exists, so both the fix and the order's point
        // are known.
        waitFor(() -> route() != null);
        tap(details.findViewById(R.id.order_detail_tv_navigation));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof NativeDialog);

        tap(row(dialog, "百度地图"));
        // Without the map app installed, choosing it shows a toast and starts nothing.
        assertEquals("百度地图未安装", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(details).getNextStartedActivity());

        PackageInfo baidu = new PackageInfo();
        baidu.packageName = "com.baidu.BaiduMap";
        baidu.applicationInfo = new ApplicationInfo();
        baidu.applicationInfo.packageName = baidu.packageName;
        // Installing a package with the map app's name through the shadow package manager is
        // enough for the next tap to launch it.
        shadowOf(details.getPackageManager()).installPackage(baidu);
        tap(row(dialog, "百度地图"));
        Intent nav = shadowOf(details).getNextStartedActivity();
        assertNotNull(nav);
        assertEquals("com.baidu.BaiduMap", nav.getPackage());
        String uri = nav.getData().toString();
        assertTrue(uri, uri.contains("origin=latlng:39.9,116.4|"));
        // The launch URI carries the fix as origin and the order's coordinates as destination, the
        // same two points as the route.
        assertTrue(uri, uri.contains("destination=latlng:39.909187,116.416852|"));
        // Launching the app closes the chooser.
        assertTrue(!dialog.isShowing());
    }

    private static View row(Dialog dialog, String label) {
        // The chooser's rows are the children of the first view under the dialog's content frame,
        // and each is read as a TextView.
        ViewGroup root = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < root.getChildCount(); i++) {
            if (label.equals(((TextView) root.getChildAt(i)).getText().toString())) {
                return root.getChildAt(i);
            }
        }
        // Fails the test with the missing label when no row matches.
        throw new AssertionError("no row " + label);
    }
}
