/*
 * Connects FindPwdActivity to its layout. bind looks up each of eleven required views in source by
 * resource id, casts it to the type of the matching target field and stores it there. It also
 * gives the back, get-code and commit views a debouncing click listener that forwards to
 * target.onViewClicked. unbind clears the same eleven fields, so the activity no longer holds the
 * views. bind has to run before any of these fields is read; FindPwdActivity calls it in initViews
 * through ButterKnife.bind.
 */
package com.quarinor.worker.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quarinor.worker.R;

public class FindPwdActivity$$ViewBinder<T extends FindPwdActivity> implements ButterKnife.ViewBinder<T> {

	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails with the quoted description if the id is not in source, so a
		// layout without this view stops binding here instead of leaving a null field.
		view = finder.findRequiredView(source, R.id.top_title_left_btn, "field 'topTitleLeftBtn' and method 'onViewClicked'");
		target.topTitleLeftBtn = finder.castView(view, R.id.top_title_left_btn, "field 'topTitleLeftBtn'");
		// DebouncingOnClickListener ignores clicks that follow a handled click in quick
		// succession, so a fast double tap on back does not run onViewClicked twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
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
		view = finder.findRequiredView(source, R.id.register_et_phone, "field 'registerEtPhone'");
		target.registerEtPhone = finder.castView(view, R.id.register_et_phone, "field 'registerEtPhone'");
		view = finder.findRequiredView(source, R.id.register_et_code, "field 'registerEtCode'");
		target.registerEtCode = finder.castView(view, R.id.register_et_code, "field 'registerEtCode'");
		view = finder.findRequiredView(source, R.id.register_btn_get_code, "field 'registerBtnGetCode' and method 'onViewClicked'");
		target.registerBtnGetCode = finder.castView(view, R.id.register_btn_get_code, "field 'registerBtnGetCode'");
		// Get-code uses the same kind of listener and handler; onViewClicked tells the three
		// sources apart by view id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.register_et_first_pwd, "field 'registerEtFirstPwd'");
		target.registerEtFirstPwd = finder.castView(view, R.id.register_et_first_pwd, "field 'registerEtFirstPwd'");
		view = finder.findRequiredView(source, R.id.register_et_repeat_pwd, "field 'registerEtRepeatPwd'");
		target.registerEtRepeatPwd = finder.castView(view, R.id.register_et_repeat_pwd, "field 'registerEtRepeatPwd'");
		view = finder.findRequiredView(source, R.id.register_btn_commit, "field 'registerBtnCommit' and method 'onViewClicked'");
		target.registerBtnCommit = finder.castView(view, R.id.register_btn_commit, "field 'registerBtnCommit'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	/**
	 * Clears only the fields; the click listeners set in bind remain on the views.
	 */
	@Override public void unbind(T target) {
		target.topTitleLeftBtn = null;
		target.topTitleText = null;
		target.topTitleRightBtn = null;
		target.topTitleTxtRight = null;
		target.topTitleLlRight = null;
		target.registerEtPhone = null;
		target.registerEtCode = null;
		target.registerBtnGetCode = null;
		target.registerEtFirstPwd = null;
		target.registerEtRepeatPwd = null;
		target.registerBtnCommit = null;
	}
}
