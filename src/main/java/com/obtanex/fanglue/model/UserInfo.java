/*
 * Holds a username, pwd and photoUrl and is Serializable. toString prints username and pwd but not
 * photoUrl.
 */
package com.obtanex.fanglue.model;

import java.io.Serializable;

public class UserInfo implements Serializable {
	private String username;
	private String pwd;

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPhotoUrl() {
		return photoUrl;
	}

	public void setPhotoUrl(String photoUrl) {
		this.photoUrl = photoUrl;
	}

	private String photoUrl;

	@Override
	public String toString() {
		return "UserInfo [username=" + username + ", pwd=" + pwd + "]";
	}

}
