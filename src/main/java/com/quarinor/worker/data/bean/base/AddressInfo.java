/*
 * Getter-only holder of an order's user address, phone, contact and city; latitude and longitude
 * stay strings, so callers must parse them and allow for them being absent.
 */
package com.quarinor.worker.data.bean.base;

/**
 * 订单的用户地址。经纬度为字符串，可能没有。
 */
public class AddressInfo {

    private String address;
    private String tel;
    // 联系人
    private String contacts;
    private String city;
    private String latitude;
    private String longitude;

    public String getAddress() {
        return address;
    }

    public String getTel() {
        return tel;
    }

    public String getContacts() {
        return contacts;
    }

    public String getCity() {
        return city;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
