/*
 * Holds the fields of one advert entry as a plain Serializable bean. Each setter stores its value
 * unchanged, each getter returns it unchanged, and toString lists every field in declaration
 * order.
 */
package com.obtanex.fanglue.model;

import java.io.Serializable;

public class Advert implements Serializable{
	
	private String adverAddr;
    private int adverId;
    private String adverLink;
    private String adverSign;
    private int contentId;
    private String adverName;
    /**
     * This flag is a String rather than a boolean, so any value passes through as given and
     * nothing here checks it.
     */
    private String isLinkProduct;
    private int proId;
	public String getAdverAddr() {
		return adverAddr;
	}
	public void setAdverId(int adverId) {
		this.adverId = adverId;
	}
	public void setAdverAddr(String adverAddr) {
		this.adverAddr = adverAddr;
	}
	public String getAdverLink() {
		return adverLink;
	}
	public void setContentId(int contentId) {
		this.contentId = contentId;
	}
	public void setAdverLink(String adverLink) {
		this.adverLink = adverLink;
	}
	public String getAdverName() {
		return adverName;
	}
	public void setProId(int proId) {
		this.proId = proId;
	}
	public void setAdverSign(String adverSign) {
		this.adverSign = adverSign;
	}
	public String getIsLinkProduct() {
		return isLinkProduct;
	}
	public void setAdverName(String adverName) {
		this.adverName = adverName;
	}
	public int getProId() {
		return proId;
	}
	public void setIsLinkProduct(String isLinkProduct) {
		this.isLinkProduct = isLinkProduct;
	}
	@Override
	public String toString() {
		// Prints all eight fields, adverId, adverSign and contentId included, as name=value pairs
		// inside brackets; a null String shows as the text null.
		return "Advert [adverAddr=" + adverAddr + ", adverId=" + adverId
				+ ", adverLink=" + adverLink + ", adverSign=" + adverSign
				+ ", contentId=" + contentId + ", adverName=" + adverName
				+ ", isLinkProduct=" + isLinkProduct + ", proId=" + proId + "]";
	}
    
}
