package com.obtanex.fanglue.activity;

import android.os.Message;

import com.obtanex.fanglue.net.OnSuccessListener;

class SmsSendSuccessListener implements OnSuccessListener {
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
