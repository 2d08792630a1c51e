/*
 * ORMLite SQLite open helper for the database named CstXun.DB_NAME at schema version 1. onCreate
 * builds the User table, and onUpgrade drops and rebuilds it, so a version bump discards stored
 * users. SQL errors in either step are logged, not rethrown.
 */
package com.quarinor.worker.data.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.android.agm.lib.base.utils.UtilLog;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.quarinor.worker.data.bean.base.User;
import com.quarinor.worker.system.constant.CstXun;

import java.sql.SQLException;

public class DataHelper extends OrmLiteSqliteOpenHelper {

    public DataHelper(Context context) {
        // The null cursor factory selects the default; raising the version above 1 makes the
        // platform call onUpgrade.
        super(context, CstXun.DB_NAME, null, 1);
    }


    @Override
    public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {
        try {
            UtilLog.e("create user table");
            TableUtils.createTable(connectionSource, User.class);
        } catch (SQLException e) {
            UtilLog.e("create database error");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            UtilLog.e("drop user table");
            TableUtils.dropTable(connectionSource, User.class, true);
            // Reuses onCreate after the drop, so both paths build the table the same way.
            onCreate(db, connectionSource);
        } catch (SQLException e) {
            UtilLog.e("update database error");
        }
    }

    @Override
    public void close() {
        super.close();
    }
}
