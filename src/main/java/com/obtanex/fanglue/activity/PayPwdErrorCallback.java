/*
 * When the set-pay-password request fails, posts empty message 122 to the activity's handler and
 * shows a network error toast.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.net.ErrorCallback;

/**
 * 设置支付密码_请求失败回调
 */
class PayPwdErrorCallback implements ErrorCallback{
    final ActivitySetPayPwd activity;

    PayPwdErrorCallback(ActivitySetPayPwd activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Object object) {
        activity.handler.sendEmptyMessage(122);
        activity.showToast("网络异常,请检查网络设置");
    }

}
