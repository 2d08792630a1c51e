/*
 * Stores and reads User rows through the inherited DAO, looking users up by the _uid column. Every
 * method catches SQLException, prints the stack trace and carries on, so a failure reaches the
 * caller only as a null result or a silent no-op.
 */
package com.quarinor.worker.data.db.dao;

import com.android.agm.lib.base.utils.UtilList;
import com.android.agm.lib.base.utils.UtilString;
import com.j256.ormlite.support.ConnectionSource;
import com.quarinor.worker.data.bean.base.User;

import java.sql.SQLException;
import java.util.List;

public class UserDao extends BaseDao<User> {

    public UserDao(ConnectionSource connectionSource, Class<User> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    /**
     * A null user is ignored; otherwise the inherited createOrUpdate is called.
     */
    public void addUser(User user) {
        if (user != null)
            try {
                createOrUpdate(user);
            } catch (SQLException e) {
                e.printStackTrace();
            }
    }

    /**
     * Returns null for a blank uid, a failed query or no match; if several rows share the uid, the
     * first returned wins.
     */
    public User getUser(String uid) {
        User user = null;
        if (!UtilString.isBlank(uid)) {
            List<User> infos = null;
            try {
                infos = queryForEq("_uid", uid);
            } catch (SQLException e) {
                e.printStackTrace();
            }
            if (UtilList.isNotEmpty(infos))
                user = infos.get(0);
        }
        return user;
    }

    /**
     * Returns null rather than an empty list when the query fails.
     */
    public List<User> getUsers() {
        List<User> infos = null;
        try {
            infos = queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return infos;
    }
}
