/*
 * Binds the splash background and logo image views into SplashActivity's fields by id, and unbind
 * clears both. Both ids are required, so a layout missing either one fails at bind time.
 */
package com.quarinor.worker.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.quarinor.worker.R;

public class SplashActivity$$ViewBinder<T extends com.quarinor.worker.ui.activity.SplashActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.splash_id_bg, "field 'splashIdBg'");
    target.splashIdBg = finder.castView(view, R.id.splash_id_bg, "field 'splashIdBg'");
    view = finder.findRequiredView(source, R.id.splash_id_logo, "field 'splashIdLogo'");
    target.splashIdLogo = finder.castView(view, R.id.splash_id_logo, "field 'splashIdLogo'");
  }

  @Override public void unbind(T target) {
    target.splashIdBg = null;
    target.splashIdLogo = null;
  }
}
