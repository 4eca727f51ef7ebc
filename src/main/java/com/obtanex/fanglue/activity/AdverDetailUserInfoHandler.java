package com.obtanex.fanglue.activity;

import com.obtanex.fanglue.js.JsMessageHandler;
import com.obtanex.fanglue.js.JsResponseCallback;
import com.obtanex.fanglue.common.CommonUtils;

class AdverDetailUserInfoHandler implements JsMessageHandler {
    final AdverDetailWebClient parent;
    final ActivityAdverDetail adverActivity;

    AdverDetailUserInfoHandler(AdverDetailWebClient parent, ActivityAdverDetail adverActivity) {
        this.parent = parent;
        this.adverActivity = adverActivity;
    }

    @Override
    public void handle(Object data, JsResponseCallback jsResponseCallback) {
        // Builds the user JSON from the activity's userInfo and returns it to JS as the getUserInfo
        // reply. The same JSON is also written to the log.
        String userJson = CommonUtils.buildUserJson(parent.activity.userInfo);
        jsResponseCallback.onResponse(userJson);
        CommonUtils.log("ActivityCollarIntegral:js调Android获取个人信息getUserInfo!" + userJson);
    }
}
