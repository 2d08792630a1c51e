/*
 * Login events, each holding an event id, name and description; both entries share the same id and
 * name and differ only in the description, which names the login source.
 */
package com.quarinor.worker.data.enums;

public enum ELoginEvt {
    EVT_LOGIN_WECHAT("evt_id_login", "evt_name_login", "wechat"),
    EVT_LOGIN_SINA("evt_id_login", "evt_name_login", "sina");

    private String mId;// 事件id
    private String mName;// 事件名
    private String mDesc;// 事件描述

    private ELoginEvt(String evtId, String evtName, String evtDesc) {
        mId = evtId;
        mName = evtName;
        mDesc = evtDesc;
    }

    public String getEvtId() {
        return mId;
    }

    public String getEvtName() {
        return mName;
    }

    public String getEvtDesc() {
        return mDesc;
    }
}
