/*
 * Wires the nine row widgets of OrderAdapter.ViewHolder to views in a row layout, and releases
 * them again. ButterKnife.bind(holder, view) in the holder's constructor finds this class by its
 * name and calls bind with the row view as source. unbind sets the fields back to null so the
 * holder drops its view references. Because the lookup goes by name, this class name has to follow
 * any rename of the adapter or its holder.
 */
package com.quarinor.worker.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quarinor.worker.R;

public class OrderAdapter$ViewHolder$$ViewBinder<T extends OrderAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls looks up one id in source and casts the view to the field's declared type.
   * A missing id or a different widget type stops binding with an error that carries the quoted
   * field description, so the row layout must contain all nine ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_order_tv_class, "field 'mTvClass'");
    target.mTvClass = finder.castView(view, R.id.item_order_tv_class, "field 'mTvClass'");
    view = finder.findRequiredView(source, R.id.item_order_tv_details, "field 'mTvDetails'");
    target.mTvDetails = finder.castView(view, R.id.item_order_tv_details, "field 'mTvDetails'");
    view = finder.findRequiredView(source, R.id.item_order_tv_type, "field 'mTvType'");
    target.mTvType = finder.castView(view, R.id.item_order_tv_type, "field 'mTvType'");
    view = finder.findRequiredView(source, R.id.item_order_tv_state, "field 'mTvState'");
    target.mTvState = finder.castView(view, R.id.item_order_tv_state, "field 'mTvState'");
    view = finder.findRequiredView(source, R.id.item_order_btn_cancel, "field 'mBtnCancel'");
    target.mBtnCancel = finder.castView(view, R.id.item_order_btn_cancel, "field 'mBtnCancel'");
    view = finder.findRequiredView(source, R.id.item_order_tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.item_order_tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.item_order_tv_address, "field 'mTvAddress'");
    target.mTvAddress = finder.castView(view, R.id.item_order_tv_address, "field 'mTvAddress'");
    view = finder.findRequiredView(source, R.id.item_order_tv_contacts, "field 'mTvContacts'");
    target.mTvContacts = finder.castView(view, R.id.item_order_tv_contacts, "field 'mTvContacts'");
    view = finder.findRequiredView(source, R.id.item_order_tv_phone, "field 'mTvPhone'");
    target.mTvPhone = finder.castView(view, R.id.item_order_tv_phone, "field 'mTvPhone'");
  }

  /**
   * Clears the same nine fields that bind filled.
   */
  @Override public void unbind(T target) {
    target.mTvClass = null;
    target.mTvDetails = null;
    target.mTvType = null;
    target.mTvState = null;
    target.mBtnCancel = null;
    target.mTvTime = null;
    target.mTvAddress = null;
    target.mTvContacts = null;
    target.mTvPhone = null;
  }
}
