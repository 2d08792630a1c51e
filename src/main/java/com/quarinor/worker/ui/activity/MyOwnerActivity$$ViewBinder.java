/*
 * Fills the view fields of a MyOwnerActivity from its layout and clears them again. bind looks up
 * seven views by resource id in source, casts each to its field's type and assigns it. unbind sets
 * the same seven fields back to null, so bind has to run after the layout has been set and before
 * any field is used.
 */
package com.quarinor.worker.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.quarinor.worker.R;

public class MyOwnerActivity$$ViewBinder<T extends MyOwnerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted field name when the id is missing from source, so a
    // layout without this list view stops binding here rather than leaving the field null.
    view = finder.findRequiredView(source, R.id.my_worker_list_view, "field 'myWorkerListView'");
    // castView checks the found view against the field's declared type and reports the same quoted
    // name if the types do not match.
    target.myWorkerListView = finder.castView(view, R.id.my_worker_list_view, "field 'myWorkerListView'");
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
    view = finder.findRequiredView(source, R.id.content_empty, "field 'contentEmpty'");
    target.contentEmpty = finder.castView(view, R.id.content_empty, "field 'contentEmpty'");
  }

  /**
   * Nulling every field drops the activity's references to its views; any code that reads these
   * fields after this call sees null.
   */
  @Override public void unbind(T target) {
    target.myWorkerListView = null;
    target.topTitleLeftBtn = null;
    target.topTitleText = null;
    target.topTitleRightBtn = null;
    target.topTitleTxtRight = null;
    target.topTitleLlRight = null;
    target.contentEmpty = null;
  }
}
