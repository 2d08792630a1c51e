/*
 * Process-wide singleton that gets the ORMLite connection source from DataHelper through
 * OpenHelperManager once and builds one UserDao on it when first asked. clear drops and recreates
 * the User table, which discards its rows.
 */
package com.quarinor.worker.data.db;

import android.content.Context;

import com.android.agm.lib.base.utils.UtilLog;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.quarinor.worker.data.bean.base.User;
import com.quarinor.worker.data.db.dao.UserDao;

import java.sql.SQLException;

public class DaoFactory {

    private static DaoFactory mInstance;
    private ConnectionSource mSource;
    private UserDao mUserDao;

    private DaoFactory(Context ctx) {
        // Uses the Context from the first getInstance call; contexts passed later are ignored.
        DataHelper helper = OpenHelperManager.getHelper(ctx, DataHelper.class);
        mSource = helper.getConnectionSource();
    }

    public void clear(){
        try {
            UtilLog.e("drop user table");
            // Dropping with ignoreErrors set to true tolerates a missing table, and the
            // createTable that follows leaves an empty User table.
            TableUtils.dropTable(mSource, User.class, true);
            UtilLog.e("create user table");
            TableUtils.createTable(mSource, User.class);
            UtilLog.e("drop user table");
        }catch (SQLException e){

        }
    }

    public static DaoFactory getInstance(Context ctx) {
        // Locking on the class object stops two threads from each building an instance.
        synchronized (DaoFactory.class) {
            if (mInstance == null ) {
                mInstance = new DaoFactory(ctx);
            }
        }
        return mInstance;
    }

    public UserDao getUserDao() {
        if (mUserDao == null) {
            try {
                // If construction throws, the trace is printed and null is returned, and the next
                // call tries again.
                mUserDao = new UserDao(mSource, User.class);
            } catch (SQLException throwables) {
                throwables.printStackTrace();
            }
        }
        return mUserDao;
    }
}
