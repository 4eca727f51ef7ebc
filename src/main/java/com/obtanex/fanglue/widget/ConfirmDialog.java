/*
 * An AlertDialog whose negative and positive buttons both report to this object, which forwards a
 * positive click to onConfirm and any other button to onCancel.
 */
package com.obtanex.fanglue.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 确认对话框: 标题, 提示, 取消和确定按钮, 点击结果交给ConfirmDialogListener
 */
public class ConfirmDialog extends AlertDialog implements DialogInterface.OnClickListener {

	private ConfirmDialogListener confirmListener;

	public ConfirmDialog(Context context, String title, String message, String cancelText,
			String confirmText) {
		super(context);
		setTitle(title);
		setMessage(message);
		setButton(BUTTON_NEGATIVE, cancelText, this);
		setButton(BUTTON_POSITIVE, confirmText, this);
	}

	public void setConfirmListener(ConfirmDialogListener confirmListener) {
		this.confirmListener = confirmListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Without a listener a click only dismisses the dialog, which AlertDialog does for button
		// clicks on its own; back-key cancellation never reaches this method.
		if (confirmListener == null) {
			return;
		}
		if (which == BUTTON_POSITIVE) {
			confirmListener.onConfirm();
		} else {
			confirmListener.onCancel();
		}
	}
}
