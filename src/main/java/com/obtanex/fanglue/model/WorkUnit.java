/*
 * Holds one work unit record for a customer: company name, phone, property, address and area, hire
 * date, industry, position, source and staff size, plus int corpId and String custId. Every setter
 * stores its argument as given and every getter returns it unchanged, with no parsing or checks.
 * Nothing links related fields: hireDate and hireDateCh, or areaId and areaInfo, are written only
 * by their own setters.
 */
package com.obtanex.fanglue.model;

public class WorkUnit {
    
    private String addressInfo;
    /**
     * areaInfo has no getter or setter here; it appears only in toString, so a fresh instance
     * prints areaInfo=null.
     */
    private String areaInfo;
    private String areaId;
    private String comName;
    private String comPhone;
    private String comProperty;
    /**
     * corpId is an int while custId is a String, matching the types Customer uses for the same
     * names.
     */
    private int corpId;
    private String custId;
    /**
     * hireDate is an int and hireDateCh a String; setHireDate(5) leaves hireDateCh unchanged, and
     * a fresh instance reports hireDate 0.
     */
    private int hireDate;
    private String hireDateCh;
    private String industry;
    private String position;
    
    public String getAddressInfo() {
        return addressInfo;
    }
    
    public void setCorpId(int corpId) {
        this.corpId = corpId;
    }
    
    public void setAddressInfo(String addressInfo) {
        this.addressInfo = addressInfo;
    }
    
    public String getAreaId() {
        return areaId;
    }
    
    public void setHireDate(int hireDate) {
        this.hireDate = hireDate;
    }
    
    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }
    
    public String getComName() {
        return comName;
    }
    
    public void setComName(String comName) {
        this.comName = comName;
    }
    
    public String getComPhone() {
        return comPhone;
    }
    
    public void setComPhone(String comPhone) {
        this.comPhone = comPhone;
    }
    
    public String getComProperty() {
        return comProperty;
    }
    
    public void setComProperty(String comProperty) {
        this.comProperty = comProperty;
    }
    
    public int getCorpId() {
        return corpId;
    }
    
    public void setCustId(String custId) {
        this.custId = custId;
    }
    
    public String getCustId() {
        return custId;
    }
    
    public void setHireDateCh(String hireDateCh) {
        this.hireDateCh = hireDateCh;
    }
    
    public int getHireDate() {
        return hireDate;
    }
    
    public void setIndustry(String industry) {
        this.industry = industry;
    }
    
    public String getHireDateCh() {
        return hireDateCh;
    }
    
    public void setPosition(String position) {
        this.position = position;
    }
    
    public String getIndustry() {
        return industry;
    }
    
    public void setSource(String source) {
        this.source = source;
    }
    
    public String getPosition() {
        return position;
    }
    
    /**
     * The setter name uses lowercase staffsize, matching the field, so bean tools that map
     * properties by name see the property as staffsize.
     */
    public void setStaffsize(String staffsize) {
        this.staffsize = staffsize;
    }
    
    public String getSource() {
        return source;
    }
    
    public String getStaffsize() {
        return staffsize;
    }
    
    /**
     * Lists all fourteen fields, including source and staffsize, which are declared after this
     * method but are still readable here.
     */
    @Override
    public String toString() {
        return "WorkUnit [addressInfo=" + addressInfo + ", areaInfo=" + areaInfo + ", areaId=" + areaId + ", comName="
                + comName + ", comPhone=" + comPhone + ", comProperty=" + comProperty + ", corpId=" + corpId
                + ", custId=" + custId + ", hireDate=" + hireDate + ", hireDateCh=" + hireDateCh + ", industry="
                + industry + ", position=" + position + ", source=" + source + ", staffsize=" + staffsize + "]";
    }

    private String source;
	private String staffsize;

}
