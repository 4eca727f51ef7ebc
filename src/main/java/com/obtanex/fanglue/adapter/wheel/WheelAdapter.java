/*
 * Exposes a list of District objects to a wheel by count and by name; a null list counts as empty.
 */
package com.obtanex.fanglue.adapter.wheel;

import android.content.Context;

import com.obtanex.fanglue.model.District;

import java.util.List;

/**
 * WheelView的地区适配器: 每项显示一个District的名称
 */
public class WheelAdapter {

	private final List districts;

	/**
	 * @param context   上下文
	 * @param districts District列表
	 */
	public WheelAdapter(Context context, List districts) {
		this.districts = districts;
	}

	public int getItemsCount() {
		return districts == null ? 0 : districts.size();
	}

	public String getItemText(int index) {
		// Casts each entry to District; any other type throws ClassCastException.
		return ((District) districts.get(index)).getDistrict();
	}
}
