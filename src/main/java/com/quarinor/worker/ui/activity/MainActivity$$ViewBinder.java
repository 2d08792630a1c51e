/*
 * Wires MainActivity's views from its inflated layout, using ButterKnife's binder contract. bind
 * looks up each id through the finder and casts it to the matching field's type. It stores the
 * result in that field and gives ten of the views a debouncing click listener that forwards to
 * target.OnClick. unbind sets all 22 bound fields back to null. bind must run before the activity
 * touches any of these fields, as MainActivity.initViews does through ButterKnife.bind.
 */
package com.quarinor.worker.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quarinor.worker.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Works through one required view after another. The finder abstracts over where views come from
   * (source is the activity or a root view). findRequiredView fails, rather than returning null,
   * when an id is absent from the layout, and the quoted description names the field and method
   * for that failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single local view is reused for each lookup; a click listener attached below always
    // belongs to the view found just before it.
    view = finder.findRequiredView(source, R.id.top_title_left_btn, "field 'topTitleLeftBtn' and method 'OnClick'");
    // castView converts the found view to the declared field type; a layout whose view has a
    // different class fails here with the field description.
    target.topTitleLeftBtn = finder.castView(view, R.id.top_title_left_btn, "field 'topTitleLeftBtn'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.top_title_text, "field 'topTitleText'");
    target.topTitleText = finder.castView(view, R.id.top_title_text, "field 'topTitleText'");
    view = finder.findRequiredView(source, R.id.top_title_right_btn, "field 'topTitleRightBtn' and method 'OnClick'");
    target.topTitleRightBtn = finder.castView(view, R.id.top_title_right_btn, "field 'topTitleRightBtn'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.top_title_txt_right, "field 'topTitleTxtRight'");
    target.topTitleTxtRight = finder.castView(view, R.id.top_title_txt_right, "field 'topTitleTxtRight'");
    view = finder.findRequiredView(source, R.id.top_title_ll_right, "field 'topTitleLlRight'");
    target.topTitleLlRight = finder.castView(view, R.id.top_title_ll_right, "field 'topTitleLlRight'");
    // The pull-to-refresh list is bound as a plain field; its refresh and paging callbacks are set
    // up by MainActivity itself, not here.
    view = finder.findRequiredView(source, R.id.main_worker_ptr_listview, "field 'mPtrListView'");
    target.mPtrListView = finder.castView(view, R.id.main_worker_ptr_listview, "field 'mPtrListView'");
    view = finder.findRequiredView(source, R.id.sidebar_img_header, "field 'sidebarImgHeader'");
    target.sidebarImgHeader = finder.castView(view, R.id.sidebar_img_header, "field 'sidebarImgHeader'");
    view = finder.findRequiredView(source, R.id.sidebar_tv_phone, "field 'sidebarTvPhone'");
    target.sidebarTvPhone = finder.castView(view, R.id.sidebar_tv_phone, "field 'sidebarTvPhone'");
    view = finder.findRequiredView(source, R.id.sidebar_id_btn_login, "field 'sidebarIdBtnLogin' and method 'OnClick'");
    target.sidebarIdBtnLogin = finder.castView(view, R.id.sidebar_id_btn_login, "field 'sidebarIdBtnLogin'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The register button is bound as a field only; no click listener is attached to it in this
    // method.
    view = finder.findRequiredView(source, R.id.sidebar_id_btn_register, "field 'sidebarIdBtnRegister'");
    target.sidebarIdBtnRegister = finder.castView(view, R.id.sidebar_id_btn_register, "field 'sidebarIdBtnRegister'");
    view = finder.findRequiredView(source, R.id.sidebar_tv_account, "field 'sidebarTvAccount' and method 'OnClick'");
    target.sidebarTvAccount = finder.castView(view, R.id.sidebar_tv_account, "field 'sidebarTvAccount'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sidebar_tv_order, "field 'sidebarTvOrder' and method 'OnClick'");
    target.sidebarTvOrder = finder.castView(view, R.id.sidebar_tv_order, "field 'sidebarTvOrder'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sidebar_tv_worker, "field 'sidebarTvWorker' and method 'OnClick'");
    target.sidebarTvWorker = finder.castView(view, R.id.sidebar_tv_worker, "field 'sidebarTvWorker'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sidebar_tv_service, "field 'sidebarTvService' and method 'OnClick'");
    target.sidebarTvService = finder.castView(view, R.id.sidebar_tv_service, "field 'sidebarTvService'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sidebar_tv_setting, "field 'sidebarTvSetting' and method 'OnClick'");
    target.sidebarTvSetting = finder.castView(view, R.id.sidebar_tv_setting, "field 'sidebarTvSetting'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.left_view, "field 'leftView'");
    target.leftView = finder.castView(view, R.id.left_view, "field 'leftView'");
    // Sidebar container; MainActivity opens and closes it on the title button and the back key.
    view = finder.findRequiredView(source, R.id.sidebar_slidingLayer, "field 'mSlidingLayer'");
    target.mSlidingLayer = finder.castView(view, R.id.sidebar_slidingLayer, "field 'mSlidingLayer'");
    view = finder.findRequiredView(source, R.id.sidebar_ll_no_login, "field 'sidebarLlNoLogin'");
    target.sidebarLlNoLogin = finder.castView(view, R.id.sidebar_ll_no_login, "field 'sidebarLlNoLogin'");
    view = finder.findRequiredView(source, R.id.sidebar_tv_modify_pwd, "field 'sidebarTvModifyPwd' and method 'OnClick'");
    target.sidebarTvModifyPwd = finder.castView(view, R.id.sidebar_tv_modify_pwd, "field 'sidebarTvModifyPwd'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
    view = finder.findRequiredView(source, R.id.order_ll_empty, "field 'orderLlEmpty'");
    target.orderLlEmpty = finder.castView(view, R.id.order_ll_empty, "field 'orderLlEmpty'");
    // The online-state button is the last binding and, like the other clickable views, routes its
    // taps to OnClick.
    view = finder.findRequiredView(source, R.id.main_text_state, "field 'mainTextState' and method 'OnClick'");
    target.mainTextState = finder.castView(view, R.id.main_text_state, "field 'mainTextState'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Clears every bound field so the activity no longer holds its views; code running after this
   * sees null in each of them, so it must not touch them.
   */
  @Override public void unbind(T target) {
    target.topTitleLeftBtn = null;
    target.topTitleText = null;
    target.topTitleRightBtn = null;
    target.topTitleTxtRight = null;
    target.topTitleLlRight = null;
    target.mPtrListView = null;
    target.sidebarImgHeader = null;
    target.sidebarTvPhone = null;
    target.sidebarIdBtnLogin = null;
    target.sidebarIdBtnRegister = null;
    target.sidebarTvAccount = null;
    target.sidebarTvOrder = null;
    target.sidebarTvWorker = null;
    target.sidebarTvService = null;
    target.sidebarTvSetting = null;
    target.leftView = null;
    target.mSlidingLayer = null;
    target.sidebarLlNoLogin = null;
    target.sidebarTvModifyPwd = null;
    target.tvEmpty = null;
    target.orderLlEmpty = null;
    target.mainTextState = null;
  }
}
