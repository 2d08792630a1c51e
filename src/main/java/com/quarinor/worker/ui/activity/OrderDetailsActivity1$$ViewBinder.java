/*
 * Wires the views of OrderDetailsActivity1's layout into its fields and routes clicks on four of
 * them to its onViewClicked. bind looks each id up in source through the finder, casts the view to
 * the field's type and stores it on target, so it must run after the layout has been set. unbind
 * later nulls the same eighteen fields. The id list matches the @Bind and @OnClick annotations on
 * the activity.
 */
package com.quarinor.worker.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.baidu.mapapi.map.MapView;
import com.quarinor.worker.R;
import com.quarinor.worker.widget.MyGridView;

/**
 * T is bounded to the activity so the binder can assign the activity's non-private view fields
 * directly.
 */
public class OrderDetailsActivity1$$ViewBinder<T extends OrderDetailsActivity1> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from source, so a
    // layout missing any of these ids breaks bind instead of leaving a null field. The single view
    // variable is reused for every lookup.
    view = finder.findRequiredView(source, R.id.top_title_left_btn, "field 'topTitleLeftBtn' and method 'onViewClicked'");
    target.topTitleLeftBtn = finder.castView(view, R.id.top_title_left_btn, "field 'topTitleLeftBtn'");
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap calls onViewClicked once. The clicked view is passed on so
    // the activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.top_title_text, "field 'topTitleText'");
    target.topTitleText = finder.castView(view, R.id.top_title_text, "field 'topTitleText'");
    view = finder.findRequiredView(source, R.id.top_title_right_btn, "field 'topTitleRightBtn'");
    target.topTitleRightBtn = finder.castView(view, R.id.top_title_right_btn, "field 'topTitleRightBtn'");
    // This is the second of the four clickable views, and it reaches the same onViewClicked, which
    // tells them apart by getId.
    view = finder.findRequiredView(source, R.id.top_title_txt_right, "field 'topTitleTxtRight' and method 'onViewClicked'");
    target.topTitleTxtRight = finder.castView(view, R.id.top_title_txt_right, "field 'topTitleTxtRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.top_title_ll_right, "field 'topTitleLlRight'");
    target.topTitleLlRight = finder.castView(view, R.id.top_title_ll_right, "field 'topTitleLlRight'");
    view = finder.findRequiredView(source, R.id.item_order_tv_goods_type, "field 'itemOrderTvGoodsType'");
    target.itemOrderTvGoodsType = finder.castView(view, R.id.item_order_tv_goods_type, "field 'itemOrderTvGoodsType'");
    view = finder.findRequiredView(source, R.id.item_order_tv_type, "field 'itemOrderTvType'");
    target.itemOrderTvType = finder.castView(view, R.id.item_order_tv_type, "field 'itemOrderTvType'");
    view = finder.findRequiredView(source, R.id.item_order_tv_state, "field 'itemOrderTvState'");
    target.itemOrderTvState = finder.castView(view, R.id.item_order_tv_state, "field 'itemOrderTvState'");
    view = finder.findRequiredView(source, R.id.item_order_tv_time, "field 'itemOrderTvTime'");
    target.itemOrderTvTime = finder.castView(view, R.id.item_order_tv_time, "field 'itemOrderTvTime'");
    view = finder.findRequiredView(source, R.id.item_order_tv_address, "field 'itemOrderTvAddress'");
    target.itemOrderTvAddress = finder.castView(view, R.id.item_order_tv_address, "field 'itemOrderTvAddress'");
    view = finder.findRequiredView(source, R.id.item_order_tv_phone, "field 'itemOrderTvPhone'");
    target.itemOrderTvPhone = finder.castView(view, R.id.item_order_tv_phone, "field 'itemOrderTvPhone'");
    view = finder.findRequiredView(source, R.id.order_detail_ll_top, "field 'orderDetailLlTop'");
    target.orderDetailLlTop = finder.castView(view, R.id.order_detail_ll_top, "field 'orderDetailLlTop'");
    // The map view is bound like any other field. The activity takes its BaiduMap from it only
    // after the order data has arrived.
    view = finder.findRequiredView(source, R.id.detail_map_view, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.detail_map_view, "field 'mMapView'");
    // This button and the navigation view below also send their clicks to onViewClicked, matching
    // the four ids in the activity's @OnClick list.
    view = finder.findRequiredView(source, R.id.order_detail_tv_grab_order, "field 'mTvGrabOrder' and method 'onViewClicked'");
    target.mTvGrabOrder = finder.castView(view, R.id.order_detail_tv_grab_order, "field 'mTvGrabOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_order_img_gridview, "field 'imgGridView'");
    target.imgGridView = finder.castView(view, R.id.item_order_img_gridview, "field 'imgGridView'");
    view = finder.findRequiredView(source, R.id.item_order_tv_contacts, "field 'itemOrderTvContacts'");
    target.itemOrderTvContacts = finder.castView(view, R.id.item_order_tv_contacts, "field 'itemOrderTvContacts'");
    view = finder.findRequiredView(source, R.id.order_detail_tv_navigation, "field 'mTvNavigation' and method 'onViewClicked'");
    target.mTvNavigation = finder.castView(view, R.id.order_detail_tv_navigation, "field 'mTvNavigation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.order_detail_ll_bottom, "field 'mLlBottom'");
    target.mLlBottom = finder.castView(view, R.id.order_detail_ll_bottom, "field 'mLlBottom'");
  }

  /**
   * Clears every field that bind set, so the activity no longer holds the views. The click
   * listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.topTitleLeftBtn = null;
    target.topTitleText = null;
    target.topTitleRightBtn = null;
    target.topTitleTxtRight = null;
    target.topTitleLlRight = null;
    target.itemOrderTvGoodsType = null;
    target.itemOrderTvType = null;
    target.itemOrderTvState = null;
    target.itemOrderTvTime = null;
    target.itemOrderTvAddress = null;
    target.itemOrderTvPhone = null;
    target.orderDetailLlTop = null;
    target.mMapView = null;
    target.mTvGrabOrder = null;
    target.imgGridView = null;
    target.itemOrderTvContacts = null;
    target.mTvNavigation = null;
    target.mLlBottom = null;
  }
}
