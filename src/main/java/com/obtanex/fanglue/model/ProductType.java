/*
 * Holds one product type record whose only methods are setters and toString, so within this class
 * the fields are read back only by toString. outerName, parentId, publishTime, searchKey and
 * status have no setter, so through this class's methods they stay null or 0.
 */
package com.obtanex.fanglue.model;

public class ProductType {
	private int corpId;
	/**
	 * custId and publishTime are long while the other numeric fields are int, so of the ids only
	 * custId holds values above 2147483647.
	 */
	private long custId;
	private int id;
	private String name;
	private String outerName;
	private int parentId;
	private long publishTime;
	private int publisherId;
	private String publisherName;
	private String searchKey;
	private String sort;
	private String sortCode;
	private String status;
	private int supplierId;
	private String typeMark;
	public void setCorpId(int corpId) {
		this.corpId = corpId;
	}
	public void setCustId(long custId) {
		this.custId = custId;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setPublisherName(String publisherName) {
		this.publisherName = publisherName;
	}
	public void setPublisherId(int publisherId) {
		this.publisherId = publisherId;
	}
	public void setSort(String sort) {
		this.sort = sort;
	}
	public void setSupplierId(int supplierId) {
		this.supplierId = supplierId;
	}
	public void setSortCode(String sortCode) {
		this.sortCode = sortCode;
	}
	public void setTypeMark(String typeMark) {
		this.typeMark = typeMark;
	}
	@Override
	public String toString() {
		// Prints every field in declaration order; fields that no setter fills show as null or 0.
		return "ProductType [corpId=" + corpId + ", custId=" + custId + ", id="
				+ id + ", name=" + name + ", outerName=" + outerName
				+ ", parentId=" + parentId + ", publishTime=" + publishTime
				+ ", publisherId=" + publisherId + ", publisherName="
				+ publisherName + ", searchKey=" + searchKey + ", sort=" + sort
				+ ", sortCode=" + sortCode + ", status=" + status
				+ ", supplierId=" + supplierId + ", typeMark=" + typeMark + "]";
	}

}
