/*
 * Reuses PopupDialog's bottom popup setup with the popup_history layout instead.
 */
package com.obtanex.fanglue.widget;

import android.content.Context;

import com.norvavo.R;

/**
 * 浏览历史弹窗, 从底部弹出
 */
public class HistoryPopup extends PopupDialog {

	public HistoryPopup(Context context) {
		super(context, R.layout.popup_history);
	}
}
