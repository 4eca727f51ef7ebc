/*
 * A content-sized, focusable PopupWindow inflated from the menu layout, dismissed by outside
 * touches and dropped down below its anchor.
 */
package com.obtanex.fanglue.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.norvavo.R;

/**
 * 菜单弹窗: 首页, 分类, 我的, 收藏, 显示在菜单按钮下方
 */
public class PopupMenu extends PopupWindow {

	public PopupMenu(Context context) {
		super(LayoutInflater.from(context).inflate(R.layout.popup_menu, null),
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// 点击外部关闭
		setBackgroundDrawable(new ColorDrawable(0));
		setOutsideTouchable(true);
	}

	/** 在anchor所在窗口显示 */
	public void showAt(View anchor) {
		// Places the popup's top-left at the anchor's bottom-left corner.
		showAsDropDown(anchor);
	}

	/** 查找弹窗里的控件 */
	public View findView(int id) {
		// Returns null when no view has that id.
		return getContentView().findViewById(id);
	}
}
