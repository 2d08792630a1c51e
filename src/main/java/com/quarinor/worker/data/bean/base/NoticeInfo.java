/*
 * Getter-only notice entry: a title and a picture address that may be absent.
 */
package com.quarinor.worker.data.bean.base;

/**
 * 公告（公告列表的元素）。图片地址可能没有。
 */
public class NoticeInfo {

    private String notice_title;
    private String notice_pic;

    public String getNotice_title() {
        return notice_title;
    }

    public String getNotice_pic() {
        return notice_pic;
    }
}
