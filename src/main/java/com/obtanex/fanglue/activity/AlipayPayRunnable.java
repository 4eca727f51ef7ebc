package com.obtanex.fanglue.activity;

import android.os.Message;

import com.alipay.sdk.app.a_2;

/**
 * 在子线程中调起支付宝支付，并将结果发回提交订单页面
 */
class AlipayPayRunnable implements Runnable {
    final SubmitOrderHandler handler;
    final String payInfo;

    AlipayPayRunnable(SubmitOrderHandler handler, String payInfo) {
        this.handler = handler;
        this.payInfo = payInfo;
    }

    @Override
    public void run() {
        a_2 alipay = new a_2(handler.activity);
        String result = alipay.a(payInfo, true);
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        handler.activity.handler.sendMessage(msg);
    }
}
