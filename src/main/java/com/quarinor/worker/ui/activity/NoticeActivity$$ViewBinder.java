/*
 * Fills the view fields of a NoticeActivity from its layout and clears them again. bind finds six
 * views by resource id in source, casts each to its field's type and stores it. unbind nulls the
 * same six fields, so any use of them must fall between the two calls.
 */
package com.quarinor.worker.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.quarinor.worker.R;

public class NoticeActivity$$ViewBinder<T extends NoticeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_title_left_btn, "field 'topTitleLeftBtn'");
    target.topTitleLeftBtn = finder.castView(view, R.id.top_title_left_btn, "field 'topTitleLeftBtn'");
    view = finder.findRequiredView(source, R.id.top_title_text, "field 'topTitleText'");
    target.topTitleText = finder.castView(view, R.id.top_title_text, "field 'topTitleText'");
    view = finder.findRequiredView(source, R.id.top_title_right_btn, "field 'topTitleRightBtn'");
    target.topTitleRightBtn = finder.castView(view, R.id.top_title_right_btn, "field 'topTitleRightBtn'");
    view = finder.findRequiredView(source, R.id.top_title_txt_right, "field 'topTitleTxtRight'");
    target.topTitleTxtRight = finder.castView(view, R.id.top_title_txt_right, "field 'topTitleTxtRight'");
    view = finder.findRequiredView(source, R.id.top_title_ll_right, "field 'topTitleLlRight'");
    target.topTitleLlRight = finder.castView(view, R.id.top_title_ll_right, "field 'topTitleLlRight'");
    // This is the only view outside the shared title bar; if notice_list_view is missing from
    // source, findRequiredView throws with the quoted field name.
    view = finder.findRequiredView(source, R.id.notice_list_view, "field 'noticeListView'");
    target.noticeListView = finder.castView(view, R.id.notice_list_view, "field 'noticeListView'");
  }

  /**
   * Clears the activity's references to its views; reading these fields afterwards yields null.
   */
  @Override public void unbind(T target) {
    target.topTitleLeftBtn = null;
    target.topTitleText = null;
    target.topTitleRightBtn = null;
    target.topTitleTxtRight = null;
    target.topTitleLlRight = null;
    target.noticeListView = null;
  }
}
