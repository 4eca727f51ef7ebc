/*
 * An AlertDialog holding a digits-only EditText prefilled with the current quantity; both buttons
 * report to this object, which passes the trimmed input to onConfirm or calls onCancel.
 */
package com.obtanex.fanglue.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.widget.EditText;

/**
 * 修改数量对话框: 输入框预填当前数量, 点击确定把输入的数量交给QuantityDialogListener
 */
public class EditQuantityDialog extends AlertDialog implements DialogInterface.OnClickListener {

	private final EditText quantityEt;
	private QuantityDialogListener quantityListener;

	public EditQuantityDialog(Context context, String title, String quantity, String cancelText,
			String confirmText) {
		super(context);
		setTitle(title);
		quantityEt = new EditText(context);
		quantityEt.setInputType(InputType.TYPE_CLASS_NUMBER);
		quantityEt.setText(quantity);
		// Puts the cursor after the prefilled text; quantity must not be null, since its length is
		// read here.
		quantityEt.setSelection(quantity.length());
		setView(quantityEt);
		setButton(BUTTON_NEGATIVE, cancelText, this);
		setButton(BUTTON_POSITIVE, confirmText, this);
	}

	public void setQuantityListener(QuantityDialogListener quantityListener) {
		this.quantityListener = quantityListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Without a listener a click only dismisses the dialog.
		if (quantityListener == null) {
			return;
		}
		if (which == BUTTON_POSITIVE) {
			// The result can be an empty string when the field was cleared, so a listener parsing
			// it as a number must handle that.
			quantityListener.onConfirm(quantityEt.getText().toString().trim());
		} else {
			quantityListener.onCancel();
		}
	}
}
