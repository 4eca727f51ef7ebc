/*
 * Stand-in for the QQ open SDK's UserInfo (the QQ user's profile, not fetched here): answers
 * cancelled unless a test has set the profile with setUserInfoAnswer.
 */
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;

import org.json.JSONObject;

public class UserInfo {

	/** The profile a test set; null answers cancelled. */
	private static JSONObject userInfoAnswer;

	public UserInfo(Context context, QQToken token) {
	}

	/** Only a test calls this: the next profile requests answer with this JSON. */
	public static void setUserInfoAnswer(JSONObject answer) {
		userInfoAnswer = answer;
	}

	public void getUserInfo(IUiListener listener) {
		if (userInfoAnswer == null) {
			listener.onCancel();
		} else {
			listener.onComplete(userInfoAnswer);
		}
	}
}
