/*
 * Base for table DAOs: subclasses pass the ORMLite connection source and entity class and inherit
 * create, query, update and delete from BaseDaoImpl, with Object as the id type.
 */
package com.quarinor.worker.data.db.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;

/**
 * 数据表访问的基类，增删改查由 ORMLite 的 BaseDaoImpl 提供。
 *
 * @param <T> 表对应的实体类
 */
public abstract class BaseDao<T> extends BaseDaoImpl<T, Object> {

    protected BaseDao(ConnectionSource connectionSource, Class<T> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }
}
