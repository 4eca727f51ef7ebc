/*
 * Error callback that ignores every error and only keeps the handler given at construction.
 */
package com.norvavo.wxapi;

import com.obtanex.fanglue.net.ErrorCallback;

class NoOpCancelListener implements ErrorCallback {
    NoOpCancelListener(WXEntryHandler handler) {
        handlerRef = handler;
    }

    final WXEntryHandler handlerRef;

    @Override
    public void onError(Object result) {

    }
}
