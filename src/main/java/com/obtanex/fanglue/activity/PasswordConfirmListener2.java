/*
 * OK handler of the confirm-receipt dialog. It reads the typed password and checks that it is 6 to
 * 20 characters long. If so, it shows the loading dialog and sends a password-check request with
 * the password and user id; the result goes to PasswordCheckSuccessCallback, which answers the
 * held JS callback. Empty or out-of-range input only shows an alert, and the page gets no reply.
 */
package com.obtanex.fanglue.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;

import com.obtanex.fanglue.js.JsResponseCallback;
import com.obtanex.fanglue.net.HttpRequester;
import com.obtanex.fanglue.widget.AlertDialogBuilder;
import com.obtanex.fanglue.widget.InputDialog;

class PasswordConfirmListener2 implements DialogInterface.OnClickListener{

	PasswordConfirmListener2(ConfirmReceiptDialogHandler parent,InputDialog inputDialog,JsResponseCallback callback){
		this.parent = parent;
		this.dialog = inputDialog;
		this.callback = callback;
	}
	final ConfirmReceiptDialogHandler parent;
	final InputDialog dialog;
	/**
	 * Kept so PasswordCheckSuccessCallback can answer the page once the check returns.
	 */
	final JsResponseCallback callback;
	private String checkPwdUrl;
	@Override
	public void onClick(DialogInterface dialogInterface, int arg1) {
		// The dialog is dismissed first, but its text is still read from the InputDialog below.
		dialogInterface.dismiss();
		String pwd = this.dialog.getText();
		if (!TextUtils.isEmpty(pwd)) {
			int pwdLen = pwd.length();
			// Bounds are inclusive: lengths 6 and 20 pass, while 5 or 21 get the wrong-password
			// alert without any request.
			if (pwdLen >= 6 && pwdLen <= 20) {
				// Uri.encode escapes characters such as & or = in the password, so they cannot
				// split the query.
				checkPwdUrl = "http://service.mall.example//bank/dis/prepose.action?corpCode=1111&channelCode=2222&transCode=D0003&type=checkPwd&loginPwd="
						+ Uri.encode(pwd)
						+ "&userId=" + parent.webClient.orderDetails.userId;
				// Shown before the request; both callbacks dismiss it, and the success path
				// assumes it exists.
				parent.webClient.orderDetails.loadingDialog.show();
				HttpRequester.request(parent.webClient.orderDetails,
						checkPwdUrl, new PasswordCheckSuccessCallback(this),
						new PasswordCheckErrorCallback(this));
				InputMethodManager imm= (InputMethodManager)parent.webClient.orderDetails
						.getSystemService(Context.INPUT_METHOD_SERVICE); 
				imm.hideSoftInputFromWindow(parent.webClient.orderDetails.webView.getWindowToken(), 0);
			} else {
				new AlertDialogBuilder(parent.webClient.orderDetails)
						.create()
						.setMessage("密码错误")
						.setPositiveButton("确定",
								new PasswordWrongDialogListener(this))
						.show();
			}
		} else {
			new AlertDialogBuilder(parent.webClient.orderDetails)
					.create()
					.setMessage("您输入的密码为空!")
					.setPositiveButton("确定",
							new EmptyPasswordDialogListener(this))
					.show();
		}
	}

}
