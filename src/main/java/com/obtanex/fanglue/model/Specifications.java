/*
 * Holds one specification node as a plain bean. parentId links the node upward and childList holds
 * further entries whose element type is not fixed here. Values are stored as set and nothing is
 * checked.
 */
package com.obtanex.fanglue.model;

import java.util.List;

public class Specifications {
	
	/**
	 * childList is a raw List, so any element type can be stored and callers cast on read.
	 * getChildList returns this same list, so changes made to it affect this object.
	 */
	private List childList;
	private long custId;
	private int id;
	private String imgUrl;
	private String isDisabled;
	private String mark;
	private String name;
	private int parentId;
	private String proTeamId;
	private int publisherId;
	private String publisherName;
	private int sort;
	private int type;
	public List getChildList() {
		return childList;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}
	public void setChildList(List childList) {
		this.childList = childList;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setParentId(int parentId) {
		this.parentId = parentId;
	}
	public void setSort(int sort) {
		this.sort = sort;
	}
	public void setProTeamId(String proTeamId) {
		this.proTeamId = proTeamId;
	}
	public void setType(int type) {
		this.type = type;
	}
	public void setPublisherName(String publisherName) {
		this.publisherName = publisherName;
	}
	@Override
	public String toString() {
		// Prints childList through the list's own toString; custId, isDisabled, mark and
		// publisherId have no setter here and print as null or 0.
		return "Specifications [childList=" + childList + ", custId="
				+ custId + ", id=" + id + ", imgUrl=" + imgUrl + ", isDisabled="
				+ isDisabled + ", mark=" + mark + ", name=" + name
				+ ", parentId=" + parentId + ", proTeamId=" + proTeamId
				+ ", publisherId=" + publisherId + ", publisherName="
				+ publisherName + ", sort=" + sort + ", type=" + type + "]";
	}
	
}
