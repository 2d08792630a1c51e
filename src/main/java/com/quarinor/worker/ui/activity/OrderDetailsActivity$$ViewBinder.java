/*
 * Connects OrderDetailsActivity to its layout. bind looks up each required view in source by id,
 * casts it to the type of the matching field and stores it on the target. For four views it also
 * registers a debouncing click listener that forwards to target.onViewClicked: the title-left
 * button, the title-right text, the grab-order button and the navigation button. unbind reverses
 * the field half by nulling every field that bind set. The lookups must run after the activity's
 * content view is set, because a missing id aborts the whole bind.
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
 * T is bounded by OrderDetailsActivity so bind can write its package-visible fields and call
 * onViewClicked directly; ButterKnife.bind(this) in the activity finds this class by its name.
 */
public class OrderDetailsActivity$$ViewBinder<T extends com.quarinor.worker.ui.activity.OrderDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local carries each looked-up view from its lookup to its cast and, where present,
    // its listener registration, before the next lookup overwrites it.
    View view;
    // findRequiredView throws, quoting this description, when the id is not in the view tree, so a
    // layout that drops any of these ids fails at bind time rather than later.
    view = (View) finder.findRequiredView(source, R.id.top_title_left_btn, "field 'topTitleLeftBtn' and method 'onViewClicked'");
    // castView throws when the found view is not an ImageButton, so the layout's view type and the
    // field type must match.
    target.topTitleLeftBtn = (ImageButton) finder.castView(view, R.id.top_title_left_btn, "field 'topTitleLeftBtn'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        // Each of the four listeners calls the same onViewClicked with the clicked view, which
        // then switches on its id; the debouncing base class ignores a further click that arrives
        // before the previous one has been dispatched.
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.top_title_text, "field 'topTitleText'");
    target.topTitleText = (TextView) finder.castView(view, R.id.top_title_text, "field 'topTitleText'");
    view = (View) finder.findRequiredView(source, R.id.top_title_right_btn, "field 'topTitleRightBtn'");
    target.topTitleRightBtn = (ImageView) finder.castView(view, R.id.top_title_right_btn, "field 'topTitleRightBtn'");
    view = (View) finder.findRequiredView(source, R.id.top_title_txt_right, "field 'topTitleTxtRight' and method 'onViewClicked'");
    target.topTitleTxtRight = (TextView) finder.castView(view, R.id.top_title_txt_right, "field 'topTitleTxtRight'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.top_title_ll_right, "field 'topTitleLlRight'");
    target.topTitleLlRight = (LinearLayout) finder.castView(view, R.id.top_title_ll_right, "field 'topTitleLlRight'");
    view = (View) finder.findRequiredView(source, R.id.item_order_tv_goods_type, "field 'itemOrderTvGoodsType'");
    target.itemOrderTvGoodsType = (TextView) finder.castView(view, R.id.item_order_tv_goods_type, "field 'itemOrderTvGoodsType'");
    view = (View) finder.findRequiredView(source, R.id.item_order_tv_type, "field 'itemOrderTvType'");
    target.itemOrderTvType = (TextView) finder.castView(view, R.id.item_order_tv_type, "field 'itemOrderTvType'");
    view = (View) finder.findRequiredView(source, R.id.item_order_tv_state, "field 'itemOrderTvState'");
    target.itemOrderTvState = (TextView) finder.castView(view, R.id.item_order_tv_state, "field 'itemOrderTvState'");
    view = (View) finder.findRequiredView(source, R.id.item_order_tv_time, "field 'itemOrderTvTime'");
    target.itemOrderTvTime = (TextView) finder.castView(view, R.id.item_order_tv_time, "field 'itemOrderTvTime'");
    view = (View) finder.findRequiredView(source, R.id.item_order_tv_address, "field 'itemOrderTvAddress'");
    target.itemOrderTvAddress = (TextView) finder.castView(view, R.id.item_order_tv_address, "field 'itemOrderTvAddress'");
    view = (View) finder.findRequiredView(source, R.id.item_order_tv_phone, "field 'itemOrderTvPhone'");
    target.itemOrderTvPhone = (TextView) finder.castView(view, R.id.item_order_tv_phone, "field 'itemOrderTvPhone'");
    view = (View) finder.findRequiredView(source, R.id.order_detail_ll_top, "field 'orderDetailLlTop'");
    target.orderDetailLlTop = (LinearLayout) finder.castView(view, R.id.order_detail_ll_top, "field 'orderDetailLlTop'");
    // The map view is bound like the others; the activity forwards its own lifecycle calls to it.
    view = (View) finder.findRequiredView(source, R.id.detail_map_view, "field 'mMapView'");
    target.mMapView = (MapView) finder.castView(view, R.id.detail_map_view, "field 'mMapView'");
    view = (View) finder.findRequiredView(source, R.id.order_detail_tv_grab_order, "field 'mTvGrabOrder' and method 'onViewClicked'");
    target.mTvGrabOrder = (TextView) finder.castView(view, R.id.order_detail_tv_grab_order, "field 'mTvGrabOrder'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.item_order_img_gridview, "field 'imgGridView'");
    target.imgGridView = (MyGridView) finder.castView(view, R.id.item_order_img_gridview, "field 'imgGridView'");
    view = (View) finder.findRequiredView(source, R.id.item_order_tv_contacts, "field 'itemOrderTvContacts'");
    target.itemOrderTvContacts = (TextView) finder.castView(view, R.id.item_order_tv_contacts, "field 'itemOrderTvContacts'");
    view = (View) finder.findRequiredView(source, R.id.order_detail_tv_navigation, "field 'mTvNavigation' and method 'onViewClicked'");
    target.mTvNavigation = (TextView) finder.castView(view, R.id.order_detail_tv_navigation, "field 'mTvNavigation'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.order_detail_ll_bottom, "field 'mLlBottom'");
    target.mLlBottom = (LinearLayout) finder.castView(view, R.id.order_detail_ll_bottom, "field 'mLlBottom'");
  }

  @Override
  public void unbind(T target) {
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
