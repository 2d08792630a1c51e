/*
 * Binds the five title-bar views of ProblemLogActivity into its fields and nulls them again in
 * unbind. Each id is looked up with findRequiredView, which throws with the quoted field name if
 * the layout lacks it. castView then checks the view against the field's type. No listener is
 * attached here; the activity sets its own on the left button.
 */
package com.quarinor.worker.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quarinor.worker.R;

public class ProblemLogActivity$$ViewBinder<T extends ProblemLogActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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
  }

  /**
   * Clears only the references; the listener that the activity put on the left button stays on the
   * view.
   */
  @Override
  public void unbind(T target) {
    target.topTitleLeftBtn = null;
    target.topTitleText = null;
    target.topTitleRightBtn = null;
    target.topTitleTxtRight = null;
    target.topTitleLlRight = null;
  }
}
