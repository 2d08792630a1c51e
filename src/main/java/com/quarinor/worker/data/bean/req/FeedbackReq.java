/*
 * Feedback request: each setter stores its value in the field for the getter and also passes it to
 * the inherited add under a key that matches the field name.
 */
package com.quarinor.worker.data.bean.req;

import com.android.agm.lib.base.bean.BaseRequest;

public class FeedbackReq extends BaseRequest {

    private String userid;

    private String yjfk_content;

    private String user_type;

    private String device;

    public String getUserid() {
        return userid;
    }

    /**
     * Calling a setter twice calls add twice with the same key; whether the later value replaces
     * the earlier one is up to BaseRequest.
     */
    public void setUserid(String userid) {
        this.userid = userid;
        add("userid", userid);
    }

    public String getYjfk_content() {
        return yjfk_content;
    }

    public void setYjfk_content(String yjfk_content) {
        this.yjfk_content = yjfk_content;
        add("yjfk_content", yjfk_content);

    }

    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
        add("user_type", user_type);
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
        add("device", device);
    }
}
