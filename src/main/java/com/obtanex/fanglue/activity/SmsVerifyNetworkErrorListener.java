/*
 * Network-error callback for the SMS verification request. It posts what 122, which
 * LoginPhoneHandler handles by dismissing the progress dialog, and shows a network toast.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.net.ErrorCallback;

class SmsVerifyNetworkErrorListener implements ErrorCallback {
    final ActivityLoginPhone activity;

    SmsVerifyNetworkErrorListener(ActivityLoginPhone loginphoneactivity){
        activity = loginphoneactivity;
    }
    @Override
    public void onError(Object errorObj) {
        activity.handler.sendEmptyMessage(122);
        activity.showToast("网络异常,请检查网络设置");
    }
}
