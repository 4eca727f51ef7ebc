package com.obtanex.fanglue.net;

/**
 * 请求成功的回调: receives the answer's body as a String, on the main thread.
 */
public interface SuccessCallback {
    void onSuccess(Object result);
}
