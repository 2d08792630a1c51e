/*
 * Connects AddAddressActivity's nine view fields to views in a source by resource id and clears
 * them on unbind. Four of them get debounced listeners: the back button, the right title text, the
 * location image and the add button. All four call the activity's onViewClicked with the clicked
 * view, so that one method tells them apart by id. Every lookup uses findRequiredView, so the
 * layout behind the source must contain all nine ids.
 */
package com.quarinor.worker.ui.activity;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quarinor.worker.R;

public class AddAddressActivity$$ViewBinder<T extends AddAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    android.view.View view;
    // The back button is both stored in a field and wired to the click handler, as its description
    // string records.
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
    // Unlike in the About screen's binder, the right title text is clickable here, matching the
    // reset label the activity shows in that slot.
    view = finder.findRequiredView(source, R.id.top_title_txt_right, "field 'topTitleTxtRight' and method 'onViewClicked'");
    target.topTitleTxtRight = finder.castView(view, R.id.top_title_txt_right, "field 'topTitleTxtRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.top_title_ll_right, "field 'topTitleLlRight'");
    target.topTitleLlRight = finder.castView(view, R.id.top_title_ll_right, "field 'topTitleLlRight'");
    // The input field and the top container are bound as fields only and receive no listener.
    view = finder.findRequiredView(source, R.id.address_et_input, "field 'addressEtInput'");
    target.addressEtInput = finder.castView(view, R.id.address_et_input, "field 'addressEtInput'");
    view = finder.findRequiredView(source, R.id.address_img_location, "field 'addressImgLocation' and method 'onViewClicked'");
    target.addressImgLocation = finder.castView(view, R.id.address_img_location, "field 'addressImgLocation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.address_rl_top, "field 'addressRlTop'");
    target.addressRlTop = finder.castView(view, R.id.address_rl_top, "field 'addressRlTop'");
    view = finder.findRequiredView(source, R.id.address_btn_add, "field 'addressBtnAdd' and method 'onViewClicked'");
    target.addressBtnAdd = finder.castView(view, R.id.address_btn_add, "field 'addressBtnAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Resets the nine fields in the same order that bind assigned them, leaving the activity with no
   * view references.
   */
  @Override
  public void unbind(T target) {
    target.topTitleLeftBtn = null;
    target.topTitleText = null;
    target.topTitleRightBtn = null;
    target.topTitleTxtRight = null;
    target.topTitleLlRight = null;
    target.addressEtInput = null;
    target.addressImgLocation = null;
    target.addressRlTop = null;
    target.addressBtnAdd = null;
  }
}
