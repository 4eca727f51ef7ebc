/*
 * Drives the three-step pay-password flow by message code. Messages 111 and 134 start HTTP
 * requests whose success callbacks post their replies back as 112 and 136 through
 * activity.handler, while 121 and 122 carry other results. Each result case updates the activity's
 * step panels, step images, fields or dialogs, then dismisses the loading dialog.
 */
package com.obtanex.fanglue.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.norvavo.R;
import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.common.JsonParser;
import com.obtanex.fanglue.model.RequestResult;
import com.obtanex.fanglue.net.HttpRequester;
import com.obtanex.fanglue.widget.AlertDialogBuilder;

class SetPayPwdHandler extends Handler {

	final ActivitySetPayPwd activity;
	
	SetPayPwdHandler(ActivitySetPayPwd activity) {
		this.activity = activity;
	}
	
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 111:
			HttpRequester.request(activity, activity.setPwdUrl, new SetPayPwdResultSuccessCallback(this), new SetPayPwdResultErrorCallback(this));
			break;
		case 112:
			String setPassWordInfo = (String) msg.obj;
			CommonUtils.log(setPassWordInfo);
			// A reply containing 000000 moves to step 3: only the third panel stays visible and
			// all three step images are switched. Any other reply shows a failure dialog and
			// leaves the panels as they were.
			if (setPassWordInfo.contains("000000")) {
				activity.currentStep = 3;
				activity.firstStep.setVisibility(View.GONE);
				activity.secondStep.setVisibility(View.GONE);
				activity.thirdStep.setVisibility(View.VISIBLE);
				activity.firstStepIv.setImageDrawable(activity.getResources().getDrawable(R.drawable.changepwd11));
				activity.secondStepIv.setImageDrawable(activity.getResources().getDrawable(R.drawable.changepwd22));
				activity.thirdStepIv.setImageDrawable(activity.getResources().getDrawable(R.drawable.changepwd3));
			} else {
				new AlertDialogBuilder(activity).create()
						.setMessage("设置支付密码失败!")
						.setPositiveButton("确定",new SetPayPwdConfirmListener(this))
						.show();
			}
			activity.loadingDialog.dismiss();
			break;
		case 134: // 获取验证码
			HttpRequester.request(activity, activity.verifyCodeUrl, new SetPayPwdInfoSuccessCallback(this), new SetPayPwdInfoErrorCallback(this));
			break;
		case 136: // 获取验证码返回信息
			String verifyCodeData = (String) msg.obj;
			RequestResult verifyCodeInfo = JsonParser.parseGetVerifyCode(verifyCodeData);
			activity.resultMessage = verifyCodeInfo.getMessage();
			// Both branches first store the parsed message. On success the phone code is kept and
			// the countdown starts; otherwise phoneCode becomes -1 and the get-code button is made
			// clickable again so the user can request another code.
			if (verifyCodeData.contains("000000")) {
				activity.phoneCode = verifyCodeInfo.getPhoneCode();
				activity.countDownTimer.start();
			} else {
				activity.phoneCode = "-1";
				new AlertDialogBuilder(activity).create()
						.setMessage(activity.resultMessage)
						.setPositiveButton("确定", new SetPayPwdCancelListener(this))
						.show();
				activity.getVerifyCodeBtn.setClickable(true);
			}

			activity.loadingDialog.dismiss();
			break;
		case 121:
			String checkVerifyData = (String) msg.obj;
			// Passing the check sets currentStep to 2 and shows only the second panel. Failure
			// leaves the panels unchanged and shows a toast.
			if (checkVerifyData.contains("000000")) {
				activity.currentStep = 2;
				activity.firstStep.setVisibility(View.GONE);
				activity.secondStep.setVisibility(View.VISIBLE);
				activity.thirdStep.setVisibility(View.GONE);
				activity.firstStepIv.setImageDrawable(activity.getResources().getDrawable(R.drawable.changepwd11));
				activity.secondStepIv.setImageDrawable(activity.getResources().getDrawable(R.drawable.changepwd2));
				activity.thirdStepIv.setImageDrawable(activity.getResources().getDrawable(R.drawable.changepwd33));
			} else {
				activity.showToast("短信验证码输入错误!");
			}

			activity.loadingDialog.dismiss();
			break;
		case 122:
			activity.loadingDialog.dismiss();
			break;
		default:
			break;
		}
	}
}
