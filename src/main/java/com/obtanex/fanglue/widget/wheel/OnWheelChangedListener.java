package com.obtanex.fanglue.widget.wheel;

/**
 * WheelView选中项变化的监听
 */
public interface OnWheelChangedListener {

	/**
	 * @param wheel    选中项变化的WheelView
	 * @param oldValue 原来的选中项
	 * @param newValue 新的选中项
	 */
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
