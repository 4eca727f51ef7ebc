/*
 * Collects a message, two button texts and their listeners, then builds an AlertDialog around one
 * masked EditText created in the constructor; getText reads that same field, so button listeners
 * can read what was typed.
 */
package com.obtanex.fanglue.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.widget.EditText;

/**
 * 带密码输入框的对话框: 设置提示和按钮后create()得到对话框, 按钮监听里用getText()取输入
 */
public class InputDialog {

	private final Context context;
	private final EditText inputEt;
	private String message;
	private String positiveText;
	private String negativeText;
	private DialogInterface.OnClickListener positiveListener;
	private DialogInterface.OnClickListener negativeListener;

	public InputDialog(Context context) {
		this.context = context;
		inputEt = new EditText(context);
		// The password variation masks the typed characters.
		inputEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setPositiveButton(String text, DialogInterface.OnClickListener listener) {
		positiveText = text;
		positiveListener = listener;
	}

	public void setNegativeButton(String text, DialogInterface.OnClickListener listener) {
		negativeText = text;
		negativeListener = listener;
	}

	public Dialog create() {
		// Uses the values set so far; setters called after create() do not change the returned
		// dialog.
		return new AlertDialog.Builder(context).setMessage(message).setView(inputEt)
				.setPositiveButton(positiveText, positiveListener)
				.setNegativeButton(negativeText, negativeListener).create();
	}

	/** 输入的内容 */
	public String getText() {
		return inputEt.getText().toString();
	}
}
