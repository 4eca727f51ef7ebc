package com.obtanex.fanglue.widget;

/**
 * EditQuantityDialog的按钮监听
 */
public interface QuantityDialogListener {

	/** 点击取消 */
	void onCancel();

	/** 点击确定, 传入输入的数量 */
	void onConfirm(String quantity);
}
