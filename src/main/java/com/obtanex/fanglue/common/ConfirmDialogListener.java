/*
 * Positive-button listener for DialogUtil's confirm dialog; it posts message what to the stored
 * handler.
 */
package com.obtanex.fanglue.common;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

/**
 * Sends the confirm dialog's message to its handler.
 */
class ConfirmDialogListener implements DialogInterface.OnClickListener {

	final Handler handler;
	final int what;

	ConfirmDialogListener(Handler handler, int what) {
		this.handler = handler;
		this.what = what;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Message msg = handler.obtainMessage(what);
		// arg1 1 marks the confirm press, while the cancel button sends nothing.
		msg.arg1 = 1;
		handler.sendMessage(msg);
	}
}
