/*
 * Connects ImagePagerActivity to its layout. bind looks up seven required views in source by id,
 * casts each to the matching target field's type and stores it. unbind sets the same seven fields
 * back to null. No click listeners are attached here; the activity sets its own in initViews after
 * ButterKnife.bind.
 */
package com.quarinor.worker.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.quarinor.worker.R;

public class ImagePagerActivity$$ViewBinder<T extends ImagePagerActivity> implements ButterKnife.ViewBinder<T> {

	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.top_title_left_btn, "field 'topTitleLeftBtn'");
		target.topTitleLeftBtn = finder.castView(view, R.id.top_title_left_btn, "field 'topTitleLeftBtn'");
		view = finder.findRequiredView(source, R.id.top_title_text, "field 'topTitleText'");
		target.topTitleText = finder.castView(view, R.id.top_title_text, "field 'topTitleText'");
		view = finder.findRequiredView(source, R.id.top_title_right_btn, "field 'topTitleRightBtn'");
		target.topTitleRightBtn = finder.castView(view, R.id.top_title_right_btn, "field 'topTitleRightBtn'");
		view = finder.findRequiredView(source, R.id.top_title_txt_right, "field 'topTitleTxtRight'");
		target.topTitleTxtRight = finder.castView(view, R.id.top_title_txt_right, "field 'topTitleTxtRight'");
		view = finder.findRequiredView(source, R.id.top_title_ll_right, "field 'topTitleLlRight'");
		target.topTitleLlRight = finder.castView(view, R.id.top_title_ll_right, "field 'topTitleLlRight'");
		// The pager and its page label are also required, so a layout missing either one fails
		// binding with the quoted field description.
		view = finder.findRequiredView(source, R.id.image_act_id_img_pager, "field 'mVpPager'");
		target.mVpPager = finder.castView(view, R.id.image_act_id_img_pager, "field 'mVpPager'");
		view = finder.findRequiredView(source, R.id.item_image_id_page, "field 'itemPage'");
		target.itemPage = finder.castView(view, R.id.item_image_id_page, "field 'itemPage'");
	}

	/**
	 * Reverses bind field by field, releasing the view references held by the activity.
	 */
	@Override public void unbind(T target) {
		target.topTitleLeftBtn = null;
		target.topTitleText = null;
		target.topTitleRightBtn = null;
		target.topTitleTxtRight = null;
		target.topTitleLlRight = null;
		target.mVpPager = null;
		target.itemPage = null;
	}
}
