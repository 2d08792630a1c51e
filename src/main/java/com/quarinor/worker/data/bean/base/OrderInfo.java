/*
 * Getter-only order record whose fields are all strings, including coded type, class and status
 * values and the picture addresses. clzt is the only field with a setter, so it is the one value
 * callers can change after the object is built, and it also has the most context-dependent
 * meaning.
 */
package com.quarinor.worker.data.bean.base;

/**
 * 订单信息（订单详情接口的返回值，抢单列表和订单列表的元素）。
 */
public class OrderInfo {

    // 订单编号
    private String order_number;
    // 订单类型：1 即时，2 预约
    private String order_type;
    // 订单类别：1 大件，2 小件
    private String order_class;
    // 本回收人员看到的状态：1 进行中，2 可抢（抢单列表）/已取消（订单列表），3 已完成
    private String clzt;
    // 订单状态：1 进行中，2 已完成，3 已取消
    private String order_status;
    // 物品描述
    private String order_detailed;
    // 回收时间
    private String sm_time;
    // 大件的长、宽、高
    private String pro_length;
    private String pro_width;
    private String pro_height;
    // 图片地址，逗号分隔
    private String pic;
    // 用户地址
    private AddressInfo userAddress;

    public String getOrder_number() {
        return order_number;
    }

    public String getOrder_type() {
        return order_type;
    }

    public String getOrder_class() {
        return order_class;
    }

    public String getClzt() {
        return clzt;
    }

    /**
     * The only setter here; the code "2" means grabbable in the grab list but cancelled in the
     * order list, so the value must be read with the list it came from.
     */
    public void setClzt(String clzt) {
        this.clzt = clzt;
    }

    public String getOrder_status() {
        return order_status;
    }

    public String getOrder_detailed() {
        return order_detailed;
    }

    public String getSm_time() {
        return sm_time;
    }

    public String getPro_length() {
        return pro_length;
    }

    public String getPro_width() {
        return pro_width;
    }

    public String getPro_height() {
        return pro_height;
    }

    /**
     * Returns the raw comma-separated string; UtilString.convertStrToList splits it into trimmed
     * addresses and skips blank items.
     */
    public String getPic() {
        return pic;
    }

    public AddressInfo getUserAddress() {
        return userAddress;
    }
}
