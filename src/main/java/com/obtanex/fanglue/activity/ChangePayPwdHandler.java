/*
 * Main-thread message handler that drives the three-step pay password change screen. Messages 134
 * and 111 start HTTP calls, and their success callbacks post the reply back here as 136 or 112.
 * Message 121 carries a verify-code check reply, and 122 only closes the loading dialog. A reply
 * counts as success when its text contains "000000". On success, currentStep advances, the
 * matching step layout is shown, the other layouts are hidden, and the three step icons are
 * swapped.
 */
package com.obtanex.fanglue.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.norvavo.R;
import com.obtanex.fanglue.net.HttpRequester;
import com.obtanex.fanglue.model.RequestResult;
import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.common.JsonParser;
import com.obtanex.fanglue.widget.AlertDialogBuilder;

class ChangePayPwdHandler extends Handler {
	final ActivityChangePayPwd activity;
	ChangePayPwdHandler(ActivityChangePayPwd _activity) {
		this.activity = _activity;
	}
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 134: // 获取验证码
			// The success callback reposts the reply as 136; the error callback closes the dialog
			// and shows a toast.
			HttpRequester.request(activity, activity.verifyCodeUrl, new ChangePayPwdSuccessCallback(this), new ChangePayPwdErrorCallback(this));
			break;
		case 136: // 获取验证码返回
			String verifyCodeResponse = (String) msg.obj;
			RequestResult result = JsonParser.parseGetVerifyCode(verifyCodeResponse);
			activity.messageText = result.getMessage();
			// Success is decided by a substring test on the raw text, not on the parsed result; a
			// body with "000000" anywhere in it counts.
			if (verifyCodeResponse.contains("000000")) {
				// 动态获取服务器返回的验证码
				activity.phoneCode = result.getPhoneCode();
				// The countdown keeps the get-code button unclickable until it finishes.
				activity.countDownTimer.start();
			} else {
				// "-1" marks that no valid code was received.
				activity.phoneCode = "-1";
				new AlertDialogBuilder(activity).create().setMessage(activity.messageText).setPositiveButton("确定", new ChangePayPwdNoopClickListener(this)).show();
				// Makes the button clickable again so the user can ask for another code after a
				// failure.
				activity.getCodeButton.setClickable(true);
			}
			// loadingDialog is dismissed without a null check, so it must exist before these
			// replies arrive.
			activity.loadingDialog.dismiss();
			break;
		case 121:
			String checkCodeResponse = (String) msg.obj;
			if (checkCodeResponse.contains("000000")) {
				// 验证码正确，才能进入第二步
				activity.currentStep = 2;
				activity.firstStepLayout.setVisibility(View.GONE);
				activity.secondStepLayout.setVisibility(View.VISIBLE);
				activity.thirdStepLayout.setVisibility(View.GONE);
				activity.firstStepIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.changepwd11));
				activity.secondStepIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.changepwd2));
				activity.thirdStepIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.changepwd33));
			} else {
				activity.showToast("短信验证码输入错误!");
			}
			activity.loadingDialog.dismiss();
			break;
		case 111: // 点击第二步提交按钮
			// The reply goes to SendCodeSuccessCallback, which reposts it as 112.
			HttpRequester.request(activity, activity.checkPwdUrl, new SendCodeSuccessCallback(this), new SendCodeErrorCallback(this));
			break;
		case 112: // 点击第二步提交按钮返回
			String changePwdResponse = (String) msg.obj;
			CommonUtils.log(changePwdResponse);
			if (changePwdResponse.contains("000000")) {
				activity.currentStep = 3;
				activity.firstStepLayout.setVisibility(View.GONE);
				activity.secondStepLayout.setVisibility(View.GONE);
				activity.thirdStepLayout.setVisibility(View.VISIBLE);
				activity.firstStepIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.changepwd11));
				activity.secondStepIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.changepwd22));
				activity.thirdStepIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.changepwd3));
			} else if (changePwdResponse.contains("DE0003")) {
				new AlertDialogBuilder(activity).create().setMessage("修改支付密码失败!").setPositiveButton("确定", new PayPwdErrorDialogClickListener(this)).show();
			} else {
				new AlertDialogBuilder(activity).create().setMessage("修改支付密码失败!").setPositiveButton("确定", new PayPwdFailDialogClickListener(this)).show();
			}
			activity.loadingDialog.dismiss();
			break;
			// Posted by the no-toast error callback.
			case 122:
				activity.loadingDialog.dismiss();
				break;
		}
	}
}
