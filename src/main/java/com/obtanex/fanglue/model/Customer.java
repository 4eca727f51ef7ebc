/*
 * Holds a customer profile: address, identity, household, employment-related and contact fields,
 * almost all as Strings, plus int corpId, creditScore, gradeId and totalCredits. Each getter
 * returns its field as stored and each setter stores its argument unchanged, with no parsing,
 * trimming or range check. Flag-like fields such as hasCar or marryStatus keep whatever String the
 * caller passes, and nothing links related fields, so setting addrAreaId does not touch resAreaId
 * or addressInfo. The class is Serializable, so default serialization writes every non-transient
 * field listed here.
 */
package com.obtanex.fanglue.model;

import java.io.Serializable;

public class Customer implements Serializable {

    private String addrAreaId;
    private String addrAreaInfo;
    private String addressInfo;
    private String addressType;
    private String resAreaInfo;
    private String birthdayCh;
    private String certId;
    private String certType;
    private int corpId;
    private int creditScore;
    private String custId;
    private String custName;
    private String custType;
    private String education;
    private int gradeId;
    private String gradSchool;
    private String gradTimeCh;
    private String hasCar;
    private String hasChild;
    private String hasHouse;
    private String hasSocial;
    private String marryStatus;
    private String nation;
    private String realLast;
    private String realName;
    private String resAddress;
    private String resAreaId;
    private String salary;
    private String sex;
    private String socialSecurity;
    private String spName;
    private String spPhone;
    private String source;
    private String telephone;
    
    /**
     * Reads totalCredits, which is declared after toString; where a field is declared in the class
     * does not affect access, so this getter returns the value set by setTotalCredits, or 0 if it
     * was never set.
     */
    public int getTotalCredits() {
        return totalCredits;
    }
    
    public String getAddrAreaId() {
        return addrAreaId;
    }
    
    /**
     * Address and residence data use separate fields, addrAreaId, addressInfo and addressType on
     * one side and resAreaId and resAddress on the other, and no setter copies one group into the
     * other.
     */
    public void setAddrAreaId(String addrAreaId) {
        this.addrAreaId = addrAreaId;
    }
    
    public void setCorpId(int corpId) {
        this.corpId = corpId;
    }
    
    public String getAddressInfo() {
        return addressInfo;
    }
    
    public void setAddressInfo(String addressInfo) {
        this.addressInfo = addressInfo;
    }
    
    /**
     * creditScore and totalCredits are independent ints; a new creditScore does not change
     * totalCredits, and neither is bounded, so negative values are stored as given.
     */
    public void setCreditScore(int creditScore) {
        this.creditScore = creditScore;
    }
    
    public String getAddressType() {
        return addressType;
    }
    
