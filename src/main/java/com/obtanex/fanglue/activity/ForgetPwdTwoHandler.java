/*
 * Drives the second step of password recovery on the thread whose Looper it was created on.
 * Network callbacks post numbered messages here: 111 carries the SMS code check reply, 112 marks
 * that check's failure, 222 asks for a fresh code and 223 carries the reply to that request. A
 * passed check opens the third step with the user id and mode. A granted code is stored in
 * phoneCode and starts the resend countdown. In both flows the loading dialog is closed once the
 * reply is handled.
 */
package com.obtanex.fanglue.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.obtanex.fanglue.model.RequestResult;
import com.obtanex.fanglue.net.HttpRequester;
import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.common.JsonParser;
import com.obtanex.fanglue.widget.AlertDialogBuilder;

class ForgetPwdTwoHandler extends Handler {
    final ActivityForgetPwdTwo activity;

    ForgetPwdTwoHandler(ActivityForgetPwdTwo activityForgetPwdTwo) {
        this.activity = activityForgetPwdTwo;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 111:// 短信验证码校验结果
                String result = (String) msg.obj;
                // Success is decided only by whether the reply text contains 000000 anywhere; the
                // reply is not parsed.
                if (result.contains("000000")) {
                    Intent intent = new Intent(activity, ActivityForgetPwdThree.class);
                    intent.putExtra("intent_userid", activity.userId);
                    intent.putExtra("intent_data", activity.isPayPwdMode);
                    activity.startActivity(intent);
                } else {
                    activity.showToast("短信验证码输入错误!");
                }
                // Runs after either branch, so the dialog closes whether the code matched or not.
                activity.loadingDialog.dismiss();
                break;
            case 112://请求失败
                activity.loadingDialog.dismiss();
                break;
            case 222:// 获取验证码的重发请求
                // The success callback posts 223 back to the activity's handler, while the failure
                // callback closes the dialog itself, so this request never produces a 112.
                HttpRequester.request(activity, activity.phoneRequestUrl, new ForgetPwdTwoSuccessCallback(this), new ForgetPwdTwoFailCallback(this));
                break;
            case 223:// 获取到验证码
                String resultSMS = (String) msg.obj;
                RequestResult requestResult_sms = JsonParser.parseGetVerifyCode(resultSMS);
                CommonUtils.log(resultSMS);
                // Set before the branch so the error dialog below can show the server's text.
                activity.message = requestResult_sms.getMessage();
                if (resultSMS.contains("000000")) {
                    activity.phoneCode = requestResult_sms.getPhoneCode();
                    activity.countDownTimer.start();
                } else {
                    // -1 replaces any earlier code after a refused request, and the get-code view
                    // becomes clickable again because no countdown is started.
                    activity.phoneCode = "-1";
                    new AlertDialogBuilder(activity).create().setMessage(activity.message).setPositiveButton("确定", new DialogConfirmListener(this)).show();
                    activity.getCodeTv.setClickable(true);
                }
                // The server message is toasted on both branches before the dialog closes.
                activity.showToast(requestResult_sms.getMessage());
                activity.loadingDialog.dismiss();
                break;
            default:
                break;
        }
    }
}
