/*
 * A full-width, content-high, focusable PopupWindow built from an inflated layout and shown at the
 * bottom of the anchor's window; subclasses pass their own layout through the package-private
 * constructor.
 */
package com.obtanex.fanglue.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.norvavo.R;

/**
 * 选择配送地区的弹窗(地区列表), 从底部弹出
 */
public class PopupDialog extends PopupWindow {

	public PopupDialog(Context context) {
		this(context, R.layout.popup_dialog);
	}

	/** 用给定布局的底部弹窗 */
	PopupDialog(Context context, int layoutId) {
		super(LayoutInflater.from(context).inflate(layoutId, null),
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// 点击外部关闭
		setBackgroundDrawable(new ColorDrawable(0));
		setOutsideTouchable(true);
	}

	/** 在anchor所在窗口显示 */
	public void showAt(View anchor) {
		// The anchor only supplies the window; offsets of 0 pin the popup to its bottom edge.
		showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
	}

	/** 查找弹窗里的控件 */
	public View findView(int id) {
		// Returns null when the layout has no view with that id.
		return getContentView().findViewById(id);
	}
}
