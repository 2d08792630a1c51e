/*
 * Dictionary entry with a name and a value; only the value has a getter.
 */
package com.quarinor.worker.data.bean.base;

/**
 * 数据字典条目（付费标准，dicname=ffbz）。
 */
public class PayStandardInfo {

    // 条目名称
    private String name;
    private String value;

    public String getValue() {
        return value;
    }
}
