/*
 * Holds one district record as read from JSON, with a list of nested child districts that turns
 * the records into a tree. Most fields can be written, but only district, districtId, sortCode and
 * childDistricts can be read back through the shown accessors; the rest appear only in toString.
 */
package com.obtanex.fanglue.model;

import java.io.Serializable;
import java.util.List;

public class District implements Serializable{
	private String areaCode;
	private String areaType;
	private String childSK;
	private String createTime;
	private String creatorId;
	private String district;
	private int districtId;
	private String parentId;
	private String pinCode;
	private String priority;
	private String sortCode;
	/**
	 * A raw list whose elements are District objects when DistrictParser fills it. It stays null
	 * for a district that has no children there, so callers must check for null before iterating.
	 */
	private List childDistricts;
	public String getDistrict() {
		return district;
	}
	public void setDistrictId(int districtId) {
		this.districtId = districtId;
	}
	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}
	public void setChildDistricts(List childDistricts) {
		this.childDistricts = childDistricts;
	}
	public int getDistrictId() {
		return districtId;
	}
	public void setAreaType(String areaType) {
		this.areaType = areaType;
	}
	public String getSortCode() {
		return sortCode;
	}
	public void setChildSK(String childSK) {
		this.childSK = childSK;
	}
	public List getChildDistricts() {
		return childDistricts;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public void setCreatorId(String creatorId) {
		this.creatorId = creatorId;
	}
	public void setDistrict(String district) {
		this.district = district;
	}
	public void setParentId(String parentId) {
		this.parentId = parentId;
	}
	public void setPinCode(String pinCode) {
		this.pinCode = pinCode;
	}
	public void setPriority(String priority) {
		this.priority = priority;
	}
	public void setSortCode(String sortCode) {
		this.sortCode = sortCode;
	}
	
	@Override
	public String toString() {
		// The output starts with the label Megalopolis rather than the class name. childDistricts
		// prints recursively through each child's own toString.
		return "Megalopolis [areaCode=" + areaCode + ", areaType=" + areaType + ", childSK=" + childSK + ", createTime="
				+ createTime + ", creatorId=" + creatorId + ", district=" + district + ", districtId=" + districtId
				+ ", parentId=" + parentId + ", pinCode=" + pinCode + ", priority=" + priority + ", sortCode="
				+ sortCode + ", childDistricts=" + childDistricts + "]";
	}
}
