/*
 * Password-change request holding the user id and the old and new passwords. Each setter records
 * its field and passes the value to the inherited add under the lowercase keys userid, olduserpwd
 * and newuserpwd; the getters return only the stored fields.
 */
package com.quarinor.worker.data.bean.req;

import com.android.agm.lib.base.bean.BaseRequest;

public class ModifyPwdReq extends BaseRequest {

    private String userId;
    private String oldUserPwd;
    private String newUserPwd;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;

        add("userid", userId);
    }

    public String getOldUserPwd() {
        return oldUserPwd;
    }

    public void setOldUserPwd(String oldUserPwd) {
        this.oldUserPwd = oldUserPwd;
        add("olduserpwd", oldUserPwd);
    }

    public String getNewUserPwd() {
        return newUserPwd;
    }

    public void setNewUserPwd(String newUserPwd) {
        this.newUserPwd = newUserPwd;
        add("newuserpwd", newUserPwd);
    }
}
