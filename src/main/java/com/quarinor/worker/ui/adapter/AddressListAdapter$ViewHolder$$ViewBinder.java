/*
 * Connects the three row views of an AddressListAdapter.ViewHolder to their layout ids through
 * ButterKnife, and releases them again on unbind.
 */
package com.quarinor.worker.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quarinor.worker.R;

public class AddressListAdapter$ViewHolder$$ViewBinder<T extends AddressListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is required, so a row layout without one of them makes findRequiredView fail with the
   * quoted field name. castView then gives each view its field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_address_img_position, "field 'itemAddressImgPosition'");
    target.itemAddressImgPosition = finder.castView(view, R.id.item_address_img_position, "field 'itemAddressImgPosition'");
    view = finder.findRequiredView(source, R.id.address_tv_content, "field 'addressTvContent'");
    target.addressTvContent = finder.castView(view, R.id.address_tv_content, "field 'addressTvContent'");
    view = finder.findRequiredView(source, R.id.address_tv_details, "field 'addressTvDetails'");
    target.addressTvDetails = finder.castView(view, R.id.address_tv_details, "field 'addressTvDetails'");
  }

  /**
   * Nulls the three fields that bind set, so the holder no longer holds the row's views.
   */
  @Override public void unbind(T target) {
    target.itemAddressImgPosition = null;
    target.addressTvContent = null;
    target.addressTvDetails = null;
  }
}
