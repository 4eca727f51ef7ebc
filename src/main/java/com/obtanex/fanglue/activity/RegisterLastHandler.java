/*
 * Runs the final registration step as handler messages. Code 111 sends the register request, and
 * its success callback posts the reply back as 112. Code 112 parses the reply; on success it
 * stores the user id, queues 113, and closes the earlier registration screens and this one. Code
 * 113 sends a follow-up request for that user id, whose callbacks do nothing. A failed reply is
 * shown in a dialog, and each 112 reply dismisses the loading dialog.
 */
package com.obtanex.fanglue.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.obtanex.fanglue.common.CommonUtils;
import com.obtanex.fanglue.common.JsonParser;
import com.obtanex.fanglue.net.HttpRequester;
import com.obtanex.fanglue.widget.AlertDialogBuilder;

class RegisterLastHandler extends Handler {
    final ActivityRegisterLast activity;

    RegisterLastHandler(ActivityRegisterLast activityregisterlast) {
        this.activity = activityregisterlast;
    }

    public void handleMessage(Message message) {
        switch (message.what) {
            case 111:
                // The URL is read from the activity when 111 is handled, so registerUrl must be
                // set before 111 is posted.
                HttpRequester.request(this.activity, this.activity.registerUrl, new RegisterLastResultSender(this), new RegisterLastErrorCallback(this));
                break;

            case 112:
                String s = (String) message.obj;
                CommonUtils.log(s);
                // The reply is parsed before the success test, so registerResult's message is
                // available to the failure dialogs on both paths.
                this.activity.registerResult = JsonParser.parseRegisterResult(s);
                // "000000" is the server's success code
                if (s.contains("000000")) {
                    this.activity.userId = this.activity.registerResult.getUserId();
                    // A success code with an empty user id still shows the server's message and
                    // does not finish the screen.
                    if (!TextUtils.isEmpty(this.activity.userId)) {
                        // Code 113 is queued rather than run now, so it is handled after this
                        // message, using the userId just stored.
                        this.activity.handler.sendEmptyMessage(113);
                        if (ActivityRegister.instance != null) {
                            ActivityRegister.instance.finish();
                        }
                        if (ActivityBindingUser.instance != null) {
                            ActivityBindingUser.instance.finish();
                        }
                        this.activity.showToast("注册成功!");
                        this.activity.finish();
                    } else {
                        (new AlertDialogBuilder(this.activity)).create().setMessage(this.activity.registerResult.getMessage()).setPositiveButton("确定", new RegisterLastNoopClickListener(this)).show();
                    }
                } else
                if (this.activity.registerResult != null) {
                    (new AlertDialogBuilder(this.activity)).create().setMessage(this.activity.registerResult.getMessage()).setPositiveButton("确定", new RegisterLastOkClickListener(this)).show();
                }
                // Runs after every branch of 112, including after finish, so the loading dialog
                // never stays open once a reply arrives.
                this.activity.loadingDialog.dismiss();
                break;

            case 113:
                HttpRequester.request(this.activity, (new StringBuilder("http://service.mall.example//bank/dis/prepose.action?corpCode=1111&channelCode=2222&transCode=CA019&userId=")).append(this.activity.userId).toString(), new RegisterLastNoopSuccessCallback(this), new RegisterLastNoopFailCallback(this));
                break;

            default:
                break;
        }
    }
}
