/*
 * Checks local storage under Robolectric: UserDao rows keyed by userId, how DaoFactory.clear and a
 * DataHelper upgrade empty the user table, the UpgradeCache of UpdateInfo with its expiry, etag,
 * in-memory copy and shared-preferences copy, and OuerPreferences. Users are built by parsing JSON
 * with Gson, which sets userId, userpwd and online directly. The DAO and preference store are
 * reached through the same application context in every test. For that reason, the first test
 * checks membership and single occurrence of ids rather than the table size.
 */
package com.quarinor.worker.data;

import android.content.Context;

import com.google.gson.Gson;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.quarinor.worker.data.bean.base.UpdateInfo;
import com.quarinor.worker.data.bean.base.User;
import com.quarinor.worker.data.cache.DataCacheImpl;
import com.quarinor.worker.data.db.DaoFactory;
import com.quarinor.worker.data.db.DataHelper;
import com.quarinor.worker.data.db.dao.UserDao;
import com.quarinor.worker.data.pref.OuerPreferences;
import com.quarinor.worker.system.constant.CstXun;
import com.quarinor.worker.system.global.XunApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Local storage: the SQLite user table, the update-info cache and the app preferences.
 */
@RunWith(RobolectricTestRunner.class)
public class DataTest {

    /**
     * Robolectric's application instance; the DAO factory, cache, helper and preferences below are
     * all opened on it.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * The arguments are spliced into the JSON unescaped, so id and pwd must hold no quotes or
     * backslashes; user("1", "a", true) parses {"userId":"1","userpwd":"a","online":true}.
     */
    private static User user(String id, String pwd, boolean online) {
        return new Gson().fromJson("{\"userId\":\"" + id + "\",\"userpwd\":\"" + pwd + "\",\"online\":" + online + "}",
                User.class);
    }

    /**
     * Collects the userId of each row getUsers returns, in list order, so callers can check
     * membership and duplicates.
     */
    private static List<String> ids(UserDao dao) {
        List<String> ids = new ArrayList<>();
        for (User u : dao.getUsers()) {
            ids.add(u.getUserId());
        }
        return ids;
    }

    @Test
    public void userDaoAddsFetchesAndListsUsers() {
        UserDao dao = XunApplication.mDaoFactory.getUserDao();
        dao.addUser(user("13900000001", "aaa", false));
        dao.addUser(user("13900000002", "bbb", true));
        dao.addUser(user("13900000001", "ccc", true)); // same id: updated, not added
        // No try surrounds this, so addUser must accept a null user without throwing.
        dao.addUser(null);

        User first = dao.getUser("13900000001");
        // The third add replaced both the password and the online flag of the first row, so the
        // later values win.
        assertEquals("ccc", first.getUserpwd());
        assertTrue(first.isOnline());
        assertEquals("bbb", dao.getUser("13900000002").getUserpwd());
        // An id never added and a blank id both look up to null rather than throwing.
        assertNull(dao.getUser("13900000009"));
        assertNull(dao.getUser(" "));

        List<String> ids = ids(dao);
        assertTrue(ids.contains("13900000002"));
        // Equal first and last index means the id occurs at most once, so the repeated add did not
        // insert a second row.
        assertEquals(ids.indexOf("13900000001"), ids.lastIndexOf("13900000001"));
    }

    @Test
    public void clearAndVersionChangeEmptyTheUserTable() throws Exception {
        DaoFactory factory = DaoFactory.getInstance(ctx);
        UserDao dao = factory.getUserDao();
        dao.addUser(user("13900000001", "aaa", false));
        // clear empties the table through the factory, yet the DAO taken before it still works for
        // the add that follows.
        factory.clear();
        assertTrue(dao.getUsers().isEmpty());
        dao.addUser(user("13900000002", "bbb", false));
        assertEquals("bbb", dao.getUser("13900000002").getUserpwd());

        // OpenHelperManager counts its helper users; releaseHelper in the finally balances this
        // getHelper even when an assertion fails.
        DataHelper helper = OpenHelperManager.getHelper(ctx, DataHelper.class);
        try {
            // onUpgrade is called directly from version 1 to 2; afterwards the table exists and
            // holds no rows.
            helper.onUpgrade(helper.getWritableDatabase(), helper.getConnectionSource(), 1, 2);
            assertTrue(dao.getUsers().isEmpty());
            dao.addUser(user("13900000003", "ccc", false));
            assertNotNull(dao.getUser("13900000003"));
        } finally {
            OpenHelperManager.releaseHelper();
        }
    }

    @Test
    public void upgradeCacheKeepsDataExpiryAndEtag() throws Exception {
        // A cache over an empty store has no data and counts as expired.
        DataCacheImpl.UpgradeCache cache = new DataCacheImpl.UpgradeCache(ctx);
        assertNull(cache.getData());
        assertTrue(cache.hasExpired());

        UpdateInfo info = new Gson().fromJson("{\"versionCode\":105,\"versionName\":\"1.0.5\",\"url\":\"http://x/a.apk\"}",
                UpdateInfo.class);
        // Expiry is an absolute time in epoch milliseconds, so now plus 60000 keeps it fresh for a
        // minute; "e1" is the etag kept alongside.
        cache.save(info, System.currentTimeMillis() + 60000, "e1");
        assertFalse(cache.hasExpired());
        // Mode 0 is the private mode; every key written to the PROJECT + "_cache" preferences must
        // start with UpdateInfo's class name.
        for (String key : ctx.getSharedPreferences(CstXun.PROJECT + "_cache", 0).getAll().keySet()) {
            assertTrue(key, key.startsWith(UpdateInfo.class.getName()));
        }

        // Another instance reads it from disk.
        DataCacheImpl.UpgradeCache other = new DataCacheImpl.UpgradeCache(ctx);
        // A second instance has nothing in memory, so both the data and the etag come back from
        // preferences.
        assertEquals("1.0.5", other.getData().getVersionName());
        assertEquals("e1", other.getEtag());

        // A past expiry has expired; none (0) never expires.
        cache.save(info, System.currentTimeMillis() - 1, null);
        // An expiry of now minus 1 ms already lies in the past.
        assertTrue(cache.hasExpired());
        // The one-argument save replaces the past expiry with none.
        cache.save(info);
        assertFalse(cache.hasExpired());

        // Only the memory copy is dropped, so the next getData falls back to disk.
        cache.clearInMemory();
        assertEquals("1.0.5", cache.getData().getVersionName()); // read again from disk
        // The reverse of clearInMemory: disk is emptied while the memory copy stays, as a fresh
        // instance finding nothing shows.
        cache.clearInDisk();
        assertNotNull(cache.getData()); // memory copy stays
        assertNull(new DataCacheImpl.UpgradeCache(ctx).getData());
        cache.save(info);
        // clear drops both the memory and the disk copy.
        cache.clear();
        assertNull(cache.getData());
    }

    @Test
    public void ouerPreferencesKeepValuesAcrossInstances() {
        // Written through one instance and read through another, so the value has to live in the
        // preferences, not in the object.
        new OuerPreferences(ctx).setUserId("13800138001");
        assertEquals("13800138001", new OuerPreferences(ctx).getUserId());
    }
}
