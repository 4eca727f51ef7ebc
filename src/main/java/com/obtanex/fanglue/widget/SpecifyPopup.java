/*
 * Opens PopupDialog with the popup_specify layout and adds no behaviour of its own.
 */
package com.obtanex.fanglue.widget;

import android.content.Context;

import com.norvavo.R;

/**
 * 选择规格和数量的弹窗, 从底部弹出
 */
public class SpecifyPopup extends PopupDialog {

	public SpecifyPopup(Context context) {
		super(context, R.layout.popup_specify);
	}
}
