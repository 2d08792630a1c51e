/*
 * Wires the service center screen's views into the activity's fields and routes clicks on the back
 * button and the four service rows to its onViewClicked handler. bind looks up each view by id in
 * source, casts it to the field's declared type and stores it on target, attaching a debouncing
 * click listener to the five clickable views. unbind sets those thirteen fields back to null. bind
 * needs the layout already set, since every lookup here is required and fails at once when the
 * view is absent.
 */
package com.quarinor.worker.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quarinor.worker.R;

public class ServiceCenterActivity$$ViewBinder<T extends com.quarinor.worker.ui.activity.ServiceCenterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * finder hides where views are looked up, with source as the root to search, and target is the
   * activity whose package-private fields receive them. A missing id or a view of another type
   * throws, and the quoted field name goes into the message, so the layout and the field types
   * must match. Because bind stops at the first failure, the fields after it stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the handler, so an error for this id points at both
    // of its uses.
    view = finder.findRequiredView(source, R.id.top_title_left_btn, "field 'topTitleLeftBtn' and method 'onViewClicked'");
    target.topTitleLeftBtn = (ImageButton) finder.castView(view, R.id.top_title_left_btn, "field 'topTitleLeftBtn'");
    // The listener goes on the local view now, before the variable is reused for the next lookup.
    // The debouncing base class drops a repeat click that arrives before it re-enables clicks, so
    // a fast double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        // The back button and all four rows share one handler, which tells them apart by the id of
        // the clicked view.
        target.onViewClicked(p0);
      }
    });
    // The title views from here to the right-hand layout only get fields, with no listener.
    view = finder.findRequiredView(source, R.id.top_title_text, "field 'topTitleText'");
    target.topTitleText = (TextView) finder.castView(view, R.id.top_title_text, "field 'topTitleText'");
    view = finder.findRequiredView(source, R.id.top_title_right_btn, "field 'topTitleRightBtn'");
    target.topTitleRightBtn = (ImageView) finder.castView(view, R.id.top_title_right_btn, "field 'topTitleRightBtn'");
    view = finder.findRequiredView(source, R.id.top_title_txt_right, "field 'topTitleTxtRight'");
    target.topTitleTxtRight = (TextView) finder.castView(view, R.id.top_title_txt_right, "field 'topTitleTxtRight'");
    view = finder.findRequiredView(source, R.id.top_title_ll_right, "field 'topTitleLlRight'");
    target.topTitleLlRight = (LinearLayout) finder.castView(view, R.id.top_title_ll_right, "field 'topTitleLlRight'");
    view = finder.findRequiredView(source, R.id.service_img_common, "field 'serviceImgCommon'");
    target.serviceImgCommon = (ImageView) finder.castView(view, R.id.service_img_common, "field 'serviceImgCommon'");
    view = finder.findRequiredView(source, R.id.service_rl_common, "field 'serviceRlCommon' and method 'onViewClicked'");
    target.serviceRlCommon = (RelativeLayout) finder.castView(view, R.id.service_rl_common, "field 'serviceRlCommon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.service_img_order, "field 'serviceImgOrder'");
    target.serviceImgOrder = (ImageView) finder.castView(view, R.id.service_img_order, "field 'serviceImgOrder'");
    view = finder.findRequiredView(source, R.id.service_rl_order, "field 'serviceRlOrder' and method 'onViewClicked'");
    target.serviceRlOrder = (RelativeLayout) finder.castView(view, R.id.service_rl_order, "field 'serviceRlOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.service_img_feedback, "field 'serviceImgFeedback'");
    target.serviceImgFeedback = (ImageView) finder.castView(view, R.id.service_img_feedback, "field 'serviceImgFeedback'");
    view = finder.findRequiredView(source, R.id.service_rl_feedback, "field 'serviceRlFeedback' and method 'onViewClicked'");
    target.serviceRlFeedback = (RelativeLayout) finder.castView(view, R.id.service_rl_feedback, "field 'serviceRlFeedback'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.service_img_record, "field 'serviceImgRecord'");
    target.serviceImgRecord = (ImageView) finder.castView(view, R.id.service_img_record, "field 'serviceImgRecord'");
    view = finder.findRequiredView(source, R.id.service_rl_record, "field 'serviceRlRecord' and method 'onViewClicked'");
    target.serviceRlRecord = (RelativeLayout) finder.castView(view, R.id.service_rl_record, "field 'serviceRlRecord'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears every field bind set, so the activity no longer holds the views. Any later access to
   * these fields meets null.
   */
  @Override public void unbind(T target) {
    target.topTitleLeftBtn = null;
    target.topTitleText = null;
    target.topTitleRightBtn = null;
    target.topTitleTxtRight = null;
    target.topTitleLlRight = null;
    target.serviceImgCommon = null;
    target.serviceRlCommon = null;
    target.serviceImgOrder = null;
    target.serviceRlOrder = null;
    target.serviceImgFeedback = null;
    target.serviceRlFeedback = null;
    target.serviceImgRecord = null;
    target.serviceRlRecord = null;
  }
}
