/*
 * Worker account mapped by ORMLite to the user table. Because the account id is the primary key,
 * saving the same id again refers to the same row, and the online flag is stored as its own
 * boolean column.
 */
package com.quarinor.worker.data.bean.base;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 回收人员账号（登录、改密码、上下线接口的返回值），同时存入本地数据库的用户表。
 * JSON 字段：userId、userpwd（小写十六进制 MD5）、online（JSON 布尔值）。
 */
@DatabaseTable(tableName = "user")
public class User {

    // 账号即手机号，也是表的主键（列名 _uid）
    @DatabaseField(columnName = "_uid", id = true)
    private String userId;

    @DatabaseField(columnName = "_userPwd")
    private String userpwd;

    // 是否在线（接单中）
    @DatabaseField(columnName = "_isOnline")
    private boolean online;

    public String getUserId() {
        return userId;
    }

    public String getUserpwd() {
        return userpwd;
    }

    public boolean isOnline() {
        return online;
    }
}
