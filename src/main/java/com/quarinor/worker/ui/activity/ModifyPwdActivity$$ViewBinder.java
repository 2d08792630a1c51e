/*
 * Wires the change-password screen's nine views to a ModifyPwdActivity. bind finds each view by id
 * in the source, casts it to the field's type and stores it, while unbind sets the same fields
 * back to null. The title left button, the title right text and the commit button also get a
 * listener that forwards clicks to the target's onViewClicked.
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
 * Bounding T by ModifyPwdActivity lets bind reach its package-visible fields and onViewClicked.
 */
public class ModifyPwdActivity$$ViewBinder<T extends ModifyPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id throws an exception whose message contains this description, so the layout must
    // contain every id bound here.
    view = finder.findRequiredView(source, R.id.top_title_left_btn, "field 'topTitleLeftBtn' and method 'onViewClicked'");
    target.topTitleLeftBtn = finder.castView(view, R.id.top_title_left_btn, "field 'topTitleLeftBtn'");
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
    // Unlike on the login screen, the right-hand title text is clickable here; onViewClicked uses
    // it for the skip action.
    view = finder.findRequiredView(source, R.id.top_title_txt_right, "field 'topTitleTxtRight' and method 'onViewClicked'");
    target.topTitleTxtRight = finder.castView(view, R.id.top_title_txt_right, "field 'topTitleTxtRight'");
    // Debounced so a rapid double tap triggers only one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.top_title_ll_right, "field 'topTitleLlRight'");
    target.topTitleLlRight = finder.castView(view, R.id.top_title_ll_right, "field 'topTitleLlRight'");
    view = finder.findRequiredView(source, R.id.modify_et_old, "field 'modifyEtOld'");
    target.modifyEtOld = finder.castView(view, R.id.modify_et_old, "field 'modifyEtOld'");
    view = finder.findRequiredView(source, R.id.modify_et_new, "field 'modifyEtNew'");
    target.modifyEtNew = finder.castView(view, R.id.modify_et_new, "field 'modifyEtNew'");
    view = finder.findRequiredView(source, R.id.modify_et_new_again, "field 'modifyEtNewAgain'");
    target.modifyEtNewAgain = finder.castView(view, R.id.modify_et_new_again, "field 'modifyEtNewAgain'");
    // Clicks on the commit button start validation and the password change request in
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.modify_btn_commit, "field 'modifyBtnCommit' and method 'onViewClicked'");
    target.modifyBtnCommit = finder.castView(view, R.id.modify_btn_commit, "field 'modifyBtnCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears every field set in bind, leaving the activity with no references to the views.
   */
  @Override
  public void unbind(T target) {
    target.topTitleLeftBtn = null;
    target.topTitleText = null;
    target.topTitleRightBtn = null;
    target.topTitleTxtRight = null;
    target.topTitleLlRight = null;
    target.modifyEtOld = null;
    target.modifyEtNew = null;
    target.modifyEtNewAgain = null;
    target.modifyBtnCommit = null;
  }
}
