/*
 * Runs the Alipay PayTask on its own thread and hands the raw result string back to the order page
 * as message code 1, which SubmitOrderHandler turns into a success, pending or failure outcome.
 */
package com.obtanex.fanglue.activity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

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
        PayTask alipay = new PayTask(handler.activity);
        // A synchronous call whose returned string is what PayResult parses later.
        String result = alipay.pay(payInfo, true);
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        handler.activity.handler.sendMessage(msg);
    }
}
