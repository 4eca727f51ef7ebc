/*
 * Holds one product entry as a flat bean: price, the agio and moblieAgio groups, stock counts,
 * rating figures, supplier and publisher data, and a list of pictures. Values are only stored and
 * returned; no method computes prices, agio values or stock from other fields. It does not
 * implement Serializable, unlike District, ListingInfo and ProductInfo, so it cannot be passed
 * where a Serializable is required.
 */
package com.obtanex.fanglue.model;

import java.util.List;

public class OneTeamPro {
	/**
	 * A raw List with no element type. setProductPic stores the caller's reference, so later
	 * changes to that list show through getProductPic.
	 */
	private List productPic;
	private double agio;
	/**
	 * agioStart and agioEnd are int, while moblieAgioStart and moblieAgioEnd are long. A value
	 * such as 3,000,000,000 fits the long pair but exceeds the int maximum of 2,147,483,647 if
	 * copied into the int pair.
	 */
	private int agioEnd;
	private double agioPrice;
	private int agioStart;
	private int agioStock;
	private int apprNum;
	private int apprScore;
	private int changeStock;
	private int corpId;
	/**
	 * custId, sysSpec and txCode have no setter shown here, so unless they are set by other means,
	 * toString prints custId=0, sysSpec=null and txCode=null.
	 */
	private long custId;
	private int fredisId;
	private String custType;
	private int gradeScore;
	/**
	 * id and typeId both have a getter and a setter, and a new instance reports 0 for both until
	 * they are set.
	 */
	private int id;
	private double moblieAgio;
	private long moblieAgioEnd;
	private double moblieAgioPrice;
	private long moblieAgioStart;
	private double mobliePrice;
	private String parameter;
	/**
	 * Prices are doubles, so a sum such as 0.1 + 0.2 gives 0.30000000000000004; round before
	 * showing or comparing totals.
	 */
	private double price;
	private String productName;
	private int publisherId;
	private String publisherName;
	private String qrCode;
	private String recommend;
	private String searchPic;
	private int sort;
	private String speciWords;
	private String specificationIds;
	/**
	 * status, custType and recommend are free strings, and the class checks them against no set of
	 * allowed values.
	 */
	private String status;
	/**
	 * stock, agioStock and changeStock are independent ints; setting one never updates the others.
	 */
	private int stock;
	private int supplierId;
	private String supplierName;
	private String sysSpec;
	private int teamId;
	private String txCode;
	private int typeId;
	private String typeSortCode;

	public String getCustType() {
		return custType;
	}
	public void setAgio(double agio) {
		this.agio = agio;
	}
	
	public void setAgioEnd(int agioEnd) {
		this.agioEnd = agioEnd;
	}
	public void setMoblieAgioEnd(long moblieAgioEnd) {
		this.moblieAgioEnd = moblieAgioEnd;
	}
	public void setCustType(String custType) {
		this.custType = custType;
	}
	public int getId() {
		return id;
	}
	
	public void setParameter(String parameter) {
		this.parameter = parameter;
	}
	public void setAgioPrice(double agioPrice) {
		this.agioPrice = agioPrice;
	}
	public void setAgioStart(int agioStart) {
		this.agioStart = agioStart;
	}
	public void setMoblieAgioStart(long moblieAgioStart) {
		this.moblieAgioStart = moblieAgioStart;
	}
	
	public long getMoblieAgioEnd() {
		return moblieAgioEnd;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}
	public void setMoblieAgio(double moblieAgio) {
		this.moblieAgio = moblieAgio;
	}
	public void setAgioStock(int agioStock) {
		this.agioStock = agioStock;
	}
	public double getMoblieAgioPrice() {
		return moblieAgioPrice;
	}
	public void setPublisherName(String publisherName) {
		this.publisherName = publisherName;
	}
	public void setMoblieAgioPrice(double moblieAgioPrice) {
		this.moblieAgioPrice = moblieAgioPrice;
	}
	public void setApprNum(int apprNum) {
		this.apprNum = apprNum;
	}
	public long getMoblieAgioStart() {
		return moblieAgioStart;
	}
	
