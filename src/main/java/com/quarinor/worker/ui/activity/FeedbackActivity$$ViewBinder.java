/*
 * Binds the feedback screen's views to its fields and wires its click handling. bind looks up each
 * view by id in source, casts it to the field's type and stores it on the target. The back button,
 * the right-hand title icon and the commit button all get a listener that forwards to the single
 * target.onViewClicked, which then tells them apart by id. unbind clears the same nine fields
 * afterwards.
 */
package com.quarinor.worker.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quarinor.worker.R;

/**
 * Binds a FeedbackActivity or subclass; the activity's fields are package-private so this class in
 * the same package can assign them directly.
 */
public class FeedbackActivity$$ViewBinder<T extends com.quarinor.worker.ui.activity.FeedbackActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // One local is reused for each lookup, because each view is stored in its field before the
    // next lookup overwrites the local.
    View view;
    // findRequiredView fails at once, with the description text in its message, if the layout has
    // no view with this id, so every id here must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.top_title_left_btn, "field 'topTitleLeftBtn' and method 'onViewClicked'");
    target.topTitleLeftBtn = finder.castView(view, R.id.top_title_left_btn, "field 'topTitleLeftBtn'");
    // ButterKnife's debouncing listener ignores repeat clicks that arrive before the previous one
    // has been handled, so a double tap runs onViewClicked once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // Views with no click handling are only found and cast, and get no listener.
    view = finder.findRequiredView(source, R.id.top_title_text, "field 'topTitleText'");
    target.topTitleText = finder.castView(view, R.id.top_title_text, "field 'topTitleText'");
    view = finder.findRequiredView(source, R.id.top_title_right_btn, "field 'topTitleRightBtn' and method 'onViewClicked'");
    target.topTitleRightBtn = finder.castView(view, R.id.top_title_right_btn, "field 'topTitleRightBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.top_title_txt_right, "field 'topTitleTxtRight'");
    target.topTitleTxtRight = finder.castView(view, R.id.top_title_txt_right, "field 'topTitleTxtRight'");
    view = finder.findRequiredView(source, R.id.top_title_ll_right, "field 'topTitleLlRight'");
    target.topTitleLlRight = finder.castView(view, R.id.top_title_ll_right, "field 'topTitleLlRight'");
    view = finder.findRequiredView(source, R.id.feedback_et_content, "field 'feedbackEtContent'");
    target.feedbackEtContent = finder.castView(view, R.id.feedback_et_content, "field 'feedbackEtContent'");
    view = finder.findRequiredView(source, R.id.feedback_rl_top, "field 'feedbackRlTop'");
    target.feedbackRlTop = finder.castView(view, R.id.feedback_rl_top, "field 'feedbackRlTop'");
    view = finder.findRequiredView(source, R.id.feedback_tv_words, "field 'feedbackTvWords'");
    target.feedbackTvWords = finder.castView(view, R.id.feedback_tv_words, "field 'feedbackTvWords'");
    view = finder.findRequiredView(source, R.id.feedback_btn_commit, "field 'feedbackBtnCommit' and method 'onViewClicked'");
    target.feedbackBtnCommit = finder.castView(view, R.id.feedback_btn_commit, "field 'feedbackBtnCommit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Nulls all nine fields bound above so the activity no longer holds the views; the listeners set
   * in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.topTitleLeftBtn = null;
    target.topTitleText = null;
    target.topTitleRightBtn = null;
    target.topTitleTxtRight = null;
    target.topTitleLlRight = null;
    target.feedbackEtContent = null;
    target.feedbackRlTop = null;
    target.feedbackTvWords = null;
    target.feedbackBtnCommit = null;
  }
}
