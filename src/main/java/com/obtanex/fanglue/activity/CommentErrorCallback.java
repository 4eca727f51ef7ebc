/*
 * Error callback for the comment submit request (message code 112). It dismisses the loading
 * dialog and shows a network toast only when the dialog exists and is showing; otherwise it does
 * nothing.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.net.ErrorCallback;

/**
 * 提交评价请求失败回调
 */
class CommentErrorCallback implements ErrorCallback{

    final CommentHandler handler;

    CommentErrorCallback(CommentHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onError(Object object) {
        if(handler.activity.loadingDialog != null && handler.activity.loadingDialog.isShowing()){
            handler.activity.loadingDialog.dismiss();
            handler.activity.showToast("网络异常,请检查网络设置");
        }
    }

}