	public void setQrCode(String qrCode) {
		this.qrCode = qrCode;
	}
	public void setMobliePrice(double mobliePrice) {
		this.mobliePrice = mobliePrice;
	}
	public void setApprScore(int apprScore) {
		this.apprScore = apprScore;
	}
	public double getMobliePrice() {
		return mobliePrice;
	}
	
	public void setRecommend(String recommend) {
		this.recommend = recommend;
	}
	public void setPrice(double price) {
		this.price = price;
	}
	public void setChangeStock(int changeStock) {
		this.changeStock = changeStock;
	}
	
	public String getParameter() {
		return parameter;
	}
	public void setSearchPic(String searchPic) {
		this.searchPic = searchPic;
	}
	public void setCorpId(int corpId) {
		this.corpId = corpId;
	}
	public String getProductName() {
		return productName;
	}
	public void setSpeciWords(String speciWords) {
		this.speciWords = speciWords;
	}
	public void setGradeScore(int gradeScore) {
		this.gradeScore = gradeScore;
	}
	public String getSearchPic() {
		return searchPic;
	}
	public void setSpecificationIds(String specificationIds) {
		this.specificationIds = specificationIds;
	}
	public void setFredisId(int fredisId) {
		this.fredisId = fredisId;
	}
	public String getSpeciWords() {
		return speciWords;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getSpecificationIds() {
		return specificationIds;
	}
	public void setSupplierName(String supplierName) {
		this.supplierName = supplierName;
	}
	public void setPublisherId(int publisherId) {
		this.publisherId = publisherId;
	}
	public String getSupplierName() {
		return supplierName;
	}
	public void setTypeSortCode(String typeSortCode) {
		this.typeSortCode = typeSortCode;
	}
	public void setSort(int sort) {
		this.sort = sort;
	}
	public int getTypeId() {
		return typeId;
	}
	public void setStock(int stock) {
		this.stock = stock;
	}
	/**
	 * Returns the stored reference itself, which is null when setProductPic was never called.
	 */
	public List getProductPic() {
		return productPic;
	}
	public void setSupplierId(int supplierId) {
		this.supplierId = supplierId;
	}
	public void setTeamId(int teamId) {
		this.teamId = teamId;
	}
	public void setTypeId(int typeId) {
		this.typeId = typeId;
	}

	public void setProductPic(List productPic) {
		this.productPic = productPic;
	}
	
	@Override
	public String toString() {
		// Prints every field in declaration order, including write-only ones such as agioStock and
		// corpId. productPic prints through the list's own toString.
		return "OneTeamPro [productPic=" + productPic + ", agio=" + agio + ", agioEnd=" + agioEnd + ", agioPrice="
				+ agioPrice + ", agioStart=" + agioStart + ", agioStock=" + agioStock + ", apprNum=" + apprNum
				+ ", apprScore=" + apprScore + ", changeStock=" + changeStock + ", corpId=" + corpId + ", custId="
				+ custId + ", custType=" + custType + ", fredisId=" + fredisId + ", gradeScore=" + gradeScore + ", id="
				+ id + ", moblieAgio=" + moblieAgio + ", moblieAgioEnd=" + moblieAgioEnd + ", moblieAgioPrice="
				+ moblieAgioPrice + ", moblieAgioStart=" + moblieAgioStart + ", mobliePrice=" + mobliePrice
				+ ", parameter=" + parameter + ", price=" + price + ", productName=" + productName + ", publisherId="
				+ publisherId + ", publisherName=" + publisherName + ", qrCode=" + qrCode + ", recommend=" + recommend
				+ ", searchPic=" + searchPic + ", sort=" + sort + ", speciWords=" + speciWords + ", specificationIds="
				+ specificationIds + ", status=" + status + ", stock=" + stock + ", supplierId=" + supplierId
				+ ", supplierName=" + supplierName + ", sysSpec=" + sysSpec + ", teamId=" + teamId + ", txCode="
				+ txCode + ", typeId=" + typeId + ", typeSortCode=" + typeSortCode + "]";
	}
	
}
