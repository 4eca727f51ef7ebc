/*
 * QQ SDK listener that, on completion, posts the raw result to the login activity's handler as
 * what 0. It then starts a QqUserInfoFetcher thread that reads the avatar and nickname from the
 * same object.
 */
package com.obtanex.fanglue.activity;

import android.os.Message;

class LoginQqListener implements com.tencent.tauth.IUiListener {
    final ActivityLogin activity;

    LoginQqListener(ActivityLogin loginactivity) {
        activity = loginactivity;
    }

    @Override
    public void onComplete(Object obj) {
        Message msg = new Message();
        msg.obj = obj;
        msg.what = 0;
        activity.handler.sendMessage(msg);
        new QqUserInfoFetcher(this, obj).start();

    }

    @Override
    public void onError(com.tencent.tauth.UiError error) {

    }

    @Override
    public void onCancel() {

    }
}
