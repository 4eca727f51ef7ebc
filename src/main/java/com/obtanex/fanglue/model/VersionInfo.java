/*
 * Plain bean for update data: three strings with unchecked getters and setters, so null or any
 * text is stored as given.
 */
package com.obtanex.fanglue.model;

/**
 * 版本信息: 最新版本号、更新描述与安装包下载地址
 */
public class VersionInfo {

	private String lastVersion;
	private String description;
	private String downloadUrl;

	public String getLastVersion() {
		return lastVersion;
	}

	public void setLastVersion(String lastVersion) {
		this.lastVersion = lastVersion;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}
}
