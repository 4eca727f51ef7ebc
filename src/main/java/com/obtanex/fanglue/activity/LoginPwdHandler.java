/*
 * Drives the change-password flow of ActivityLoginPwd by dispatching on msg.what. Cases 134 and
 * 111 start HTTP requests, and their success callbacks post the responses to activity.handler as
 * 136 and 112. Cases 121 and 122 arrive from the SMS code callbacks. Each result case (136, 112,
 * 121, 122) dismisses loadingDialog. Success in 121 and 112 sets step and shows only the matching
 * layout with updated step icons. Case 139 closes the security settings screen and this activity
 * and opens login.
 */
package com.obtanex.fanglue.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.norvavo.R;
import com.obtanex.fanglue.net.HttpRequester;
import com.obtanex.fanglue.model.RequestResult;
import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.common.JsonParser;
import com.obtanex.fanglue.common.UserDao;
import com.obtanex.fanglue.widget.AlertDialogBuilder;

class LoginPwdHandler extends Handler {
    final ActivityLoginPwd activity;

    LoginPwdHandler(ActivityLoginPwd activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // 获取验证码
            case 134:
                // A successful response returns as message 136 through LoginSuccessCallback. On
                // failure, NetworkErrorHandler dismisses a showing loadingDialog and shows a toast
                // instead.
                HttpRequester.request(activity, activity.verifyCodeUrl, new LoginSuccessCallback(this), new NetworkErrorHandler(this));
                break;

            // 获取验证码结果
            case 136:
                // msg.obj is the raw response string forwarded by LoginSuccessCallback.
                String verifyCodeResultData = (String) msg.obj;
                RequestResult requestResult = JsonParser.parseGetVerifyCode(verifyCodeResultData);
                // messageText takes the server message in both branches, and the failure dialog
                // displays it.
                activity.messageText = requestResult.getMessage();
                // Success here is judged by the raw response text containing "000000", not by a
                // parsed field, so the marker appearing anywhere in the body takes this branch.
                if (verifyCodeResultData.contains("000000")) {
                    // Only this branch stores the parsed phoneCode and starts countDownTimer.
                    activity.phoneCode = requestResult.getPhoneCode();
                    activity.countDownTimer.start();
                } else {
                    // On failure, phoneCode is set to "-1", replacing any earlier code, and
                    // verifyCodeTv becomes clickable again so another request can be made.
                    activity.phoneCode = "-1";
                    new AlertDialogBuilder(activity).create().setMessage(activity.messageText).setPositiveButton("确定",
                            new EmptyClickListener(this)).show();
                    activity.verifyCodeTv.setClickable(true);
                }

                // Runs on both branches. Unlike the error callbacks, this case does not check
                // loadingDialog for null first.
                activity.loadingDialog.dismiss();
                break;

            // 提交修改密码
            case 111:
                // A successful response returns as message 112 through LoginSuccessCallbackMsg;
                // failures go to PwdNetworkErrorCallback.
                HttpRequester.request(activity, activity.changePwdUrl, new LoginSuccessCallbackMsg(this), new PwdNetworkErrorCallback(
                        this));
                break;

            // 修改密码结果
            case 112:
                String changePwdResultData = (String) msg.obj;
                CommonUtils.log(changePwdResultData);
                activity.changePwdResult = JsonParser.parseRegisterResult(changePwdResultData);
                // Success here compares the parsed code exactly to "000000", unlike case 136,
                // which searches the raw text.
                if (activity.changePwdResult.getCode().equals("000000")) {
                    // After a successful change, every row of table_userinfo is deleted before the
                    // step 3 screen is shown.
                    UserDao.getInstance(activity).deleteAll(
                            "table_userinfo");
                    // Step 3 leaves only thirdStepLayout visible and switches the step icons to
                    // changepwd11, changepwd22 and changepwd3.
                    activity.step = 3;
                    activity.firstStepLayout.setVisibility(View.GONE);
                    activity.secondStepLayout.setVisibility(View.GONE);
                    activity.thirdStepLayout.setVisibility(View.VISIBLE);
                    activity.firstStepIv.setImageDrawable(activity.getResources().getDrawable(R.drawable.changepwd11));
                    activity.secondStepIv.setImageDrawable(activity.getResources().getDrawable(R.drawable.changepwd22));
                    activity.thirdStepIv.setImageDrawable(activity.getResources().getDrawable(R.drawable.changepwd3));
                } else {
                    new AlertDialogBuilder(activity).create().setMessage(activity.changePwdResult.getMessage())
                            .setPositiveButton("确定", new DismissClickListener(this)).show();
                }

                activity.loadingDialog.dismiss();
                break;

            // 短信验证码校验结果
            case 121:

                // Posted by VerifyCodeSuccessCallback as the raw response string.
                String responseMessage = (String) msg.obj;

                // A response containing "000000" moves to step 2, with only secondStepLayout
                // visible. Any other response shows a toast and leaves step and the layouts
                // unchanged.
                if (responseMessage.contains("000000")) {
                    activity.step = 2;
                    activity.firstStepLayout.setVisibility(View.GONE);
                    activity.secondStepLayout.setVisibility(View.VISIBLE);
                    activity.thirdStepLayout.setVisibility(View.GONE);
                    activity.firstStepIv.setImageDrawable(activity.getResources().getDrawable(R.drawable.changepwd11));
                    activity.secondStepIv.setImageDrawable(activity.getResources().getDrawable(R.drawable.changepwd2));
                    activity.thirdStepIv.setImageDrawable(activity.getResources().getDrawable(R.drawable.changepwd33));
                } else {
                    activity.showToast("短信验证码输入错误!");
                }

                activity.loadingDialog.dismiss();
                break;

            // 短信验证码校验请求失败
            case 122:
                // Posted by VerifyCodeErrorCallback, which shows its own network toast, so this
                // case only dismisses the dialog.
                activity.loadingDialog.dismiss();
                break;

            // 跳转登录页
            case 139:
                // The static instance may be null, and the check skips finishing it then. Either
                // way ActivityLogin starts and this activity finishes.
                if (ActivitySecuritySettings.instance != null) {
                    ActivitySecuritySettings.instance.finish();
                }
                activity.startActivity(new Intent(activity, ActivityLogin.class));
                activity.finish();
                break;
        }
    }
}
