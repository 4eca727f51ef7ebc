package com.obtanex.fanglue.activity;

import android.os.SystemClock;
import android.util.Log;

import org.json.JSONObject;

class QqLoginSuccessCallback extends QqLoginCallback {
    final ActivityLogin activity2;

    QqLoginSuccessCallback(ActivityLogin loginactivity){
        super(loginactivity);
        activity2 = loginactivity;
    }
    @Override
    protected void onLoginSuccess(JSONObject jsonobject){
        Log.d("SDKQQAgentPref", "AuthorSwitch_SDK:" + SystemClock.elapsedRealtime());
        ActivityLogin.saveAuthInfo(jsonobject);
        activity2.fetchQqUserInfo();
    }
}
