/*
 * Thin wrapper over Fresco. Every public method ends in setUri, which parses the address, or
 * passes null when it is empty. The overloads differ only in whether they first replace or adjust
 * the view's drawee hierarchy.
 */
package com.quarinor.worker.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 用 Fresco 往 SimpleDraweeView 加载图片。地址为空时不加载，显示占位图。
 * 本地文件的地址以 "file://" 开头。
 */
public class ImageLoader {

    /**
     * 加载图片
     */
    public void loadImage(SimpleDraweeView view, String uri) {
        setUri(view, uri);
    }

    /**
     * 按给定的样式（占位图、缩放方式、渐显时间等）加载图片
     */
    public void loadImage(SimpleDraweeView view, String uri, GenericDraweeHierarchyBuilder builder) {
        // The new hierarchy is set before the URI, so this load already uses the given style. The
        // style stays on the view for later loads.
        view.setHierarchy(builder.build());
        setUri(view, uri);
    }

    /**
     * 加载圆形图片
     */
    public void loadCircleImage(SimpleDraweeView view, String uri) {
        // Rounding is changed on the view's existing hierarchy, so it stays in effect for later
        // loads into the same view.
        view.getHierarchy().setRoundingParams(RoundingParams.asCircle());
        setUri(view, uri);
    }

    private void setUri(SimpleDraweeView view, String uri) {
        // 复用的条目也要清掉上一张图，回到占位图
        view.setImageURI(TextUtils.isEmpty(uri) ? null : Uri.parse(uri));
    }
}
