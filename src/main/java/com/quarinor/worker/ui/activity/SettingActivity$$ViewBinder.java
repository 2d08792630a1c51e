/*
 * Connects the settings screen's views to the activity's fields and sends clicks on the sound
 * switch, four setting rows, the logout button and the back button to one onClick handler. bind
 * finds each view by id in source, casts it to the field's type and stores it on target, adding a
 * debouncing listener to each of the seven clickable views before the next lookup. The four other
 * title bar views get fields only. unbind resets all eleven fields to null.
 */
package com.quarinor.worker.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quarinor.worker.R;

public class SettingActivity$$ViewBinder<T extends com.quarinor.worker.ui.activity.SettingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout lacking any of these ids, or holding one with a
   * different view type, makes bind throw with the quoted field name. Fields after the failing one
   * are left unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.setting_img_sound_switch, "field 'settingImgSoundSwitch' and method 'onClick'");
    target.settingImgSoundSwitch = (ImageView) finder.castView(view, R.id.setting_img_sound_switch, "field 'settingImgSoundSwitch'");
    // Set on the local view right away, because the next lookup overwrites the variable. The
    // debouncing base class drops a second click that comes before clicks are re-enabled, which
    // keeps a fast double tap from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.setting_rl_user_code, "field 'settingRlUserCode' and method 'onClick'");
    target.settingRlUserCode = (RelativeLayout) finder.castView(view, R.id.setting_rl_user_code, "field 'settingRlUserCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.setting_rl_standard, "field 'settingRlStandard' and method 'onClick'");
    target.settingRlStandard = (RelativeLayout) finder.castView(view, R.id.setting_rl_standard, "field 'settingRlStandard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.setting_rl_share, "field 'settingRlShare' and method 'onClick'");
    target.settingRlShare = (RelativeLayout) finder.castView(view, R.id.setting_rl_share, "field 'settingRlShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.setting_rl_about, "field 'settingRlAbout' and method 'onClick'");
    target.settingRlAbout = (RelativeLayout) finder.castView(view, R.id.setting_rl_about, "field 'settingRlAbout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    // The logout button is bound like the rows. Whether it is visible is decided by the activity,
    // not here.
    view = finder.findRequiredView(source, R.id.setting_btn_out, "field 'settingBtnOut' and method 'onClick'");
    target.settingBtnOut = (Button) finder.castView(view, R.id.setting_btn_out, "field 'settingBtnOut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    // The back button goes to the same onClick as the rows, which finishes the screen for this id.
    view = finder.findRequiredView(source, R.id.top_title_left_btn, "field 'topTitleLeftBtn' and method 'onClick'");
    target.topTitleLeftBtn = (ImageButton) finder.castView(view, R.id.top_title_left_btn, "field 'topTitleLeftBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    // Title views from here on get fields only, with no click listener.
    view = finder.findRequiredView(source, R.id.top_title_text, "field 'topTitleText'");
    target.topTitleText = (TextView) finder.castView(view, R.id.top_title_text, "field 'topTitleText'");
    view = finder.findRequiredView(source, R.id.top_title_right_btn, "field 'topTitleRightBtn'");
    target.topTitleRightBtn = (ImageView) finder.castView(view, R.id.top_title_right_btn, "field 'topTitleRightBtn'");
    view = finder.findRequiredView(source, R.id.top_title_txt_right, "field 'topTitleTxtRight'");
    target.topTitleTxtRight = (TextView) finder.castView(view, R.id.top_title_txt_right, "field 'topTitleTxtRight'");
    view = finder.findRequiredView(source, R.id.top_title_ll_right, "field 'topTitleLlRight'");
    target.topTitleLlRight = (LinearLayout) finder.castView(view, R.id.top_title_ll_right, "field 'topTitleLlRight'");
  }

  /**
   * Drops the references bind stored. The activity must not touch these fields after this runs.
   */
  @Override public void unbind(T target) {
    target.settingImgSoundSwitch = null;
    target.settingRlUserCode = null;
    target.settingRlStandard = null;
    target.settingRlShare = null;
    target.settingRlAbout = null;
    target.settingBtnOut = null;
    target.topTitleLeftBtn = null;
    target.topTitleText = null;
    target.topTitleRightBtn = null;
    target.topTitleTxtRight = null;
    target.topTitleLlRight = null;
  }
}
