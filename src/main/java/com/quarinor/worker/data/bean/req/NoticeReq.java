/*
 * Paged query parameters with a dicname filter. The int page number and size are passed as decimal
 * strings under the camel-case keys pageNo and pageSize, e.g. pageNo 2 goes as "2".
 */
package com.quarinor.worker.data.bean.req;

import com.android.agm.lib.base.bean.BaseRequest;

public class NoticeReq extends BaseRequest {

    /**
     * Defaults to 0 and reaches add only when setPageNo is called.
     */
    private int pageNo;
    private int pageSize;
    private String dicname;

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;

        add("pageNo", pageNo + "");
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;

        add("pageSize", pageSize + "");
    }

    public String getDicname() {
        return dicname;
    }

    public void setDicname(String dicname) {
        this.dicname = dicname;
        add("dicname", dicname);

    }
}
