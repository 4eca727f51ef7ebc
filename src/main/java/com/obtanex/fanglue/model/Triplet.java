package com.obtanex.fanglue.model;

/**
 * Holds three independent Strings. Nothing requires userName to be set before photoUrl or
 * unionId, and null is accepted for each.
 */
public class Triplet {

	public String getUnionId() {
		return unionId;
	}

	public void setUnionId(String unionId) {
		this.unionId = unionId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPhotoUrl() {
		return photoUrl;
	}

	public void setPhotoUrl(String photoUrl) {
		this.photoUrl = photoUrl;
	}

	private String unionId;
	private String userName;
	private String photoUrl;
}
