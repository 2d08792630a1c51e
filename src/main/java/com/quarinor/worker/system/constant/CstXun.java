package com.quarinor.worker.system.constant;

/**
 * 全局常量
 */
public class CstXun {

    // 项目名称（配置文件名、异步框架的项目名）
    public static final String PROJECT = "quarinor_worker";

    // 本地数据库文件名
    public static final String DB_NAME = "quarinor_worker.db";
}
