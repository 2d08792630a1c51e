/*
 * Connects AboutActivity's nine view fields to the views found in a source by resource id, and
 * clears them again on unbind. bind looks up each id with findRequiredView, which fails if the id
 * is absent, and casts the result to the field's type. For the back button and the phone, email
 * and web texts, it also attaches a debounced listener that forwards the clicked view to the
 * activity's single onViewClicked. The source must already hold the inflated layout, so binding
 * comes after the content view is set.
 */
package com.quarinor.worker.ui.activity;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quarinor.worker.R;

public class AboutActivity$$ViewBinder<T extends AboutActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup stands on its own, so the order of the steps only decides which missing id is
   * reported first.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    android.view.View view;
    // The description string names the field and the handler, and goes into the error message when
    // the view is missing or of the wrong type.
    view = finder.findRequiredView(source, R.id.top_title_left_btn, "field 'topTitleLeftBtn' and method 'onViewClicked'");
    target.topTitleLeftBtn = finder.castView(view, R.id.top_title_left_btn, "field 'topTitleLeftBtn'");
    // The anonymous listener captures the final target, so every click reaches the same activity
    // instance; the debouncing base class drops a click that arrives before the previous one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.top_title_text, "field 'topTitleText'");
    target.topTitleText = finder.castView(view, R.id.top_title_text, "field 'topTitleText'");
    view = finder.findRequiredView(source, R.id.top_title_right_btn, "field 'topTitleRightBtn'");
    target.topTitleRightBtn = finder.castView(view, R.id.top_title_right_btn, "field 'topTitleRightBtn'");
    view = finder.findRequiredView(source, R.id.top_title_txt_right, "field 'topTitleTxtRight'");
    target.topTitleTxtRight = finder.castView(view, R.id.top_title_txt_right, "field 'topTitleTxtRight'");
    view = finder.findRequiredView(source, R.id.top_title_ll_right, "field 'topTitleLlRight'");
    target.topTitleLlRight = finder.castView(view, R.id.top_title_ll_right, "field 'topTitleLlRight'");
    view = finder.findRequiredView(source, R.id.about_tv_version, "field 'aboutTvVersion'");
    target.aboutTvVersion = finder.castView(view, R.id.about_tv_version, "field 'aboutTvVersion'");
    view = finder.findRequiredView(source, R.id.about_tv_tel_phone, "field 'aboutTvTelPhone' and method 'onViewClicked'");
    target.aboutTvTelPhone = finder.castView(view, R.id.about_tv_tel_phone, "field 'aboutTvTelPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.about_tv_email, "field 'aboutTvEmail' and method 'onViewClicked'");
    target.aboutTvEmail = finder.castView(view, R.id.about_tv_email, "field 'aboutTvEmail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.about_tv_web, "field 'aboutTvWeb' and method 'onViewClicked'");
    target.aboutTvWeb = finder.castView(view, R.id.about_tv_web, "field 'aboutTvWeb'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls the same nine fields that bind assigned, so the activity keeps no view references after
   * unbinding; the listeners stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.topTitleLeftBtn = null;
    target.topTitleText = null;
    target.topTitleRightBtn = null;
    target.topTitleTxtRight = null;
    target.topTitleLlRight = null;
    target.aboutTvVersion = null;
    target.aboutTvTelPhone = null;
    target.aboutTvEmail = null;
    target.aboutTvWeb = null;
  }
}
