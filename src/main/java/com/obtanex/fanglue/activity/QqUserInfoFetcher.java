/*
 * Background thread that reads the avatar URL and the nickname from a QQ result object. Only when
 * the object has a figureurl key does it send what 1, carrying the avatar URL, to the login
 * activity's handler.
 */
package com.obtanex.fanglue.activity;

import android.os.Message;

import org.json.JSONException;
import org.json.JSONObject;

class QqUserInfoFetcher extends Thread {
    final LoginQqListener owner;
    final Object userInfo;

    QqUserInfoFetcher(LoginQqListener owner,Object response){
        this.owner = owner;
        this.userInfo = response;
    }

    @Override
    public void run() {
        JSONObject json = (JSONObject) userInfo;
        if (json.has("figureurl")) {
            Message msg=new Message();
            try {
                // figureurl_qq_2 is preferred, with figureurl as the fallback. If nickname is
                // missing, the exception leaves the nickname unchanged but the message is still
                // sent.
                msg.obj = json.optString("figureurl_qq_2", json.getString("figureurl"));
                owner.activity.nickname = json.getString("nickname");

            } catch (JSONException e) {
                e.printStackTrace();
            }

            msg.what = 1;
            owner.activity.handler.sendMessage(msg);
        }
    }
}
