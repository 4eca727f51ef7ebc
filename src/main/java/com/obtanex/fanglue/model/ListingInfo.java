package com.obtanex.fanglue.model;

import java.io.Serializable;

/**
 * Only title, code, remark, iconUrl and enabled can be read back. enabled has no setter in this
 * class, so a new instance reports false.
 */
public class ListingInfo implements Serializable{
	private String title;
	private int count;
	private String code;
	private int level;
	private String remark;
	private String imageUrl;
	private String link;
	private String extra;
	private String iconUrl;
	private boolean enabled;
	public String getTitle() {
		return title;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getCode() {
		return code;
	}
	public void setLevel(int level) {
		this.level = level;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public String getIconUrl() {
		return iconUrl;
	}
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	public boolean isEnabled() {
		return enabled;
	}
	public void setLink(String link) {
		this.link = link;
	}
	public void setExtra(String extra) {
		this.extra = extra;
	}
	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

}
