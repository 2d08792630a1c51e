/*
 * Connects the five share-sheet text views of ShareActivity to its fields and sends every click on
 * them to its single onViewClicked handler. bind looks up each view by id in the given source,
 * casts it into the matching field and then attaches a click listener; unbind clears the same five
 * fields. The target's fields are assigned directly from this class, so they must not be private.
 */
package com.quarinor.worker.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quarinor.worker.R;

public class ShareActivity$$ViewBinder<T extends com.quarinor.worker.ui.activity.ShareActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each of the five views goes through the same three steps: look up, cast into the field, attach
   * the listener that calls onViewClicked with the clicked view.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is the text the finder reports when this id is missing from the
    // layout, so a layout without the view fails here at bind time.
    view = finder.findRequiredView(source, R.id.share_tv_circle_friends, "field 'shareTvCircleFriends' and method 'onViewClicked'");
    target.shareTvCircleFriends = finder.castView(view, R.id.share_tv_circle_friends, "field 'shareTvCircleFriends'");
    // The debouncing listener drops clicks that arrive before the previous one has been handled,
    // so a quick double tap does not start two shares.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share_tv_we_chat, "field 'shareTvWeChat' and method 'onViewClicked'");
    target.shareTvWeChat = finder.castView(view, R.id.share_tv_we_chat, "field 'shareTvWeChat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share_tv_qq, "field 'shareTvQq' and method 'onViewClicked'");
    target.shareTvQq = finder.castView(view, R.id.share_tv_qq, "field 'shareTvQq'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share_tv_qzone, "field 'shareTvQzone' and method 'onViewClicked'");
    target.shareTvQzone = finder.castView(view, R.id.share_tv_qzone, "field 'shareTvQzone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share_tv_cancel, "field 'shareTvCancel' and method 'onViewClicked'");
    target.shareTvCancel = finder.castView(view, R.id.share_tv_cancel, "field 'shareTvCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.shareTvCircleFriends = null;
    target.shareTvWeChat = null;
    target.shareTvQq = null;
    target.shareTvQzone = null;
    target.shareTvCancel = null;
  }
}
