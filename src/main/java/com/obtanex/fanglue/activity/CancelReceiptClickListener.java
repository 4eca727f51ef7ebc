/*
 * Cancel button of the receipt-confirmation password dialog. It closes the dialog, hides the soft
 * keyboard and then calls the page's canlceMark handler.
 */
package com.obtanex.fanglue.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;

import org.json.JSONException;
import org.json.JSONObject;

class CancelReceiptClickListener implements android.content.DialogInterface.OnClickListener {
    final ReceiptConfirmHandler parent;

    CancelReceiptClickListener(ReceiptConfirmHandler handler) { parent = handler; }
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		InputMethodManager imm = (InputMethodManager) parent.bridge.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(parent.bridge.activity.webView.getWindowToken(), 0);// 隐藏键盘
		try {
			// The payload is a fixed JSON literal. If parsing fails, the error is only printed and
			// the page is not called.
			parent.bridge.activity.webClient.callHandler("canlceMark",  
	                new JSONObject("{\"greetingFromObjC\": \"Hi there, JS!\" }"),  
	                new CancelMarkCallback(this)  
	        ); 
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
	}
}
