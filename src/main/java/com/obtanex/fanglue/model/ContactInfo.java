package com.obtanex.fanglue.model;

/**
 * Every field is a String that starts null. Setters store values as given, with no format check on
 * refreshToken, openId or scope.
 */
public class ContactInfo {

	public String getAccessToken() {
		return accessToken;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	private String unionId;
	private String openId;
	private String scope;
	private String accessToken;

	private String refreshToken;

	public String getOpenId() {
        return openId;
    }

	public String getUnionId() {
		return unionId;
	}

    public void setRefreshToken(String refreshToken) {
		this.refreshToken = refreshToken;
	}

	public void setOpenId(String openId) {
		this.openId = openId;
	}

	public void setScope(String scope) {
		this.scope = scope;
	}

	public void setUnionId(String unionId) {
		this.unionId = unionId;
	}

}
