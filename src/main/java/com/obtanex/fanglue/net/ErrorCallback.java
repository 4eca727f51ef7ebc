package com.obtanex.fanglue.net;

/**
 * 请求失败的回调: receives the exception (no connection, or an answer other than HTTP 200), on the
 * main thread.
 */
public interface ErrorCallback {
    void onError(Object error);
}
