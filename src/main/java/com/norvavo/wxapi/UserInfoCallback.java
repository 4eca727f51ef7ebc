/*
 * Posts a successful network result to the entry activity's handler as message 114, which
 * WXEntryHandler parses as a WeChat user profile; a non-String result fails the cast.
 */
package com.norvavo.wxapi;

import android.os.Message;

import com.obtanex.fanglue.net.SuccessCallback;

class UserInfoCallback implements SuccessCallback {
    UserInfoCallback(WXEntryHandler handler) {
        handlerRef = handler;
    }

    final WXEntryHandler handlerRef;

    @Override
    public void onSuccess(Object result) {
        Message msg = handlerRef.entryActivity.handler.obtainMessage();
        msg.what = 114;
        msg.obj = (String)result;
        handlerRef.entryActivity.handler.sendMessage(msg);
    }
}
