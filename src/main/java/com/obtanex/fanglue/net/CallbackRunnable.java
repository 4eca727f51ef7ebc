package com.obtanex.fanglue.net;

/**
 * Hands a request's outcome to its success or error callback; posted to the main thread.
 */
class CallbackRunnable implements Runnable {

    final RequestRunnable request;
    final boolean ok;
    final Object result;

    CallbackRunnable(RequestRunnable request, boolean ok, Object result) {
        this.request = request;
        this.ok = ok;
        this.result = result;
    }

    @Override
    public void run() {
        if (ok) {
            request.success.onSuccess(result);
        } else {
            request.error.onError(result);
        }
    }
}
