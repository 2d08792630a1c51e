/*
 * Binds seven views of PayStandardActivity into the activity's fields: the five title-bar views
 * plus the two pay text views. unbind nulls all seven. Each lookup goes through findRequiredView,
 * so bind throws with the quoted field name if the layout lacks any of these ids. castView then
 * checks each view against its field's declared type. No click listener is set here; the activity
 * attaches its own to the left button.
 */
package com.quarinor.worker.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quarinor.worker.R;

public class PayStandardActivity$$ViewBinder<T extends PayStandardActivity> implements ButterKnife.ViewBinder<T> {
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

    // payTvBig and payTvSmall only get their text later, from the pay-standard request's
    // completion callback, not during binding.
    view = finder.findRequiredView(source, R.id.pay_tv_big, "field 'payTvBig'");
    target.payTvBig = finder.castView(view, R.id.pay_tv_big, "field 'payTvBig'");

    view = finder.findRequiredView(source, R.id.pay_tv_small, "field 'payTvSmall'");
    target.payTvSmall = finder.castView(view, R.id.pay_tv_small, "field 'payTvSmall'");
  }

  /**
   * Leaves the views themselves untouched and clears only the activity's references to them.
   */
  @Override
  public void unbind(T target) {
    target.topTitleLeftBtn = null;
    target.topTitleText = null;
    target.topTitleRightBtn = null;
    target.topTitleTxtRight = null;
    target.topTitleLlRight = null;
    target.payTvBig = null;
    target.payTvSmall = null;
  }
}
