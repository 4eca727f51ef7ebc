/*
 * Holds a product's picture, title, price, search picture and name as a Serializable bean; price
 * is a String here.
 */
package com.obtanex.fanglue.model;

import java.io.Serializable;

public class ProductInfo implements Serializable{
	/**
	 * picUrl, title and price have no accessors shown, so toString, which prints picUrl as
	 * pic_url, is their only shown reader.
	 */
	private String picUrl;
	private String title;
	private String price;
	private String searchPic;
	private String productName;
	public String getSearchPic() {
		return searchPic;
	}

	public void setSearchPic(String searchPic) {
		this.searchPic = searchPic;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	@Override
	public String toString() {
		return "ProductInfo [pic_url=" + picUrl + ", title=" + title + ", price=" + price + ", searchPic=" + searchPic
				+ ", productName=" + productName + "]";
	}

	
}
