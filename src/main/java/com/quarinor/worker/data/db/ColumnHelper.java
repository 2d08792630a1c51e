/*
 * Holds string constants for user column names; because UserColumns implements BaseColumns, it
 * also inherits _ID and _COUNT.
 */
package com.quarinor.worker.data.db;

import android.provider.BaseColumns;

public class ColumnHelper {

    public static class UserColumns implements BaseColumns {

        public static final String USERID = "_uid";

        public static final String USERNAME = "_userName";

        public static final String USER_PWD = "_userPwd";

        public static final String PHONE = "_phone";

        public static final String IS_ONLINE = "_isOnline";
    }
}
