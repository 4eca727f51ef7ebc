package com.obtanex.fanglue.widget;

/**
 * ConfirmDialog的按钮监听
 */
public interface ConfirmDialogListener {

	/** 点击取消 */
	void onCancel();

	/** 点击确定 */
	void onConfirm();
}
