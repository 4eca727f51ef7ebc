/*
 * Handles the points page's getUserInfo call. It turns the activity's current userInfo into a
 * string with CommonUtils.buildUserJson, replies with it, and logs it. BroughtIntegralHandler
 * writes to the same userInfo, so a later call returns the credits and sign time it set.
 */
package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;
import com.obtanex.fanglue.common.CommonUtils;

/**
 * js调android获取个人信息方法
 */
class GetUserInfoHandler implements JsMessageHandler {

    final CollarIntegralWebClient webClient;
    final ActivityCollarIntegral activity;

    GetUserInfoHandler(CollarIntegralWebClient webClient, ActivityCollarIntegral activity) {
        this.webClient = webClient;
        this.activity = activity;
    }

    @Override
    public void handle(Object data, JsResponseCallback jsResponseCallback) {
        String userJson = CommonUtils.buildUserJson(webClient.activity.userInfo);
        jsResponseCallback.onResponse(userJson);
        CommonUtils.log("ActivityCollarIntegral:js调Android获取个人信息getUserInfo!" + userJson);
    }
}
