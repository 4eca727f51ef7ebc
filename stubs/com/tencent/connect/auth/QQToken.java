/*
 * Stand-in for the QQ open SDK's QQToken: the access token and openid of a QQ session.
 */
package com.tencent.connect.auth;

public class QQToken {
	private String accessToken;
	private String openId;

	public QQToken(String appId) {
	}

	public String getAccessToken() {
		return accessToken;
	}

	public void setAccessToken(String accessToken, String expiresIn) {
		this.accessToken = accessToken;
	}

	public String getOpenId() {
		return openId;
	}

	public void setOpenId(String openId) {
		this.openId = openId;
	}
}
