/*
 * Handler that drives registration as a chain of messages. Message 224 checks the user name and
 * 225 reads the reply; on 000000 that reply posts 998 to check the SMS code, and the answer comes
 * back as 999. Message 222 checks the phone and 223 reads that reply; on 000000 it posts 111 to
 * request a code, answered as 112. Every reply branch that ends the chain dismisses the loading
 * dialog.
 */
package com.obtanex.fanglue.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.common.JsonParser;
import com.obtanex.fanglue.net.HttpRequester;
import com.obtanex.fanglue.model.RequestResult;
import com.obtanex.fanglue.widget.AlertDialogBuilder;

/*
 * 注册流程中各网络请求及其结果的handler
 */
class RegisterHandler extends Handler {

	final ActivityRegister activity;

	RegisterHandler(ActivityRegister activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			// 检查用户名的msg.what
			case 224:
				// RegisterUsernameCallback posts the server text back to the activity's handler as
				// 225.
				HttpRequester.request(activity, activity.checkLoginNameUrl, new RegisterUsernameCallback(this), new NetworkErrorDismisser(this));
				break;
			// 校验用户返回信息
			case 225:
				String resultOfUser = (String) msg.obj;

				if (resultOfUser.contains("000000")) {
					// Passing the name check leaves the dialog open, because the code check under
					// 998 follows.
					activity.handler.sendEmptyMessage(998);
				} else if (resultOfUser.contains("C00002")) {
					activity.showToast("用户名已存在");
					activity.loadingDialog.dismiss();
				} else {
					activity.showToast("请求失败");
					activity.loadingDialog.dismiss();
				}
				break;

			// 用户校验成功后，发送校验验证码的请求
			case 998:
				// RegisterSmsSuccessCallback posts the answer as 999; RegisterSmsFailCallback
				// closes the dialog on a network error.
				HttpRequester.request(activity, activity.checkVerifyCodeUrl, new RegisterSmsSuccessCallback(this), new RegisterSmsFailCallback(this));
				break;

			// 检查手机号
			case 222:
				HttpRequester.request(activity, activity.checkPhoneUrl, new RegisterResultForwarder(this), new RegisterNetErrorDismisser(this));
				break;

			case 223:
				String result_checkPhone = (String) msg.obj;

				if (result_checkPhone.contains("000000")) {
					activity.handler.sendEmptyMessage(111);
				} else if (result_checkPhone.contains("C00004")) {
					activity.showToast("手机号已存在");
					// Each failure makes the get-code control clickable again so the user can
					// retry.
					activity.getVerifyTv.setClickable(true);
					activity.loadingDialog.dismiss();
				} else {
					activity.getVerifyTv.setClickable(true);
					activity.showToast("请求失败");
					activity.loadingDialog.dismiss();
				}
				break;
			// 手机号可用，请求发送验证码
			case 111:
				HttpRequester.request(activity, activity.sendCodeUrl, new RegisterResultSender(this), new RegisterNetErrorHandler(this));
				break;

			case 112:
				String result = (String) msg.obj;
				// The reply is parsed before the 000000 check, so its message is stored and shown
				// as a toast in both outcomes.
				RequestResult rResult = JsonParser.parseGetVerifyCode(result);

				CommonUtils.log(result);
				activity.resultMessage = rResult.getMessage();
				if (result.contains("000000")) {// 获取验证码成功后，开始倒计时
					activity.phoneCode = rResult.getPhoneCode();
					// The countdown starts only after a code has been issued; in that case the
					// get-code control's clickable state is left as it was.
					activity.countDownTimer.start();
				} else {
					// "-1" replaces any phoneCode kept from an earlier attempt.
					activity.phoneCode = "-1";
					new AlertDialogBuilder(activity).create().setMessage(activity.resultMessage).setPositiveButton("确定", new RegisterNoopClickListener(this)).show();
					activity.getVerifyTv.setClickable(true);
				}

				activity.showToast(rResult.getMessage());
				activity.loadingDialog.dismiss();
				break;

			// 校验短信验证码的结果
			case 999:
				String result_checkVerifyCode = (String) msg.obj;

				if (result_checkVerifyCode.contains("000000")) {
					// When the code matches, the last registration step opens with the phone and
					// user name; the dialog is dismissed in either case.
					Intent intent = new Intent(activity, ActivityRegisterLast.class);
					intent.putExtra("intent_register_phone", activity.phone);
					intent.putExtra("intent_register_username", activity.username);
					activity.startActivity(intent);
				} else {
					activity.showToast("短信验证码输入错误!");
				}
				activity.loadingDialog.dismiss();
				break;

			default:
				break;
		}
	}
}
