/*
 * Message handler for the third password-recovery step. Code 111 sends the request to requestUrl,
 * and the success callback returns the body as code 112. A body containing "000000" opens the
 * final step with the pay-password flag. It then finishes the earlier two steps through their
 * static instance fields, and finally this one. Any other body shows a failure toast.
 */
package com.obtanex.fanglue.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.obtanex.fanglue.net.HttpRequester;

class ForgetPwdThreeHandler extends Handler {
	final ActivityForgetPwdThree	activity;

	ForgetPwdThreeHandler(ActivityForgetPwdThree activity2) {
		activity = activity2;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 111:
			HttpRequester.request(activity, activity.requestUrl, new ForgetPwdThreeSuccessCallback(this), new ForgetPwdThreeErrorCallback(this));	
			break;
		case 112:
			String results = (String) msg.obj;
			activity.loadingDialog.dismiss();
			// 通过验证
			if (results.contains("000000")) {
				Intent intent = new Intent(activity, ActivityForgetPwdFour.class);
				intent.putExtra("intent_data", activity.isPayPwdMode);
				activity.startActivity(intent);
				if (ActivityForgetPwdTwo.instance != null) {
					ActivityForgetPwdTwo.instance.finish();
				}
				if (ActivityForgetPwdOne.instance != null) {
					ActivityForgetPwdOne.instance.finish();
				}
				activity.finish();
			} else {
				activity.showToast("修改密码失败!");
			}
			break;
		default:
			break;
		}
	}
}
