/*
 * When the set-pay-password request succeeds, forwards the response string to the activity's
 * handler as message 121, so the result is handled there rather than in the network callback.
 */
package com.obtanex.fanglue.activity;

import android.os.Message;

import com.obtanex.fanglue.net.SuccessCallback;

/**
 * 设置支付密码_请求成功回调
 */
class PayPwdSuccessCallback implements SuccessCallback{
    final ActivitySetPayPwd activity;

    PayPwdSuccessCallback(ActivitySetPayPwd activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object object) {
        Message message = activity.handler.obtainMessage();
        message.what = 121;
        message.obj = (String)object;
        activity.handler.sendMessage(message);
    }

}
