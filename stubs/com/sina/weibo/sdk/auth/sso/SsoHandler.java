/*
 * Stand-in for the Weibo SDK's SsoHandler (Weibo sign-in, not rebuilt here). Weibo is never
 * installed on this host: authorize answers cancelled, unless a test has set the values Weibo
 * hands back (access_token, uid, ...) with setAuthAnswer.
 */
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

public class SsoHandler {

	/** The values a test set; null answers cancelled. */
	private static Bundle authAnswer;

	public SsoHandler(Activity activity, AuthInfo authInfo) {
	}

	/** Only a test calls this: the next sign-ins answer with these values (null: cancelled). */
	public static void setAuthAnswer(Bundle values) {
		authAnswer = values;
	}

	public void authorize(WeiboAuthListener listener) {
		if (authAnswer == null) {
			listener.onCancel();
		} else {
			listener.onComplete(new Bundle(authAnswer));
		}
	}

	/** The answer of authorize comes straight to the listener here, so no result is waited for. */
	public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
	}
}
