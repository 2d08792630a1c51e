/*
 * Helpers that put the app and the Robolectric environment into the states the order tests start
 * from, and read results back out. login and deviceAt set global state: the app's static user and
 * preferences, and the shadowed permissions and location manager. call and grab send plain HTTP
 * GETs straight to a DataService. rows and pull reach the app's adapter and refresh listener
 * behind a pull-to-refresh list. recordBroadcasts and route capture what the screens send or draw.
 * The class holds no state of its own.
 */
package com.quarinor.worker.order;

import android.Manifest;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.BaseAdapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.quarinor.stub.DataService;
import com.quarinor.worker.data.bean.base.User;
import com.quarinor.worker.system.global.XunApplication;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers for the order tests.
 */
final class OrderTestSupport {

    /**
     * The phone number used both as the logged-in user id and as the userid that grab sends, so
     * the login and the grabbed orders refer to the same worker.
     */
    static final String WORKER = "13800138001";

    /**
     * Only static helpers; no instances.
     */
    private OrderTestSupport() {
    }

    /** The state LoginHandler leaves: mUser and the stored login, with the given online flag. */
    static void login(boolean online) {
        // Only userId and online come from the JSON, so every other User field is left unset by
        // it. For example, login(true) parses {"userId":"13800138001","online":true}.
        XunApplication.mUser = new Gson().fromJson(
                "{\"userId\":\"" + WORKER + "\",\"online\":" + online + "}", User.class);
        // The stored login mirrors mUser's id and online flag, so code reading either source sees
        // the same state.
        XunApplication.mPreferences.setUserId(WORKER);
        XunApplication.mPreferences.setIsLogin(true);
        XunApplication.mPreferences.setIsOnline(online);
    }

    /** Calls the data service directly, as another client would. */
    static void call(DataService server, String method, String... params) throws Exception {
        StringBuilder url = new StringBuilder("http://127.0.0.1:" + server.getPort() + DataService.PATH
                + "?method=" + method);
        // params are name/value pairs, names at even indexes. An odd count makes params[i + 1]
        // throw ArrayIndexOutOfBoundsException. For example, "userid", WORKER, "orderid", "SO1006"
        // appends &userid=13800138001&orderid=SO1006.
        for (int i = 0; i < params.length; i += 2) {
            url.append('&').append(params[i]).append('=').append(params[i + 1]);
        }
        // Opening the stream sends the GET and the body is never read. An HTTP error status makes
        // openStream throw IOException, which fails the test.
        new URL(url.toString()).openStream().close();
    }

    /** Grabs pool orders SO1006 .. SO1006+count-1 for the worker. */
    static void grab(DataService server, int count) throws Exception {
        // One request per order, in order: count 3 grabs SO1006, SO1007 and SO1008; count 0 sends
        // nothing.
        for (int i = 0; i < count; i++) {
            call(server, "HwSubmitOrder", "userid", WORKER, "orderid", "SO" + (1006 + i));
        }
    }

    /** The app's adapter behind a pull-to-refresh list. */
    static BaseAdapter rows(PullToRefreshBase<ListView> list) {
        // With header or footer views (such as the pull-to-refresh header), ListView returns a
        // HeaderViewListAdapter wrapper, which is unwrapped here.
        ListAdapter adapter = list.getRefreshableView().getAdapter();
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        // Throws ClassCastException if the app's adapter does not extend BaseAdapter.
        return (BaseAdapter) adapter;
    }

    /** Pulls the list down (true) or up (false): calls the listener the screen set. */
    @SuppressWarnings("unchecked")
    static void pull(PullToRefreshBase<ListView> list, boolean down) throws Exception {
        // The listener is read from the library's private field by reflection. If the screen never
        // set one, the value is null and the calls below throw NullPointerException.
        Field field = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener2");
        field.setAccessible(true);
        PullToRefreshBase.OnRefreshListener2<ListView> listener =
                (PullToRefreshBase.OnRefreshListener2<ListView>) field.get(list);
        if (down) {
            // The screen's handler runs directly on the test thread, with no gesture or refreshing
            // state involved.
            listener.onPullDownToRefresh(list);
        } else {
            listener.onPullUpToRefresh(list);
        }
    }

    /** Records the in-app broadcasts with the given action suffixes (…BROADCAST_ACTION.X). */
    static List<Intent> recordBroadcasts(String... actions) {
        // The receiver fills this list as broadcasts arrive. It is returned live, so callers read
        // it after the app has sent its broadcasts.
        final List<Intent> sent = new ArrayList<>();
        IntentFilter filter = new IntentFilter();
        for (String action : actions) {
            // Each suffix becomes a full action: "X" becomes
            // com.quarinor.worker.BROADCAST_ACTION.X.
            filter.addAction("com.quarinor.worker.BROADCAST_ACTION." + action);
        }
        // Only broadcasts sent through the app's LocalBroadcastManager are recorded. The receiver
        // stays registered, since nothing here unregisters it.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(
                new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        sent.add(intent);
                    }
                }, filter);
        return sent;
    }

    /** The route line on a stand-in map, null while none is drawn. */
    static Polyline route(BaiduMap map) {
        // Returns the first Polyline in overlay order, skipping other overlay types.
        for (Overlay overlay : map.getOverlays()) {
            if (overlay instanceof Polyline) {
                return (Polyline) overlay;
            }
        }
        return null;
    }

    /** Location permission granted, GPS on, and a last known GPS fix at lat/lng. */
    static void deviceAt(double lat, double lng) {
        Application app = RuntimeEnvironment.getApplication();
        // Both fine and coarse location are granted, so a check for either one passes.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Location is turned on both globally and for the GPS provider.
        shadowOf(lm).setLocationEnabled(true);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        // The fix is stamped with the current time rather than left at zero.
        fix.setTime(System.currentTimeMillis());
        // This only sets what getLastKnownLocation returns for GPS; no location updates are
        // delivered.
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }
}
