/*
 * Holds defaults for a rising, fading text animation: text moves DISTANCE (60) over 800 ms while
 * alpha falls from 1 to 0.
 */
package com.quarinor.worker.ui.view.goodView;

import android.graphics.Color;

public interface IGoodView {

	/**
	 * 以下是默认配置
	 */
	/** 默认属性-上升距离 */
	final int DISTANCE = 60;
	/** 动画持续时长 */
	final int DURATION = 800;
	/** 默认字体大小 */
	final int TEXT_SIZE = 16;
	/** 默认字体的颜色 */
	final int TEXT_COLOR = Color.BLACK;
	/** 默认文字 */
	final String TEXT = "";
	
	final int FROM_Y_DELTA = 0;
	/**
	 * The end offset reuses DISTANCE, so changing DISTANCE changes the travel too.
	 */
	final int TO_Y_DELTA = DISTANCE;
	final float FROM_ALPHA = 1.0f;
	final float TO_ALPHA = 0.0f;
	
}
