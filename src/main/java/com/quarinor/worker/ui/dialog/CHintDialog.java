/*
 * A modal hint dialog with a message and two text buttons, about 90 percent of the device width
 * wide. Callers set the message, button texts and listeners on the instance and then call show().
 * onCreate copies the stored texts into the views, so the text setters only take effect if called
 * before the first show(). Either button runs its listener, if one is set, and then cancels the
 * dialog.
 */
package com.quarinor.worker.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.android.agm.lib.base.utils.UtilDevice;
import com.android.agm.lib.base.utils.UtilString;
import com.quarinor.worker.R;

/**
 * 公共 提示dialog
 * 
 */
public class CHintDialog extends Dialog implements View.OnClickListener {
	/**
	 * Both listeners may stay null, and a click then only closes the dialog.
	 */
	private OnBtnLeftListener mLeftListener; // 公共 提示左击事件
	private OnBtnRightListener mRightListener; // 公共 提示右击事件
	/**
	 * Held until onCreate copies it; a value UtilString.isNotEmpty rejects keeps the layout's own
	 * text.
	 */
	private String mContent; // 内容文本
	private String mLeftText; // 左侧文本
	private String mRightText; // 右侧文本
	private Context mContext;
	TextView mTvTitle;
	TextView mTvMessage;
	TextView mBtnLeft;
	TextView mBtnRight;

	public CHintDialog(Context context) {
		super(context);
		this.mContext = context;
	}

	public CHintDialog(Context context, int theme) {
		super(context, theme);
		this.mContext = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.dialog_common_hint);
		getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.WRAP_CONTENT);

		Window window = getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		// This replaces the MATCH_PARENT width set above. For a reported width of 1080 the dialog
		// is 972 wide, and the int cast drops any fraction.
		lp.width = (int) (UtilDevice.getDevice(mContext).getWidth() * 0.9);
		window.setAttributes(lp);

		mTvTitle = (TextView) findViewById(R.id.dialog_tv_message);
		mTvMessage = (TextView) findViewById(R.id.dialog_tv_message);
		mBtnLeft = (TextView) findViewById(R.id.dialog_btn_left);
		mBtnRight = (TextView) findViewById(R.id.dialog_btn_right);

		// The dialog handles both clicks itself and tells them apart by view id in onClick.
		mBtnLeft.setOnClickListener(this);
		mBtnRight.setOnClickListener(this);

		if (UtilString.isNotEmpty(mContent)) {
			mTvMessage.setText(mContent);
		}

		if (UtilString.isNotEmpty(mLeftText)) {
			mBtnLeft.setText(mLeftText);
		}

		if (UtilString.isNotEmpty(mRightText)) {
			mBtnRight.setText(mRightText);
		}
	}

	@Override
	public void onClick(View v) {
		// The listener runs before cancel(), so the dialog is still open while it runs. A click
		// from any other id does nothing.
		switch (v.getId()) {
		case R.id.dialog_btn_left:
			if (null != mLeftListener) {
				mLeftListener.onLeft();
			}
			cancel();
			break;
		case R.id.dialog_btn_right:
			if (null != mRightListener) {
				mRightListener.onRight();
			}
			cancel();
			break;
		}

	}

	/**
	 * 提示内容
	 * 
	 * @param msg
	 */
	public void setMessage(String msg) {
		this.mContent = msg;
	}

	/**
	 * 左侧按钮文本
	 * 
	 * @param text
	 */
	public void setLeftText(String text) {
		this.mLeftText = text;
	}

	/**
	 * 右侧按钮文本
	 * 
	 * @param text
	 */
	public void setRightText(String text) {
		this.mRightText = text;
	}

	/**
	 * 左右两侧按钮文本
	 * 
	 * @param leftResId
	 * @param rightResId
	 */
	public void setDouble(int leftResId, int rightResId) {
		// Both ids must be positive or neither text changes; for example (id, 0) leaves both
		// buttons as they were.
		if (leftResId > 0 && rightResId > 0) {
			setLeftText(mContext.getString(leftResId));
			setRightText(mContext.getString(rightResId));
		}
	}

	/**
	 * double 监听器
	 * 
	 * @param leftListener
	 * @param rightListener
	 */
	public void setOnDoubleListener(OnBtnLeftListener leftListener,
			OnBtnRightListener rightListener) {
		// These are read only at click time, so unlike the texts they may be set after show().
		this.mLeftListener = leftListener;
		this.mRightListener = rightListener;
	}

	/**
	 * 左侧按钮监听事件
	 * 
	 * 
	 */
	public interface OnBtnLeftListener {
		void onLeft();
	}

	/**
	 * 右侧按钮监听事件
	 * 
	 * 
	 */
	public interface OnBtnRightListener {
		void onRight();
	}

}
