/*
 * Fills the eight widget fields of WorkerOrderAdapter.ViewHolder from a market order row, and
 * clears them again. ButterKnife.bind(holder, view) in the holder's constructor finds this class
 * by its name and calls bind with the row view as source. Because of that name lookup, the class
 * name must follow any rename of the holder or adapter. unbind nulls every field so the holder
 * stops holding the views.
 */
package com.quarinor.worker.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quarinor.worker.R;

public class WorkerOrderAdapter$ViewHolder$$ViewBinder<T extends WorkerOrderAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is looked up in source and cast to the field's type, so item_order_ll_left and
   * item_order_btn_grab_order must both be LinearLayout views. A missing id or a different type
   * ends binding with an error naming the quoted field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_order_tv_goods_type, "field 'itemOrderTvGoodsType'");
    target.itemOrderTvGoodsType = finder.castView(view, R.id.item_order_tv_goods_type, "field 'itemOrderTvGoodsType'");
    view = finder.findRequiredView(source, R.id.item_order_btn_cancel, "field 'itemOrderBtnCancel'");
    target.itemOrderBtnCancel = finder.castView(view, R.id.item_order_btn_cancel, "field 'itemOrderBtnCancel'");
    view = finder.findRequiredView(source, R.id.item_order_tv_type, "field 'itemOrderTvType'");
    target.itemOrderTvType = finder.castView(view, R.id.item_order_tv_type, "field 'itemOrderTvType'");
    view = finder.findRequiredView(source, R.id.item_order_tv_time, "field 'itemOrderTvTime'");
    target.itemOrderTvTime = finder.castView(view, R.id.item_order_tv_time, "field 'itemOrderTvTime'");
    view = finder.findRequiredView(source, R.id.item_order_tv_phone, "field 'itemOrderTvPhone'");
    target.itemOrderTvPhone = finder.castView(view, R.id.item_order_tv_phone, "field 'itemOrderTvPhone'");
    view = finder.findRequiredView(source, R.id.item_order_tv_address, "field 'itemOrderTvAddress'");
    target.itemOrderTvAddress = finder.castView(view, R.id.item_order_tv_address, "field 'itemOrderTvAddress'");
    view = finder.findRequiredView(source, R.id.item_order_ll_left, "field 'itemOrderLlLeft'");
    target.itemOrderLlLeft = finder.castView(view, R.id.item_order_ll_left, "field 'itemOrderLlLeft'");
    view = finder.findRequiredView(source, R.id.item_order_btn_grab_order, "field 'itemOrderBtnGrabOrder'");
    target.itemOrderBtnGrabOrder = finder.castView(view, R.id.item_order_btn_grab_order, "field 'itemOrderBtnGrabOrder'");
  }

  /**
   * Clears the eight fields that bind set.
   */
  @Override public void unbind(T target) {
    target.itemOrderTvGoodsType = null;
    target.itemOrderBtnCancel = null;
    target.itemOrderTvType = null;
    target.itemOrderTvTime = null;
    target.itemOrderTvPhone = null;
    target.itemOrderTvAddress = null;
    target.itemOrderLlLeft = null;
    target.itemOrderBtnGrabOrder = null;
  }
}
