/*
 * Tests app launch with a login already stored. storedLogin writes the preferences a login leaves
 * behind, with the last login time set a given number of days back. launch builds the splash,
 * checks that nothing has started at 2900 ms, advances to 3000 ms, waits for the next screen and
 * requires it to be MainActivity with the splash finishing. The tests vary the age of the stored
 * login, blank out fields, store a wrong password and remove the network, then check whether an
 * auto-login set the user.
 */
package com.quarinor.worker.account;

import android.content.Context;
import android.net.ConnectivityManager;

import com.android.agm.lib.base.utils.UtilMD5;
import com.quarinor.stub.DataService;
import com.quarinor.worker.AppTestSupport;
import com.quarinor.worker.system.global.XunApplication;
import com.quarinor.worker.ui.activity.MainActivity;
import com.quarinor.worker.ui.activity.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Launch with a stored login (SplashActivity): auto-login within 30 days, the expired login and
 * a failed auto-login all go on to MainActivity. The fresh install is StartTest's.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    private static final String PHONE = "13800138001";
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000. The long literal keeps the
     * products long, since 30 days is 2,592,000,000, above the int maximum of 2,147,483,647.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    private DataService server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A login stored as LoginActivity leaves it, daysAgo days ago. */
    private static void storedLogin(String password, long daysAgo) {
        XunApplication.mPreferences.setIsLogin(true);
        XunApplication.mPreferences.setUserId(PHONE);
        XunApplication.mPreferences.setUserPhone(PHONE);
        XunApplication.mPreferences.setUserPassword(UtilMD5.getStringMD5(password));
        // The time is stored as decimal epoch milliseconds; for example, one day back is now minus
        // 86,400,000.
        XunApplication.mPreferences.setLastTime(String.valueOf(System.currentTimeMillis() - daysAgo * DAY));
    }

    /** Launches the splash, lets the 3 s pass and waits until it opens the next screen. */
    private static SplashActivity launch() throws Exception {
        final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Stepping to 2900 ms and then 100 ms more shows that the splash starts nothing before its
        // 3 s delay has passed.
        ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).peekNextStartedActivity());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // The auto-login may still be running when the delay ends, so the test waits until an
        // activity has been started.
        AppTestSupport.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        return splash;
    }

    @Test
    public void storedLoginUnder30DaysLogsInAgainAndGoesToMain() throws Exception {
        // 29 days is inside the 30-day window, so the stored password is sent again.
        storedLogin("123456", 29);
        launch();
        assertEquals(PHONE, XunApplication.mUser.getUserId());
        assertEquals(PHONE, XunApplication.mDaoFactory.getUserDao().getUser(PHONE).getUserId());
        // The auto-login refreshes the last login time: it must now be within one day of now,
        // whereas the stored value was 29 days old.
        long lastTime = Long.parseLong(XunApplication.mPreferences.getLastTime());
        assertTrue(System.currentTimeMillis() - lastTime < DAY);
    }

    @Test
    public void storedLoginOf30DaysIsClearedAndGoesToMain() throws Exception {
        // 30 days back, plus the few milliseconds until launch, counts as expired: the login is
        // cleared and no request is made.
        storedLogin("123456", 30);
        launch();
        assertNull(XunApplication.mUser);
        assertFalse(XunApplication.mPreferences.getIsLogin());
        assertEquals("", XunApplication.mPreferences.getUserId());
        assertEquals("", XunApplication.mPreferences.getLastTime());
    }

    @Test
    public void storedLoginWithoutLastTimeOrUserIdGoesToMain() throws Exception {
        // Both launches in this test share one server and one set of preferences, so storedLogin
        // rewrites every field before each launch and then blanks exactly one.
        storedLogin("123456", 1);
        XunApplication.mPreferences.setLastTime("");
        launch();
        assertNull(XunApplication.mUser);

        // storedLogin restores the last login time, so this launch has only the user id blank.
        storedLogin("123456", 1);
        XunApplication.mPreferences.setUserId("");
        launch();
        assertNull(XunApplication.mUser);
    }

    @Test
    public void failedAutoLoginGoesToMain() throws Exception {
        // The server refuses the stored password.
        storedLogin("654321", 1);
        // A wrong stored password still leads to MainActivity, but with no user.
        launch();
        assertNull(XunApplication.mUser);

        // No network.
        storedLogin("123456", 1);
        // With no active network reported, the auto-login cannot succeed, yet the splash still
        // goes on to MainActivity.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        launch();
        assertNull(XunApplication.mUser);
    }
}
