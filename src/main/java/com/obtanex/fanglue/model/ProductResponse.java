package com.obtanex.fanglue.model;

import java.io.Serializable;

/**
 * Serializable wrapper holding a message and one Product, which is Serializable too.
 */
public class ProductResponse implements Serializable{

	private String message;
	public Product getProduct() {
		return product;
	}
	public void setProduct(Product product) {
		this.product = product;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public String getMessage() {
		return message;
	}
	private Product product;
}
