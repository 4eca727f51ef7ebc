/*
 * Message handler for the first password-recovery step. Code 111 starts the HTTP request, and the
 * success callback posts the response to the activity's handler as code 112. A response containing
 * "000000" is parsed into the user and opens the next step with the phone, user id, name and
 * pay-password flag. Any other response shows a toast.
 */
package com.obtanex.fanglue.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.obtanex.fanglue.common.JsonParser;
import com.obtanex.fanglue.net.HttpRequester;

class ForgetPwdOneHandler extends Handler {
	final ActivityForgetPwdOne	activity;

	ForgetPwdOneHandler(ActivityForgetPwdOne activity2) {
		activity = activity2;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 111:
			HttpRequester.request(activity, activity.url, new ForgetPwdOneSuccessCallback(this), new ForgetPwdOneErrorCallback(this));
			break;
		case 112:
			String results = (String) msg.obj;
			activity.loadingDialog.dismiss();
			if (results.contains("000000")) {
				activity.requestData = JsonParser.parseUser(results);
				Intent intent = new Intent(activity, ActivityForgetPwdTwo.class);
				intent.putExtra("intent_phone", activity.requestData.getPhone());
				intent.putExtra("intent_userid", activity.requestData.getUserId());
				intent.putExtra("intent_username", activity.requestData.getUserName());
				intent.putExtra("intent_data", activity.isPayPasswordReset);
				activity.startActivity(intent);
			} else {
				activity.showToast("此手机号码未注册,请核对并修改!");
			}
			break;
		default:
			break;
		}
	}
}
