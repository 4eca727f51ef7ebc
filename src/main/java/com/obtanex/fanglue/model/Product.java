/*
 * Carries one product's data as a Serializable bean of text fields plus an int sort order. Every
 * accessor stores or returns its field as is, with no validation, conversion or defaults. Prices,
 * times and status all stay Strings, so callers parse them when they need numbers or dates.
 */
package com.obtanex.fanglue.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field changes that id, and forms serialized before the change then fail to
 * deserialize.
 */
public class Product implements Serializable{

	private String id;
	private String name;
	private String brand;
	/**
	 * price and marketPrice are Strings, so no number format, currency or rounding is enforced
	 * here; a value such as "12.50" comes back exactly as it was set.
	 */
	private String price;
	private String marketPrice;
	private String description;
	private String detail;
	private String imageUrl;
	private String thumbUrl;
	private String category;
	private String unit;
	private String color;
	private String size;
	private String code;
	/**
	 * sortOrder is the only primitive field, so an unset sortOrder reads as 0 while every unset
	 * String field reads as null.
	 */
	private int sortOrder;
	/**
	 * createTime and updateTime are plain Strings; nothing here fixes their format or keeps
	 * updateTime at or after createTime.
	 */
	private String createTime;
	private String updateTime;
	private String tags;
	private String remark;
	private String status;
	public String getId() {
		return id;
	}
	public void setSortOrder(int sortOrder) {
		this.sortOrder = sortOrder;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getBrand() {
		return brand;
	}
	public void setBrand(String brand) {
		this.brand = brand;
	}
	public String getPrice() {
		return price;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public String getMarketPrice() {
		return marketPrice;
	}
	public void setMarketPrice(String marketPrice) {
		this.marketPrice = marketPrice;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getDetail() {
		return detail;
	}
	public void setDetail(String detail) {
		this.detail = detail;
	}
	public String getImageUrl() {
		return imageUrl;
	}
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	public String getThumbUrl() {
		return thumbUrl;
	}
	public void setThumbUrl(String thumbUrl) {
		this.thumbUrl = thumbUrl;
	}
	public String getCategory() {
		return category;
	}
	public void setCategory(String category) {
		this.category = category;
	}
	public String getUnit() {
		return unit;
	}
	public void setUnit(String unit) {
		this.unit = unit;
	}
	public String getColor() {
		return color;
	}
	public void setColor(String color) {
		this.color = color;
	}
	public String getSize() {
		return size;
	}
	public void setSize(String size) {
		this.size = size;
	}
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public int getSortOrder() {
		return sortOrder;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public String getCreateTime() {
		return createTime;
	}
	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}
	public String getUpdateTime() {
		return updateTime;
	}
	public void setTags(String tags) {
		this.tags = tags;
	}
	public String getTags() {
		return tags;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public String getRemark() {
		return remark;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getStatus() {
		return status;
	}
	
}
