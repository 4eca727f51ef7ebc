/*
 * Weibo SDK auth listener for the login screen. On completion it parses an access token from the
 * result bundle. A valid session copies the token and uid into the activity, builds the bind-check
 * request URL and sends what 400 to the activity's handler. An invalid session logs the returned
 * code and shows an authorization-failed toast, and SDK exceptions are shown as a toast with their
 * message.
 */
package com.obtanex.fanglue.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

class WeiboAuthListener implements com.sina.weibo.sdk.auth.WeiboAuthListener {
    final ActivityLogin activity;

    WeiboAuthListener(ActivityLogin loginactivity){
        activity = loginactivity;
    }
    @Override
    public void onComplete(Bundle values) {
        // 从 Bundle 中解析 Token
        activity.weiboToken = com.sina.weibo.sdk.auth.Oauth2AccessToken.parseAccessToken(values);
        if (activity.weiboToken.isSessionValid()) {
            activity.thirdPartyToken = activity.weiboToken.getToken();
            activity.thirdPartyOpenId = activity.weiboToken.getUid();
            // The same URL is stored in both checkBindUrl and requestUrl. reqDate, reqTime and
            // deviceId must be set on the activity before this runs, and deviceId fills both
            // bindingIp and token.
            activity.checkBindUrl = activity.requestUrl = "http://app.example//bank/dis/prepose.action?" +
                    "corpCode=1111" +
                    "&channelCode=2222" +
                    "&transCode=C7003" +
                    "&source=4&systemFlag=2" +
                    "&reqDate=" + activity.reqDate +
                    "&reqTime=" + activity.reqTime +
                    "&bindingIp=" + activity.deviceId +
                    "&token=" + activity.deviceId +
                    "&access_token=" + activity.thirdPartyToken +
                    "&uid=" + activity.thirdPartyOpenId;
            activity.handler.sendEmptyMessage(400);

        } else {
            String code = values.getString("code");
            // String.valueOf keeps the log call working when the bundle has no code, in which case
            // it logs "null".
            Log.i("----------xlcode", String.valueOf(code));
            activity.showToast("授权失败");
            if (!TextUtils.isEmpty(code)) {
            }
        }
    }

    @Override
    public void onWeiboException(com.sina.weibo.sdk.exception.WeiboException e) {
        activity.showToast("Auth exception : " + e.getMessage());
    }

    @Override
    public void onCancel() {
        activity.showToast("");
    }
}
