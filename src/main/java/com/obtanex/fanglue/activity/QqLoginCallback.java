/*
 * Base QQ login listener. onComplete rejects a null result or an empty JSON object with a toast.
 * Any other result gets a success toast, shows the activity's loading dialog and is handed to
 * onLoginSuccess, which subclasses override.
 */
package com.obtanex.fanglue.activity;

import org.json.JSONObject;

/**
 * 登录回调的父类，非空的登录结果交给 onLoginSuccess 处理。
 */
class QqLoginCallback implements com.tencent.tauth.IUiListener{

    final ActivityLogin activity;
    QqLoginCallback(ActivityLogin loginactivity){
        activity = loginactivity;
    }

    @Override
    public void onError(com.tencent.tauth.UiError error) {
        activity.showToast("登录失败");
    }

    @Override
    public void onComplete(Object response) {
        if (response == null) {
            activity.showToast("返回为空登录失败");
            return;
        }else {
            // Any non-null response is cast to JSONObject, so a result of another type throws
            // ClassCastException here.
            JSONObject jsonResponse = (JSONObject) response;
            if (null != jsonResponse && jsonResponse.length() == 0) {
                activity.showToast("返回为空登录失败");
                return;
            }
        }

        activity.showToast("登录成功");
        activity.loadingDialog.show();

        // 此处做登录成功时逻辑处理。
        onLoginSuccess((JSONObject) response);


    }

    @Override
    public void onCancel() {
        // Cancelling clears the static ActivityLogin.needsReauth flag if it is set.
        if (ActivityLogin.needsReauth) {
            ActivityLogin.needsReauth = false;
        }
    }

    /**
     * 登录成功后的处理，由子类实现
     */
    protected void onLoginSuccess(JSONObject jsonObject) {

    }

}
