/*
 * Holds one product together with per-item state. It repeats the product fields of OneTeamPro
 * except productPic, and adds a count, editing, selection and deletion flags, an add-or-reduce
 * marker and a stored total price. All of this state is plain storage: no method derives the total
 * from price and num or links one flag to another, so callers must keep them consistent.
 */
package com.obtanex.fanglue.model;

public class Product2 {
	/**
	 * addTime has no setter shown here, so toString prints 0 unless it is set by other means.
	 */
	private long addTime;
	private int num;
	private boolean isEditing;
	/**
	 * Starts true, so a new item counts as selected until setChildSelected(false) is called; the
	 * other flags start false.
	 */
	private boolean isChildSelected = true;
	/**
	 * Never computed here. With num 3 and price 12.5, the caller must set 37.5 itself, and no
	 * getter for it is shown.
	 */
	private double ptotalPrice;/*单类型商品总价格*/
	/**
	 * An int marker whose meaning is not enforced here. No getter is shown, so it is read back
	 * only through toString.
	 */
	private int isAddOrReduce;
	/**
	 * Only stored; setting it removes nothing from any list that holds this object.
	 */
	private boolean isChildDelete;/*商品删除*/

	private double agio;
	private int agioEnd;
	private double agioPrice;
	private int agioStart;
	private int agioStock;
	private int apprNum;
	private int apprScore;
	private int changeStock;
	private int corpId;
	/**
	 * custId has a setter here, unlike in OneTeamPro, but no getter is shown.
	 */
	private long custId;
	private int fredisId;
	public int getNum() {
		return num;
	}
	public void setPtotalPrice(double ptotalPrice) {
		this.ptotalPrice = ptotalPrice;
	}
	/**
	 * The field declarations continue after getNum and setPtotalPrice. Declaration order has no
	 * effect on behaviour, and toString's output order is fixed by its own expression.
	 */
	private String custType;
	private int gradeScore;
	private int id;
	private double moblieAgio;
	private long moblieAgioEnd;
	private double moblieAgioPrice;
	private long moblieAgioStart;
	private double mobliePrice;
	private String parameter;
	/**
	 * price and mobliePrice are separate doubles, each with a getter; nothing here picks one of
	 * them for totals.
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
	private String status;
	private int stock;
	private int supplierId;
	private String supplierName;
	private String sysSpec;
	private int teamId;
	private String txCode;
	private int typeId;
	private String typeSortCode;
	/**
	 * Accepts any int, including 0 or negatives; nothing checks it against stock or agioStock.
	 */
	public void setNum(int num) {
		this.num = num;
	}
	public void setCustId(long custId) {
		this.custId = custId;
	}
	public void setCustType(String custType) {
		this.custType = custType;
	}
	/**
	 * The setter drops the is prefix and the getter is isChildSelected(), the JavaBeans boolean
	 * form, so bean tools see a property named childSelected; the same holds for editing and
	 * childDelete.
	 */
	public void setChildSelected(boolean isChildSelected) {
		this.isChildSelected = isChildSelected;
	}
	public int getId() {
		return id;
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
	public void setParameter(String parameter) {
		this.parameter = parameter;
	}
	public void setEditing(boolean isEditing) {
		this.isEditing = isEditing;
	}
	public long getMoblieAgioEnd() {
		return moblieAgioEnd;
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
	public void setProductName(String productName) {
		this.productName = productName;
	}
	public void setChildDelete(boolean isChildDelete) {
		this.isChildDelete = isChildDelete;
	}
	public double getMoblieAgioPrice() {
		return moblieAgioPrice;
	}
	public void setMoblieAgio(double moblieAgio) {
		this.moblieAgio = moblieAgio;
	}
	public void setAgioStock(int agioStock) {
		this.agioStock = agioStock;
	}
	public void setPublisherName(String publisherName) {
		this.publisherName = publisherName;
	}
	public long getMoblieAgioStart() {
		return moblieAgioStart;
	}
	public void setMoblieAgioPrice(double moblieAgioPrice) {
		this.moblieAgioPrice = moblieAgioPrice;
	}
	public void setChangeStock(int changeStock) {
		this.changeStock = changeStock;
	}
	public void setQrCode(String qrCode) {
		this.qrCode = qrCode;
	}
	public double getMobliePrice() {
		return mobliePrice;
	}
	public void setMobliePrice(double mobliePrice) {
		this.mobliePrice = mobliePrice;
	}
	public void setCorpId(int corpId) {
		this.corpId = corpId;
	}
	public void setRecommend(String recommend) {
		this.recommend = recommend;
	}
	public double getPrice() {
		return price;
	}
	public void setPrice(double price) {
		this.price = price;
	}
	public void setFredisId(int fredisId) {
		this.fredisId = fredisId;
	}
	public void setSearchPic(String searchPic) {
		this.searchPic = searchPic;
	}
	public String getProductName() {
		return productName;
	}
	public void setGradeScore(int gradeScore) {
		this.gradeScore = gradeScore;
	}
	public void setSpeciWords(String speciWords) {
		this.speciWords = speciWords;
	}
	public String getSearchPic() {
		return searchPic;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setSpecificationIds(String specificationIds) {
		this.specificationIds = specificationIds;
	}
	public String getSupplierName() {
		return supplierName;
	}
	public void setPublisherId(int publisherId) {
		this.publisherId = publisherId;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public int getTypeId() {
		return typeId;
	}
	public void setSort(int sort) {
		this.sort = sort;
	}
	public void setSupplierName(String supplierName) {
		this.supplierName = supplierName;
	}
	public void setStock(int stock) {
		this.stock = stock;
	}
	/**
	 * sysSpec and txCode can be set here but have no getters shown, so they appear only in
	 * toString.
	 */
	public void setSysSpec(String sysSpec) {
		this.sysSpec = sysSpec;
	}
	public boolean isChildSelected() {
		return isChildSelected;
	}
	public void setSupplierId(int supplierId) {
		this.supplierId = supplierId;
	}
	public void setTxCode(String txCode) {
		this.txCode = txCode;
	}
	public boolean isEditing() {
		return isEditing;
	}
	public void setIsAddOrReduce(int isAddOrReduce) {
		this.isAddOrReduce = isAddOrReduce;
	}
	public void setTypeSortCode(String typeSortCode) {
		this.typeSortCode = typeSortCode;
	}
	public boolean isChildDelete() {
		return isChildDelete;
	}
	public void setTeamId(int teamId) {
		this.teamId = teamId;
	}
	public void setTypeId(int typeId) {
		this.typeId = typeId;
	}
	public void setApprNum(int apprNum) {
		this.apprNum = apprNum;
	}
	public void setApprScore(int apprScore) {
		this.apprScore = apprScore;
	}
	@Override
	public String toString() {
		// Prints the label Product and starts with the per-item flags, then the product fields,
		// then addTime, num, isEditing and ptotalPrice. The selection flag appears as
		// ChildSelected.
		return "Product [isAddOrReduce=" + isAddOrReduce + ", isChildDelete=" + isChildDelete + ", ChildSelected=" + isChildSelected
				+ ", agio=" + agio + ", agioEnd=" + agioEnd + ", agioPrice=" + agioPrice + ", agioStart=" + agioStart
				+ ", agioStock=" + agioStock + ", apprNum=" + apprNum + ", apprScore=" + apprScore + ", changeStock="
				+ changeStock + ", corpId=" + corpId + ", custId=" + custId + ", custType=" + custType + ", fredisId="
				+ fredisId + ", gradeScore=" + gradeScore + ", id=" + id + ", moblieAgio=" + moblieAgio
				+ ", moblieAgioEnd=" + moblieAgioEnd + ", moblieAgioPrice=" + moblieAgioPrice + ", moblieAgioStart="
				+ moblieAgioStart + ", mobliePrice=" + mobliePrice + ", parameter=" + parameter + ", price=" + price
				+ ", productName=" + productName + ", publisherId=" + publisherId + ", publisherName=" + publisherName
				+ ", qrCode=" + qrCode + ", recommend=" + recommend + ", searchPic=" + searchPic + ", sort=" + sort
				+ ", speciWords=" + speciWords + ", specificationIds=" + specificationIds + ", status=" + status
				+ ", stock=" + stock + ", supplierId=" + supplierId + ", supplierName=" + supplierName + ", sysSpec="
				+ sysSpec + ", teamId=" + teamId + ", txCode=" + txCode + ", typeId=" + typeId + ", typeSortCode="
				+ typeSortCode + ", addTime=" + addTime + ", num=" + num + ", isEditing=" + isEditing
				+ ", ptotalPrice=" + ptotalPrice + "]";
	}



	
}
