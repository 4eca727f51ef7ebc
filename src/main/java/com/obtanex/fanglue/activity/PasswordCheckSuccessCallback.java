/*
 * Reads the password-check response. If the text contains 000000, the JS callback held by
 * PasswordConfirmListener2 is answered with 888; otherwise a wrong-password alert appears and the
 * page gets no reply.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.net.SuccessCallback;
import com.obtanex.fanglue.widget.AlertDialogBuilder;

class PasswordCheckSuccessCallback implements SuccessCallback{

	PasswordCheckSuccessCallback(PasswordConfirmListener2 parent){
		this.parent = parent;
	}
	final PasswordConfirmListener2 parent;
	@Override
	public void onSuccess(Object data) {
		// No null check here; this relies on PasswordConfirmListener2 having shown the dialog
		// before sending the request.
		parent.parent.webClient.orderDetails.loadingDialog.dismiss();
		String jsonString = (String)data;
		if(jsonString.contains("000000")){
			parent.callback.onResponse("888");
		}else{
			new AlertDialogBuilder(parent.parent.webClient.orderDetails)
			.create()
			.setMessage("密码错误")
			.setPositiveButton("确定", new PasswordErrorDialogListener(this))
			.show();
		}
	}

}
