/*
 * Wires the login screen's views to a LoginActivity instance. bind looks up each view by resource
 * id in the source, casts it to the field's declared widget type and stores it on the target, and
 * unbind clears those same twelve fields. Three views, the title-bar left button, the
 * forgot-password text and the login button, also get a click listener that forwards to the
 * target's onViewClicked, which then switches on the clicked view's id.
 */
package com.quarinor.worker.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quarinor.worker.R;

/**
 * T is bounded by LoginActivity so the binder can assign its package-visible fields and call
 * onViewClicked directly; target is final because the anonymous listeners capture it.
 */
public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener is attached right after its own
    // lookup, before the next lookup overwrites view.
    View view;
    // findRequiredView throws an exception that quotes this description if the id is absent from
    // the layout, so a renamed or removed id breaks binding at once rather than leaving a null
    // field.
    view = finder.findRequiredView(source, R.id.top_title_left_btn, "field 'topTitleLeftBtn' and method 'onViewClicked'");
    // castView converts to the field's type, ImageButton here; a mismatch between the layout
    // widget and the field type also fails at bind time.
    target.topTitleLeftBtn = finder.castView(view, R.id.top_title_left_btn, "field 'topTitleLeftBtn'");
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap does
    // not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.top_title_text, "field 'topTitleText'");
    target.topTitleText = finder.castView(view, R.id.top_title_text, "field 'topTitleText'");
    view = finder.findRequiredView(source, R.id.top_title_right_btn, "field 'topTitleRightBtn'");
    target.topTitleRightBtn = finder.castView(view, R.id.top_title_right_btn, "field 'topTitleRightBtn'");
    view = finder.findRequiredView(source, R.id.top_title_txt_right, "field 'topTitleTxtRight'");
    target.topTitleTxtRight = finder.castView(view, R.id.top_title_txt_right, "field 'topTitleTxtRight'");
    view = finder.findRequiredView(source, R.id.top_title_ll_right, "field 'topTitleLlRight'");
    target.topTitleLlRight = finder.castView(view, R.id.top_title_ll_right, "field 'topTitleLlRight'");
    view = finder.findRequiredView(source, R.id.login_img_phone, "field 'loginImgPhone'");
    target.loginImgPhone = finder.castView(view, R.id.login_img_phone, "field 'loginImgPhone'");
    view = finder.findRequiredView(source, R.id.login_img_code, "field 'loginImgCode'");
    target.loginImgCode = finder.castView(view, R.id.login_img_code, "field 'loginImgCode'");
    view = finder.findRequiredView(source, R.id.login_tv_forgot_pwd, "field 'loginTvForgotPwd' and method 'onViewClicked'");
    target.loginTvForgotPwd = finder.castView(view, R.id.login_tv_forgot_pwd, "field 'loginTvForgotPwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_btn_login, "field 'loginBtnLogin' and method 'onViewClicked'");
    target.loginBtnLogin = finder.castView(view, R.id.login_btn_login, "field 'loginBtnLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The register text is bound as a field only; no click listener is attached to it here.
    view = finder.findRequiredView(source, R.id.login_tv_register, "field 'loginTvRegister'");
    target.loginTvRegister = finder.castView(view, R.id.login_tv_register, "field 'loginTvRegister'");
    view = finder.findRequiredView(source, R.id.login_et_phone, "field 'loginEtPhone'");
    target.loginEtPhone = finder.castView(view, R.id.login_et_phone, "field 'loginEtPhone'");
    view = finder.findRequiredView(source, R.id.login_et_password, "field 'loginEtPassword'");
    target.loginEtPassword = finder.castView(view, R.id.login_et_password, "field 'loginEtPassword'");
  }

  /**
   * Drops the activity's references to every view set in bind; code that touches these fields
   * afterwards sees null.
   */
  @Override
  public void unbind(T target) {
    target.topTitleLeftBtn = null;
    target.topTitleText = null;
    target.topTitleRightBtn = null;
    target.topTitleTxtRight = null;
    target.topTitleLlRight = null;
    target.loginImgPhone = null;
    target.loginImgCode = null;
    target.loginTvForgotPwd = null;
    target.loginBtnLogin = null;
    target.loginTvRegister = null;
    target.loginEtPhone = null;
    target.loginEtPassword = null;
  }
}
