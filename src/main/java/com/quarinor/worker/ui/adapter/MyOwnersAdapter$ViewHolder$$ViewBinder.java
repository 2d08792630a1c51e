/*
 * Fills the six view fields of MyOwnersAdapter.ViewHolder from a row's views by id through
 * ButterKnife, and clears them on unbind.
 */
package com.quarinor.worker.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quarinor.worker.R;

public class MyOwnersAdapter$ViewHolder$$ViewBinder<T extends MyOwnersAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every id is looked up as required, so a row layout missing any of them makes bind fail with
   * the quoted field name in the message. castView gives each view its field's type: a
   * SimpleDraweeView for the header, TextViews for the name, phone and address, and LinearLayouts
   * for the name and address containers.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_worker_sdv_header, "field 'itemWorkerSdvHeader'");
    target.itemWorkerSdvHeader = finder.castView(view, R.id.item_worker_sdv_header, "field 'itemWorkerSdvHeader'");
    view = finder.findRequiredView(source, R.id.item_worker_tv_name, "field 'itemWorkerTvName'");
    target.itemWorkerTvName = finder.castView(view, R.id.item_worker_tv_name, "field 'itemWorkerTvName'");
    view = finder.findRequiredView(source, R.id.item_worker_tv_phone, "field 'itemWorkerTvPhone'");
    target.itemWorkerTvPhone = finder.castView(view, R.id.item_worker_tv_phone, "field 'itemWorkerTvPhone'");
    view = finder.findRequiredView(source, R.id.item_worker_tv_address, "field 'itemWorkerTvAddress'");
    target.itemWorkerTvAddress = finder.castView(view, R.id.item_worker_tv_address, "field 'itemWorkerTvAddress'");
    view = finder.findRequiredView(source, R.id.item_worker_ll_address, "field 'itemWorkerLlAddress'");
    target.itemWorkerLlAddress = finder.castView(view, R.id.item_worker_ll_address, "field 'itemWorkerLlAddress'");
    view = finder.findRequiredView(source, R.id.item_worker_ll_name, "field 'itemWorkerLlName'");
    target.itemWorkerLlName = finder.castView(view, R.id.item_worker_ll_name, "field 'itemWorkerLlName'");
  }

  /**
   * Clears the six fields that bind set, which are the same ones MyOwnersAdapter.getView writes
   * to, so the holder drops its references to the row's views.
   */
  @Override public void unbind(T target) {
    target.itemWorkerSdvHeader = null;
    target.itemWorkerTvName = null;
    target.itemWorkerTvPhone = null;
    target.itemWorkerTvAddress = null;
    target.itemWorkerLlAddress = null;
    target.itemWorkerLlName = null;
  }
}
