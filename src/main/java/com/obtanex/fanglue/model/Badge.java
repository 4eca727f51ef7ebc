package com.obtanex.fanglue.model;

/**
 * optUserId and versionId are ints that start at 0. isForce, downloadUrl, lastVersion and
 * optUserName start null and are set independently.
 */
public class Badge {
	private int optUserId;

	private String lastVersion;
	private String optUserName;

	private String isForce;
	private String downloadUrl;


	public String getIsForce() {
        return isForce;
    }

    public void setOptUserId(int optUserId) {
		this.optUserId = optUserId;
	}

	public void setIsForce(String isForce) {
		this.isForce = isForce;
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public void setVersionId(int versionId) {
		this.versionId = versionId;
	}

	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}

	private int versionId;

	public String getLastVersion() {
		return lastVersion;
	}

	public void setLastVersion(String lastVersion) {
		this.lastVersion = lastVersion;
	}

	public void setOptUserName(String optUserName) {
		this.optUserName = optUserName;
	}

}
