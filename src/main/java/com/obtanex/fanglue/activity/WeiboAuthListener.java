package com.obtanex.fanglue.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

class WeiboAuthListener implements com.sina.weibo.sdk.b.c {
    final ActivityLogin activity;

    WeiboAuthListener(ActivityLogin loginactivity){
        activity = loginactivity;
    }
    @Override
    public void a(Bundle values) {
        // 从 Bundle 中解析 Token
        activity.weiboAccessToken = com.sina.weibo.sdk.b.b_2.a(values);
        if (activity.weiboAccessToken.a()) {
            activity.weiboToken = activity.weiboAccessToken.c();
            activity.weiboUid = activity.weiboAccessToken.b();
            activity.weiboLoginUrl = activity.requestUrl = "http://app.example//bank/dis/prepose.action?" +
                    "corpCode=1111" +
                    "&channelCode=2222" +
                    "&transCode=C7003" +
                    "&source=4&systemFlag=2" +
                    "&reqDate=" + activity.reqDate +
                    "&reqTime=" + activity.reqTime +
                    "&bindingIp=" + activity.bindingIp +
                    "&token=" + activity.bindingIp +
                    "&access_token=" + activity.weiboToken +
                    "&uid=" + activity.weiboUid;
            activity.handler.sendEmptyMessage(400);

        } else {
            String code = values.getString("code");
            Log.i("----------xlcode", code);
            activity.showToast("授权失败");
            if (!TextUtils.isEmpty(code)) {
            }
        }
    }

    @Override
    public void a(com.sina.weibo.sdk.d.c e) {
        activity.showToast("Auth exception : " + e.getMessage());
    }

    @Override
    public void a() {
        activity.showToast("");
    }
}
