/*
 * Binds the wallet detail pull-to-refresh list and the five shared top title bar views from the
 * given source into WalletDetailsActivity's fields, each by its own id, and unbind clears all six
 * fields. All six views are looked up with findRequiredView, so the layout must contain every id.
 * The list is cast to PullToRefreshListView, so the wallet_detail_ptr_list view must be of that
 * type.
 */
package com.quarinor.worker.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.quarinor.worker.R;

public class WalletDetailsActivity$$ViewBinder<T extends com.quarinor.worker.ui.activity.WalletDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The list is bound first, then the title bar views in the same order as UserCodeActivity's
    // binder.
    view = finder.findRequiredView(source, R.id.wallet_detail_ptr_list, "field 'mPtrList'");
    target.mPtrList = finder.castView(view, R.id.wallet_detail_ptr_list, "field 'mPtrList'");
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
   * Clears every field set in bind, the list included.
   */
  @Override public void unbind(T target) {
    target.mPtrList = null;
    target.topTitleLeftBtn = null;
    target.topTitleText = null;
    target.topTitleRightBtn = null;
    target.topTitleTxtRight = null;
    target.topTitleLlRight = null;
  }
}
