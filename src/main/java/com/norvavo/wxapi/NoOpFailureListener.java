/*
 * Error callback with an empty onError, holding only the handler supplied when it is built.
 */
package com.norvavo.wxapi;

import com.obtanex.fanglue.net.ErrorCallback;

class NoOpFailureListener implements ErrorCallback {
    NoOpFailureListener(WXEntryHandler handler) {
        handlerRef = handler;
    }
    final WXEntryHandler handlerRef;
    @Override
    public void onError(Object result) {

    }
}
