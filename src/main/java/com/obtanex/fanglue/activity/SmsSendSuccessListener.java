/*
 * Success callback that hands the SMS verification response to the login-phone handler as what
 * 131. There, a result containing "000000" leads to the phone edit request.
 */
package com.obtanex.fanglue.activity;

import android.os.Message;

import com.obtanex.fanglue.net.SuccessCallback;

class SmsSendSuccessListener implements SuccessCallback {
    final ActivityLoginPhone activity;

    SmsSendSuccessListener(ActivityLoginPhone loginphoneactivity){
        activity = loginphoneactivity;
    }

    @Override
    public void onSuccess(Object response) {
        Message msgObj = activity.handler
                .obtainMessage();
        msgObj.what = 131;
        msgObj.obj = (String) response;
        activity.handler.sendMessage(msgObj);

    }
}
