/*
 * Binds three views of OrderFragment1's layout into its fields. bind looks up each id in source
 * and fails with the quoted field name if a view is missing, then casts the view to the field's
 * type. unbind clears the same three fields so the fragment keeps no views once its view is gone.
 */
package com.quarinor.worker.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.quarinor.worker.R;

public class OrderFragment1$$ViewBinder<T extends com.quarinor.worker.ui.fragment.OrderFragment1> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_list_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.order_list_view, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
    view = finder.findRequiredView(source, R.id.order_ll_empty, "field 'orderLlEmpty'");
    target.orderLlEmpty = finder.castView(view, R.id.order_ll_empty, "field 'orderLlEmpty'");
  }

  @Override
  public void unbind(T target) {
    target.mListView = null;
    target.tvEmpty = null;
    target.orderLlEmpty = null;
  }
}
