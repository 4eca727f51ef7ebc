/*
 * Concrete QQ login callback. After the base class has accepted a non-empty result, it logs the
 * elapsed realtime, stores the auth JSON through ActivityLogin.saveAuthInfo and asks the activity
 * to fetch the QQ user profile.
 */
package com.obtanex.fanglue.activity;

import android.os.SystemClock;
import android.util.Log;

import org.json.JSONObject;

class QqLoginSuccessCallback extends QqLoginCallback {
    final ActivityLogin loginActivity;

    QqLoginSuccessCallback(ActivityLogin loginactivity){
        super(loginactivity);
        loginActivity = loginactivity;
    }
    @Override
    protected void onLoginSuccess(JSONObject jsonobject){
        Log.d("SDKQQAgentPref", "AuthorSwitch_SDK:" + SystemClock.elapsedRealtime());
        ActivityLogin.saveAuthInfo(jsonobject);
        loginActivity.fetchQqUserInfo();
    }
}
