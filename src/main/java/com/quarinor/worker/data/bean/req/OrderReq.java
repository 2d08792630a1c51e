/*
 * Order request parameters; each setter stores its field and calls the inherited add, so only
 * fields that were set are passed. Keys differ from field names for orderId (orderid), userId
 * (userid) and orderStatus (order_status), while pageNo and pageSize keep camel case and are sent
 * as decimal text.
 */
package com.quarinor.worker.data.bean.req;

import com.android.agm.lib.base.bean.BaseRequest;

public class OrderReq extends BaseRequest {

    /**
     * id and orderId are separate fields with separate keys, id and orderid.
     */
    private String id;

    private String orderId;

    private String userId;

    private String orderStatus;

    private String clzt;

    /**
     * The int paging fields default to 0; setPageNo(3) adds "3".
     */
    private int pageNo;

    private int pageSize;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;

        add("id", id);
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;

        add("orderid", orderId);
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;

        add("userid", userId);
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;

        add("order_status", orderStatus);
    }

    public String getClzt() {
        return clzt;
    }

    public void setClzt(String clzt) {
        this.clzt = clzt;

        add("clzt", clzt);
    }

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
}
