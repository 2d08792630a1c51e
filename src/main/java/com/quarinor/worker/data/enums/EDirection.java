/*
 * List load codes: 1 refreshes, 2 appends more items.
 */
package com.quarinor.worker.data.enums;

/**
 * 数据获取在listView中的方向
 */
public class EDirection {
    public static final int REFRESH = 1;// 刷新
    public static final int LOADMORE = 2;// 加载更多
}
