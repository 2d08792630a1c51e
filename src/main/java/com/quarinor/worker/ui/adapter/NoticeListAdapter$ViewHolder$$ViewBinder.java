/*
 * Binds the title TextView and notice SimpleDraweeView of NoticeListAdapter.ViewHolder by id
 * through ButterKnife, and nulls both on unbind.
 */
package com.quarinor.worker.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quarinor.worker.R;

public class NoticeListAdapter$ViewHolder$$ViewBinder<T extends NoticeListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Both ids are required: a missing one makes findRequiredView fail with the field's name.
   * castView then gives each view its field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_notice_tv_title, "field 'itemNoticeTvTitle'");
    target.itemNoticeTvTitle = finder.castView(view, R.id.item_notice_tv_title, "field 'itemNoticeTvTitle'");
    view = finder.findRequiredView(source, R.id.item_notice_sdv_image, "field 'itemNoticeSdvImage'");
    target.itemNoticeSdvImage = finder.castView(view, R.id.item_notice_sdv_image, "field 'itemNoticeSdvImage'");
  }

  @Override public void unbind(T target) {
    target.itemNoticeTvTitle = null;
    target.itemNoticeSdvImage = null;
  }
}
