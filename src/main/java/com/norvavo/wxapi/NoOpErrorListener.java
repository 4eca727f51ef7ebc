/*
 * Error callback whose onError does nothing; it just stores the handler passed at construction.
 */
package com.norvavo.wxapi;

import com.obtanex.fanglue.net.ErrorCallback;

class NoOpErrorListener implements ErrorCallback {
    NoOpErrorListener(WXEntryHandler handler) {
        handlerRef = handler;
    }
    final WXEntryHandler handlerRef;

    @Override
    public void onError(Object result) {

    }
}
