/*
 * Getter-only holder of one owner's name, userid and address, with no setters or constructor
 * arguments.
 */
package com.quarinor.worker.data.bean.base;

/**
 * 我的业主（业主列表的元素）。userid 即业主手机号。
 */
public class OwnersInfo {

    private String username;
    private String userid;
    private String address;

    public String getUsername() {
        return username;
    }

    public String getUserid() {
        return userid;
    }

    public String getAddress() {
        return address;
    }
}