    public void setAddressType(String addressType) {
        this.addressType = addressType;
    }
    
    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }
    
    public String getBirthdayCh() {
        return birthdayCh;
    }
    
    /**
     * birthdayCh is stored as a String with no date parsing, so any text, including an empty
     * string, is accepted and returned unchanged.
     */
    public void setBirthdayCh(String birthdayCh) {
        this.birthdayCh = birthdayCh;
    }
    
    public void setTotalCredits(int totalCredits) {
        this.totalCredits = totalCredits;
    }
    
    public String getCertId() {
        return certId;
    }
    
    /**
     * certId and certType are set separately and nothing checks that they match.
     */
    public void setCertId(String certId) {
        this.certId = certId;
    }
    
    public String getCertType() {
        return certType;
    }
    
    public void setCertType(String certType) {
        this.certType = certType;
    }
    
    public int getCorpId() {
        return corpId;
    }
    
    /**
     * custId is a String in this class, while corpId is an int; code that compares customers by
     * custId must compare Strings.
     */
    public void setCustId(String custId) {
        this.custId = custId;
    }
    
    public int getCreditScore() {
        return creditScore;
    }
    
    public void setCustName(String custName) {
        this.custName = custName;
    }
    
    public String getCustId() {
        return custId;
    }
    
    public void setCustType(String custType) {
        this.custType = custType;
    }
    
    public String getCustName() {
        return custName;
    }
    
    /**
     * The has-flags are Strings, not booleans, so a caller has to compare the text it gets back
     * from these getters instead of testing true or false.
     */
    public void setHasCar(String hasCar) {
        this.hasCar = hasCar;
    }
    
    public String getCustType() {
        return custType;
    }
    
    public void setHasChild(String hasChild) {
        this.hasChild = hasChild;
    }
    
    public int getGradeId() {
        return gradeId;
    }
    
    public void setHasHouse(String hasHouse) {
        this.hasHouse = hasHouse;
    }
    
    public String getHasCar() {
        return hasCar;
    }
    
    public void setHasSocial(String hasSocial) {
        this.hasSocial = hasSocial;
    }

    public String getHasSocial() {
        return hasSocial;
    }
    
    public String getHasChild() {
        return hasChild;
    }
    
    public void setMarryStatus(String marryStatus) {
        this.marryStatus = marryStatus;
    }
    
    public String getHasHouse() {
        return hasHouse;
    }
    
    public void setNation(String nation) {
        this.nation = nation;
    }
    
    public String getMarryStatus() {
        return marryStatus;
    }
    
    /**
     * realLast and realName are independent fields; setting one never derives or updates the
     * other.
     */
    public void setRealLast(String realLast) {
        this.realLast = realLast;
    }
    
    public String getNation() {
        return nation;
    }
    
    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getRealName() {
        return realName;
    }
    
    public String getRealLast() {
        return realLast;
    }
    
    public void setResAddress(String resAddress) {
        this.resAddress = resAddress;
    }
    
    public String getResAddress() {
        return resAddress;
    }
    
    public void setResAreaId(String resAreaId) {
        this.resAreaId = resAreaId;
    }
    
    public String getResAreaId() {
        return resAreaId;
    }
    
    /**
     * salary is a String, so no numeric checks or arithmetic are done on it here.
     */
    public void setSalary(String salary) {
        this.salary = salary;
    }
    
    public String getSalary() {
        return salary;
    }
    
    public void setSex(String sex) {
        this.sex = sex;
    }
    
    public String getSex() {
        return sex;
    }
    
    public void setSocialSecurity(String socialSecurity) {
        this.socialSecurity = socialSecurity;
    }
    
    public String getSocialSecurity() {
        return socialSecurity;
    }
    
    public void setSpName(String spName) {
        this.spName = spName;
    }
    
    public String getSpName() {
        return spName;
    }
    
    /**
     * spName and spPhone are a separate pair from custName and telephone, and each is written only
     * by its own setter.
     */
    public void setSpPhone(String spPhone) {
        this.spPhone = spPhone;
    }
    
    public String getSpPhone() {
        return spPhone;
    }
    
    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
    
    public String getTelephone() {
        return telephone;
    }
    
    /**
     * Lists every field in declaration order with totalCredits last; int fields show 0 and unset
     * Strings show null, so a fresh instance prints corpId=0, custId=null.
     */
    @Override
    public String toString() {
        return "Customer [addrAreaId=" + addrAreaId + ", addrAreaInfo=" + addrAreaInfo + ", addressInfo="
                + addressInfo + ", addressType=" + addressType + ", resAreaInfo=" + resAreaInfo + ", birthdayCh="
                + birthdayCh + ", certId=" + certId + ", certType=" + certType + ", corpId=" + corpId
                + ", creditScore=" + creditScore + ", custId=" + custId + ", custName=" + custName + ", custType="
                + custType + ", education=" + education + ", gradeId=" + gradeId + ", gradSchool=" + gradSchool
                + ", gradTimeCh=" + gradTimeCh + ", hasCar=" + hasCar + ", hasChild=" + hasChild + ", hasHouse="
                + hasHouse + ", hasSocial=" + hasSocial + ", marryStatus=" + marryStatus + ", nation=" + nation
                + ", realLast=" + realLast + ", realName=" + realName + ", resAddress=" + resAddress + ", resAreaId="
                + resAreaId + ", salary=" + salary + ", sex=" + sex + ", socialSecurity=" + socialSecurity + ", spName="
                + spName + ", spPhone=" + spPhone + ", source=" + source + ", telephone=" + telephone
                + ", totalCredits=" + totalCredits + "]";
    }
   
    /**
     * Declared after toString, but toString still reads it, because field order in the source does
     * not limit access within the class.
     */
    private int totalCredits;
    
}
