package com.norvavo.wxapi;

import com.obtanex.fanglue.net.FailureCallback;

class NoOpCancelListener implements FailureCallback {
    NoOpCancelListener(WXEntryHandler handler) {
        handlerRef = handler;
    }

    final WXEntryHandler handlerRef;

    @Override
    public void onError(Object result) {

    }
}
