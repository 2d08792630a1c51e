/*
 * Connects AddressListActivity's eight view fields to views in a source by resource id and clears
 * them on unbind. Only the add-new button and the back button get debounced listeners, and both
 * forward the clicked view to the activity's onViewClicked. The list view and the empty-state text
 * are bound first here, unlike the title-first order of the other binders. Since each lookup
 * stands alone, the order has no effect beyond which missing id is reported first.
 */
package com.quarinor.worker.ui.activity;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quarinor.worker.R;

public class AddressListActivity$$ViewBinder<T extends AddressListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    android.view.View view;
    // The list and the empty text are stored as fields only, with no listener.
    view = finder.findRequiredView(source, R.id.address_list_view, "field 'addressListView'");
    target.addressListView = finder.castView(view, R.id.address_list_view, "field 'addressListView'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
    // The add-new button is both stored and wired, as its description string says.
    view = finder.findRequiredView(source, R.id.address_btn_add_new, "field 'addressBtnAddNew' and method 'onViewClicked'");
    target.addressBtnAddNew = finder.castView(view, R.id.address_btn_add_new, "field 'addressBtnAddNew'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.top_title_left_btn, "field 'topTitleLeftBtn' and method 'onViewClicked'");
    target.topTitleLeftBtn = finder.castView(view, R.id.top_title_left_btn, "field 'topTitleLeftBtn'");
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
  }

  /**
   * Nulls the same eight fields that bind set, in the same order.
   */
  @Override
  public void unbind(T target) {
    target.addressListView = null;
    target.tvEmpty = null;
    target.addressBtnAddNew = null;
    target.topTitleLeftBtn = null;
    target.topTitleText = null;
    target.topTitleRightBtn = null;
    target.topTitleTxtRight = null;
    target.topTitleLlRight = null;
  }
}
