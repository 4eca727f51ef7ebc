/*
 * Stores one type entry: an id, a name, a recommendType String and a raw List, listLeft, whose
 * element type is not fixed here.
 */
package com.obtanex.fanglue.model;

import java.io.Serializable;
import java.util.List;

public class Type implements Serializable {

	private int id;
	/**
	 * getListLeft returns this same List object, so a caller that modifies it changes this entry's
	 * list.
	 */
	private List listLeft;
	private String name;
	private String typename;
	private String typeiconurl;
	private String recommendType;
	public List getListLeft() {
		return listLeft;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setListLeft(List listLeft) {
		this.listLeft = listLeft;
	}
	public String getName() {
		return name;
	}
	public void setRecommendType(String recommendType) {
		this.recommendType = recommendType;
	}
	@Override
	public String toString() {
		return "Type [id=" + id + ", listLeft=" + listLeft + ", name=" + name
				+ ", typename=" + typename + ", typeiconurl=" + typeiconurl
				+ ", recommendType=" + recommendType + "]";
	}
}
