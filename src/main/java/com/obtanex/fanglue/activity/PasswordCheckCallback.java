/*
 * Handles the password-check response. It closes the loading dialog, then answers the page with
 * "888" when the response contains "000000". Otherwise it shows a password error alert and leaves
 * JS unanswered.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.net.SuccessCallback;
import com.obtanex.fanglue.widget.AlertDialogBuilder;

class PasswordCheckCallback implements SuccessCallback {
    final PasswordConfirmListener parent;

    PasswordCheckCallback(PasswordConfirmListener r) { parent = r; }
	@Override
	public void onSuccess(Object data) {
		// 取消对话框
		parent.outer.bridge.activity.loadingDialog.dismiss();
		String json = (String) data;
		// This is a plain substring test, so "000000" anywhere in the body counts as success.
		if (json.contains("000000")) {
		    // 密码验证成功
		    parent.callback.onResponse("888");
		} else {
		    AlertDialogBuilder errorDialog = new AlertDialogBuilder(
		    		parent.outer.bridge.activity);
		    errorDialog.create().setMessage("密码错误")
		            .setPositiveButton("确定", new PasswordErrorOkListener(this)).show();
		    return;
		}
	}
	
}
