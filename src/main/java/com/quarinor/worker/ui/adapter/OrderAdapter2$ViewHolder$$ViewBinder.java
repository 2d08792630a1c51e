/*
 * Connects the nine widget fields of OrderAdapter2.ViewHolder to the views of a row, and releases
 * them later. ButterKnife.bind(holder, view) in the holder's constructor locates this class by its
 * name and calls bind with the row view as source. unbind nulls every field so the holder stops
 * referencing the views. Because the lookup goes by name, renaming the adapter or its holder means
 * renaming this class to match.
 */
package com.quarinor.worker.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quarinor.worker.R;

public class OrderAdapter2$ViewHolder$$ViewBinder<T extends OrderAdapter2.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is looked up in source and cast to its field's type. If an id is missing or its view
   * is another widget type, binding fails with an error carrying the quoted field description, so
   * the layout needs all nine ids.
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
   * Nulls the nine fields that bind assigned.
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
