package com.obtanex.fanglue.net;

import android.content.Context;

/**
 * 获取微信个人资料: GETs the user-info URL with the access token and the open id as its
 * access_token and openid parameters, through HttpRequester.
 */
public class UserInfoRequest {

    public static void request(Context context, String url, SuccessCallback success, ErrorCallback error,
            String accessToken, String openId) {
        HttpRequester.request(context, url + "?access_token=" + accessToken + "&openid=" + openId, success, error);
    }
}
