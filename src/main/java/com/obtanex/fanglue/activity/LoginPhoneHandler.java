/*
 * Drives the phone-binding flow of the login-phone screen through message codes. Some codes start
 * HTTP requests through HttpRequester, whose success listeners post the response string back under
 * another code that this handler then applies to the activity. Codes 134 and 135 request an
 * activation code and a confirmation code, answered as 136 and 137. Code 131 checks an SMS result
 * and, on success, queues 111, which sends the phone edit request answered as 112. A response
 * counts as successful when it contains "000000". The step field and the three step layouts and
 * images move the screen between steps 1, 2 and 3.
 */
package com.obtanex.fanglue.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.norvavo.R;
import com.obtanex.fanglue.model.RequestResult;
import com.obtanex.fanglue.net.HttpRequester;
import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.common.JsonParser;
import com.obtanex.fanglue.common.ServiceUrls;
import com.obtanex.fanglue.common.UserDao;
import com.obtanex.fanglue.widget.AlertDialogBuilder;

class LoginPhoneHandler extends Handler {
    final ActivityLoginPhone activity;

    LoginPhoneHandler(ActivityLoginPhone loginPhoneActivity){
        activity = loginPhoneActivity;
    }
    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {
            case 111:
                // Sends the phone edit request. editUserInfoUrl must already be set, which case
                // 131 does before queuing this code.
                HttpRequester.request(activity,activity.editUserInfoUrl, new VerifyCodeSuccessListener(this),
                        new VerifyCodeNetworkErrorListener(this));
                break;
            case 112:
                // The cast relies on VerifyCodeSuccessListener having put the response String into
                // obj.
                String sendVerifyCodeResponseStr = (String) msg.obj;
                CommonUtils.log(sendVerifyCodeResponseStr);
                if (!sendVerifyCodeResponseStr.contains("000000")) {

                    // The failure dialog shows the message held in userInfo, not a message parsed
                    // from this response.
                    String reMes = activity.userInfo.getMessage();

                    AlertDialogBuilder builder1 = new AlertDialogBuilder(activity);
                    builder1.create().setMessage(reMes).setPositiveButton("确定", new ResultClickListener(this)).show();

                } else {
                    // 保存手机号到本地
                    activity.userInfo.setPhone(activity.mPhoneNumSecondInput);
                    // 先清空用户信息表
                    UserDao.getInstance(activity).deleteAll("table_userinfo");
                    // 保存插入
                    UserDao.getInstance(activity).insert("table_userinfo",
                            activity.userInfo);

                    // The edit succeeded and the user table has been rewritten with the updated
                    // userInfo, so the screen moves to step 3 and swaps all three step images.
                    activity.step = 3;
                    activity.step1Layout.setVisibility(View.GONE);
                    activity.step2Layout.setVisibility(View.GONE);
                    activity.step3Layout.setVisibility(View.VISIBLE);

                    activity.stepImage1.setImageDrawable(activity.getResources().getDrawable(R.drawable.changepwd11));
                    activity.stepImage2.setImageDrawable(activity.getResources().getDrawable(R.drawable.changepwd22));
                    activity.stepImage3.setImageDrawable(activity.getResources().getDrawable(R.drawable.changepwd3));
                }
                // This runs after both branches, so the progress dialog closes whether or not the
                // edit succeeded.
                activity.progressDialog.dismiss();
                break;
            case 121: // 短信验证码的结果判断
                // Result of the SMS verification request from SmsVerifySuccessListener. On success
                // the screen moves to step 2; otherwise it stays put and a toast is shown.
                String phoneVerifyResult = (String) msg.obj;
                if (phoneVerifyResult.contains("000000")) {

                    activity.step = 2;
                    activity.step1Layout.setVisibility(View.GONE);
                    activity.step2Layout.setVisibility(View.VISIBLE);
                    activity.step3Layout.setVisibility(View.GONE);

                    activity.stepImage1.setImageDrawable(activity.getResources().getDrawable(R.drawable.changepwd11));
                    activity.stepImage2.setImageDrawable(activity.getResources().getDrawable(R.drawable.changepwd2));
                    activity.stepImage3.setImageDrawable(activity.getResources().getDrawable(R.drawable.changepwd33));
                } else {
                    activity.showToast("短信验证码输入错误!");
                }
                activity.progressDialog.dismiss();
                break;
            case 122:
                // PhoneErrorListener and SmsVerifyNetworkErrorListener send this code on network
                // failure. Here only the dialog is closed, because those listeners show their own
                // toast.
                activity.progressDialog.dismiss();
                break;
            case 131:
                // Comes from SmsSendSuccessListener. On success the edit URL is built from the
                // second phone input and the user id.
                String smsVerifyResult = (String) msg.obj;
                if (smsVerifyResult.contains("000000")) {

                    activity.editUserInfoUrl = ServiceUrls.userInfoEditUrl + "&phone=" + activity.mPhoneNumSecondInput + "&userId="
                            + activity.userInfo.getUserId();
                    activity.progressDialog.show();
                    // sendMessage only queues code 111, so the dismiss at the end of this case
                    // runs before the edit request starts.
                    Message m = activity.handler.obtainMessage();
                    m.what = 111;
                    m.arg1 = 1;
                    activity.handler.sendMessage(m);
                } else {
                    activity.showToast("短信验证码输入错误!");
                }
                activity.progressDialog.dismiss();
                break;
            case 134:
                // Requests an activation code from activationCodeUrl; the reply comes back as code
                // 136.
                HttpRequester.request(activity,activity.activationCodeUrl, new ActivationSuccessListener(this),
                        new ActivationNetworkErrorListener(this));
                break;
            case 135:
                // Requests a confirmation code from confirmCodeUrl; the reply comes back as code
                // 137.
                HttpRequester.request(activity,activity.confirmCodeUrl, new ConfirmSuccessListener(this),
                        new ConfirmNetworkErrorListener(this));
                break;
            case 136:
                String activationResponse = (String) msg.obj;
                // The parsed message is kept in activationMessage so the failure dialog can show
                // it. The phone code is used only when the response succeeds.
                RequestResult resultObj = JsonParser.parseGetVerifyCode(activationResponse);
                activity.activationMessage = resultObj.getMessage();
                if (activationResponse.contains("000000")) {
                    // 成功收到短信验证码
                    activity.activationCode = resultObj.getPhoneCode();
                    // Only a successful request starts activationTimer.
                    activity.activationTimer.start();
                } else {
                    // 从服务器后台获取短信验证码失败.
                    activity.activationCode = "-1";
                    // On failure activationCode is set to "-1", and the button is made clickable
                    // again so another code can be requested.
                    AlertDialogBuilder builder1 = new AlertDialogBuilder(activity);
                    builder1.create().setMessage(activity.activationMessage).setPositiveButton("确定", new ActivationRetryClickListener(this)).show();
                    activity.activationCodeButton.setClickable(true);
                }
                activity.progressDialog.dismiss();
                break;
            case 137:
                String confirmResponse = (String) msg.obj;
                // Mirrors case 136 for the confirmation code, using confirmMessage, confirmCode,
                // confirmTimer and confirmCodeButton.
                RequestResult resultObj1 = JsonParser.parseGetVerifyCode(confirmResponse);
                activity.confirmMessage = resultObj1.getMessage();
                if (confirmResponse.contains("000000")) {
                    // 成功收到短信验证码
                    activity.confirmCode = resultObj1.getPhoneCode();
                    activity.confirmTimer.start();
                } else {
                    // 从服务器后台获取短信验证码失败.
                    activity.confirmCode = "-1";
                    AlertDialogBuilder builder1 = new AlertDialogBuilder(activity);
                    builder1.create().setMessage(activity.confirmMessage).setPositiveButton("确定", new ConfirmRetryClickListener(this)).show();
                    activity.confirmCodeButton.setClickable(true);
                }
                activity.progressDialog.dismiss();
                break;
        }
    }
}
