/*
 * Cancel button of the confirm-receipt password dialog: it closes the dialog and hides the soft
 * keyboard, using the order page's WebView window token.
 */
package com.obtanex.fanglue.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;

class ConfirmReceiptCancelListener implements DialogInterface.OnClickListener{

	ConfirmReceiptCancelListener(ConfirmReceiptDialogHandler parent){
		this.parent = parent;
	};
	final ConfirmReceiptDialogHandler parent;
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		InputMethodManager imm= (InputMethodManager)parent.webClient.orderDetails
				.getSystemService(Context.INPUT_METHOD_SERVICE); 
		// Flag 0 asks the input method to hide regardless of how the keyboard was shown.
		imm.hideSoftInputFromWindow(parent.webClient.orderDetails.webView.getWindowToken(), 0);
	}

}
