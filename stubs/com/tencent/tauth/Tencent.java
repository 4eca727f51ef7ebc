/*
 * Stand-in for the QQ open SDK's Tencent entry class (QQ sign-in, not rebuilt here): only the
 * members the app calls. QQ is never installed on this host, so login answers cancelled, unless
 * a test has set the answer with setLoginAnswer.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tencent.connect.auth.QQToken;

import org.json.JSONObject;

public class Tencent {

	/** The login answer a test set; null answers cancelled. */
	private static JSONObject loginAnswer;

	private final QQToken token;

	private Tencent(String appId) {
		token = new QQToken(appId);
	}

	/** Only a test calls this: the next logins answer with this JSON (null: cancelled again). */
	public static void setLoginAnswer(JSONObject answer) {
		loginAnswer = answer;
	}

	public static Tencent createInstance(String appId, Context context) {
		return new Tencent(appId);
	}

	/** The answer of login comes straight to the listener here, so nothing waits for a result. */
	public static boolean onActivityResultData(int requestCode, int resultCode, Intent data,
			IUiListener listener) {
		return false;
	}

	public int login(Activity activity, String scope, IUiListener listener) {
		if (loginAnswer == null) {
			listener.onCancel();
		} else {
			listener.onComplete(loginAnswer);
		}
		return 0;
	}

	public void logout(Context context) {
		token.setAccessToken(null, null);
		token.setOpenId(null);
	}

	public boolean isSessionValid() {
		return !TextUtils.isEmpty(token.getAccessToken()) && !TextUtils.isEmpty(token.getOpenId());
	}

	public void setAccessToken(String accessToken, String expiresIn) {
		token.setAccessToken(accessToken, expiresIn);
	}

	public void setOpenId(String openId) {
		token.setOpenId(openId);
	}

	public String getOpenId() {
		return token.getOpenId();
	}

	public QQToken getQQToken() {
		return token;
	}
}
