/*
 * Holds one ProductTeam record as a flat bean of ids, names and text fields. Most fields can only
 * be written through the shown methods. getAppAfterSale, getAppDefine and getFreightId are the
 * shown readers, and toString prints every field.
 */
package com.obtanex.fanglue.model;

public class ProductTeam {
	private String afterSale;
	private String appAfterSale;
	private String appDefine;
	private String cause;
	private int corpId;
	/**
	 * corpId and corpid are separate fields, each with its own setter; toString prints both.
	 */
	private int corpid;
	/**
	 * custId is long while the other ids are int, so a value above 2,147,483,647 fits here but
	 * would overflow any of the int ids.
	 */
	private long custId;
	private String custType;
	/**
	 * define, outerPlan, searchKey, self and status have no setter shown, and neither do downTime,
	 * integral, publisherId and typeId. Unless they are set by other means, toString prints null
	 * for the first five and 0 for the rest.
	 */
	private String define;
	private String depict;
	private String downPlan;
	private long downTime;
	private int freightId;
	public String getAppAfterSale() {
		return appAfterSale;
	}
	public void setCorpId(int corpId) {
		this.corpId = corpId;
	}
	public void setCorpid(int corpid) {
		this.corpid = corpid;
	}
	public void setCustId(long custId) {
		this.custId = custId;
	}
	public void setAfterSale(String afterSale) {
		this.afterSale = afterSale;
	}
	public String getAppDefine() {
		return appDefine;
	}
	public void setAppAfterSale(String appAfterSale) {
		this.appAfterSale = appAfterSale;
	}
	public void setFreightId(int freightId) {
		this.freightId = freightId;
	}
	/**
	 * Returns 0 until setFreightId is called, since freightId is a primitive int.
	 */
	public int getFreightId() {
		return freightId;
	}
	public void setAppDefine(String appDefine) {
		this.appDefine = appDefine;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setCause(String cause) {
		this.cause = cause;
	}
	public void setSupplierId(int supplierId) {
		this.supplierId = supplierId;
	}
	public void setCustType(String custType) {
		this.custType = custType;
	}
	public void setDepict(String depict) {
		this.depict = depict;
	}
	public void setDownPlan(String downPlan) {
		this.downPlan = downPlan;
	}
	public void setMkCountry(String mkCountry) {
		this.mkCountry = mkCountry;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setOwnerSepc(String ownerSepc) {
		this.ownerSepc = ownerSepc;
	}
	public void setProBrand(String proBrand) {
		this.proBrand = proBrand;
	}
	public void setPublisherName(String publisherName) {
		this.publisherName = publisherName;
	}
	public void setSupplierName(String supplierName) {
		this.supplierName = supplierName;
	}
	public void setTypeSortCode(String typeSortCode) {
		this.typeSortCode = typeSortCode;
	}
	public void setUnit(String unit) {
		this.unit = unit;
	}
	/**
	 * These fields are declared after the setters that write them, which Java allows. Their
	 * placement has no effect on their defaults or on initialisation.
	 */
	private int id;
	private int integral;
	private String mkCountry;
	private String name;
	private String outerPlan;
	private String ownerSepc;
	private String proBrand;
	private int publisherId;
	private String publisherName;
	private String searchKey;
	private String self;
	private String status;
	private int supplierId;
	private String supplierName;
	private int typeId;
	private String typeSortCode;
	private String unit;

	@Override
	public String toString() {
		// Prints corpId and corpid side by side, so a difference between the two shows up in logs.
		return "ProductTeam [afterSale=" + afterSale + ", appAfterSale=" + appAfterSale + ", appDefine=" + appDefine
				+ ", cause=" + cause + ", corpId=" + corpId + ", corpid=" + corpid + ", custId=" + custId
				+ ", custType=" + custType + ", define=" + define + ", depict=" + depict + ", downPlan=" + downPlan
				+ ", downTime=" + downTime + ", freightId=" + freightId + ", id=" + id + ", integral=" + integral
				+ ", mkCountry=" + mkCountry + ", name=" + name + ", outerPlan=" + outerPlan + ", ownerSepc="
				+ ownerSepc + ", proBrand=" + proBrand + ", publisherId=" + publisherId + ", publisherName="
				+ publisherName + ", searchKey=" + searchKey + ", self=" + self + ", status=" + status
				+ ", supplierId=" + supplierId + ", supplierName=" + supplierName + ", typeId=" + typeId
				+ ", typeSortCode=" + typeSortCode + ", unit=" + unit + "]";
	}


}
