/*
 * Carries one bulletin entry as a Serializable bean: title, numeric id and order, name, effect and
 * expiry dates, remark, source, status and an enabled flag. No serialVersionUID is declared, so
 * the JVM derives one from the class shape, and adding or removing a field breaks reading of
 * copies serialized earlier.
 */
package com.obtanex.fanglue.model;

import java.io.Serializable;

/**
 * Only title, bulletinName, effectDate, status and enabled can be read back. enabled has no
 * setter in this class, so a new instance reports false.
 */
public class ListingInfo implements Serializable{
	private String title;
	private int bulletinId;
	private String bulletinName;
	private int bulletinOrder;
	/**
	 * Dates stay plain strings with no format checked or parsed, so any ordering or parsing is
	 * left to the caller.
	 */
	private String effectDate;
	private String expiryDate;
	private String bulletinRemark;
	private String source;
	private String status;
	private boolean enabled;
	public String getTitle() {
		return title;
	}
	public void setBulletinId(int bulletinId) {
		this.bulletinId = bulletinId;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getBulletinName() {
		return bulletinName;
	}
	public void setBulletinOrder(int bulletinOrder) {
		this.bulletinOrder = bulletinOrder;
	}
	public void setBulletinName(String bulletinName) {
		this.bulletinName = bulletinName;
	}
	public String getEffectDate() {
		return effectDate;
	}
	public void setEffectDate(String effectDate) {
		this.effectDate = effectDate;
	}
	public String getStatus() {
		return status;
	}
	public void setExpiryDate(String expiryDate) {
		this.expiryDate = expiryDate;
	}
	public boolean isEnabled() {
		return enabled;
	}
	public void setBulletinRemark(String bulletinRemark) {
		this.bulletinRemark = bulletinRemark;
	}
	public void setSource(String source) {
		this.source = source;
	}
	public void setStatus(String status) {
		this.status = status;
	}

}
