/*
 * OK button of the receipt-confirmation password dialog. It checks the typed password locally,
 * then sends it for server verification while the loading dialog is shown. The outcome reaches the
 * page through PasswordCheckCallback, which uses this listener's JS callback.
 */
package com.obtanex.fanglue.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;

import com.obtanex.fanglue.net.HttpRequester;
import com.obtanex.fanglue.js.JsResponseCallback;
import com.obtanex.fanglue.widget.AlertDialogBuilder;
import com.obtanex.fanglue.widget.InputDialog;

class PasswordConfirmListener implements android.content.DialogInterface.OnClickListener {
    final ReceiptConfirmHandler outer;
    final InputDialog dialog;
    /**
     * This is the page's callback for insertTozhifuPwd, answered only after a successful server
     * check.
     */
    final JsResponseCallback callback;

    PasswordConfirmListener(ReceiptConfirmHandler r, InputDialog d, JsResponseCallback t) {
        outer = r;
        dialog = d;
        callback = t;
    }
	@Override
	public void onClick(DialogInterface i, int which) {
		i.dismiss();

		String inputPassword = dialog.getText();
		if (!TextUtils.isEmpty(inputPassword)) {
		    int length = inputPassword.length();
		    // Lengths from 6 to 20 pass. For example, a 5-character entry gets the error alert and
		    // no request is sent.
		    if (length < 6 || length > 20) {
		        AlertDialogBuilder errorDialog = new AlertDialogBuilder(
		                outer.bridge.activity);
		        errorDialog.create().setMessage("密码错误")
		                .setPositiveButton("确定", new PasswordErrorListener(this)).show();
		        return;
		    } else {
		        // The request URL is kept in the activity's unusedText field, with the password
		        // and user id appended unencoded.
		        outer.bridge.activity.unusedText = "http://service.example//bank/dis/prepose.action?corpCode=1111&channelCode=2222&transCode=D0003&type=checkPwd&loginPwd="
		                + inputPassword + "&userId="
		                + outer.bridge.activity.userId;
		        // The dialog is shown before the request so the callbacks can dismiss it. The
		        // error callback only reacts while the dialog is showing.
		        outer.bridge.activity.loadingDialog.show();
		        HttpRequester.request(
		                outer.bridge.activity, outer.bridge.activity.unusedText,
		                new PasswordCheckCallback(this),
		                new PasswordNetworkErrorCallback(this));

		        InputMethodManager imm = (InputMethodManager) outer.bridge.activity
		                .getSystemService(Context.INPUT_METHOD_SERVICE);
		        imm.hideSoftInputFromWindow(
		        		outer.bridge.activity.webView.getWindowToken(), 0);// 隐藏键盘
		    }
		} else {
		    AlertDialogBuilder errorDialog = new AlertDialogBuilder(
		            outer.bridge.activity);
		    errorDialog.create().setMessage("您输入的密码为空!")
		            .setPositiveButton("确定", new EmptyPasswordListener(this)).show();
		    return;
		}

	}
}
