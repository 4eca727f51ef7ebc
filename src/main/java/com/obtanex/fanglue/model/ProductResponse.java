package com.obtanex.fanglue.model;

import java.io.Serializable;

/**
 * Serializable wrapper holding an order URL and one Product, which is Serializable too.
 */
public class ProductResponse implements Serializable{

	private String orderUrl;
	public Product getProduct() {
		return product;
	}
	public void setProduct(Product product) {
		this.product = product;
	}
	public void setOrderUrl(String orderUrl) {
		this.orderUrl = orderUrl;
	}
	public String getOrderUrl() {
		return orderUrl;
	}
	private Product product;
}
