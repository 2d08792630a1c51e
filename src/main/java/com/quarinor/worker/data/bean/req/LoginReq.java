/*
 * Collects login parameters; each setter keeps a typed copy in its field for the getters and
 * passes a string to the inherited add. Phone and alias keep their field names as keys.
 */
package com.quarinor.worker.data.bean.req;

import com.android.agm.lib.base.bean.BaseRequest;

/**
 * Login parameters. Wire keys are lowercase: userId, userPwd and deviceType are sent as userid,
 * userpwd and devicetype.
 */
public class LoginReq extends BaseRequest {

    private String userId;

    private String userPwd;

    private String phone;

    private String alias;

    private String deviceType;

    /**
     * Stays 0 until setOnline runs, and only that call passes an online entry to add.
     */
    private int online;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;

        add("userid", userId);
    }

    public String getUserPwd() {
        return userPwd;
    }

    public void setUserPwd(String userPwd) {
        this.userPwd = userPwd;
        add("userpwd", userPwd);
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
        add("phone", phone);
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
        add("alias", alias);
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
        add("devicetype", deviceType);
    }

    public int getOnline() {
        return online;
    }

    public void setOnline(int online) {
        this.online = online;
        // String concatenation turns the int into decimal text, e.g. 1 is added as "1".
        add("online", online + "");

    }
}
