/*
 * Success callback that hands the SMS verification response to the login-phone handler as what
 * 121. There, a result containing "000000" moves the screen to step 2.
 */
package com.obtanex.fanglue.activity;

import android.os.Message;

import com.obtanex.fanglue.net.SuccessCallback;

class SmsVerifySuccessListener implements SuccessCallback {
    final ActivityLoginPhone activity;

    SmsVerifySuccessListener(ActivityLoginPhone loginphoneactivity){
        activity = loginphoneactivity;
    }
    @Override
    public void onSuccess(Object response) {
        Message message = activity.handler.obtainMessage();
        message.what = 121;
        message.obj = (String) response;
        activity.handler.sendMessage(message);
    }
}
