/*
 * Gathers a result code, a message, a total count and a broad set of user account fields in one
 * Serializable object, with nested Customer, WorkUnit and User objects. Callers fill it field by
 * field through setters and read it back through getters. Nothing is derived or checked, so any
 * field never set stays null for objects and Strings and 0 for numbers. toString renders every
 * field and prints the nested objects through their own toString.
 */
package com.obtanex.fanglue.model;

import java.io.Serializable;

public class RequestResult implements Serializable{
	
	   /**
	    * code and message are Strings, and this class defines none of the success or error values
	    * that callers compare against.
	    */
	   private String code;
	   private String message;
	   private String userId;
	   private String phone;
	   private int totalCount;
	   private String nickName;
	   private String userName;
	   private String workUnit;
	   private String homeAddress;
	   private String homeAddId;
	   private String workAddress;
	   private String workAddId;
	   /**
	    * sex is an int with no range check, and getSex returns whatever value was set.
	    */
	   private int sex;
	   /**
	    * birthdayCh and registerTimeCh are Strings, while registerTime and loginTime are longs
	    * that no method here sets. registerTimeCh has its own setter, so the text and numeric time
	    * fields are not kept in step.
	    */
	   private String birthdayCh;
	   private int corpId;
	   /**
	    * costAmt, credits and remainCredits are independent ints; nothing here keeps remainCredits
	    * at or below credits or stops any of them going negative.
	    */
	   private int costAmt;
	   private int credits;
	   /**
	    * custId is a String while corpId is an int, so compare custId as text, for example
	    * "42".equals(getCustId()).
	    */
	   private String custId;
	   private String email;
	   private String homeArr;
	   private String homeArrInfo;
	   private String lastSignTime;
	   private String loginIp;
	   /**
	    * loginPwd is held as a plain String, and toString includes it like every other field.
	    */
	   private String loginPwd;
	   private long loginTime;
	   private long registerTime;
	   private String registerTimeCh;
	   private int remainCredits;
	   private String source;
	   private String userImg;
	   private String userStatus;
	   /**
	    * customer, unit and user are held by reference, and their getters return that same
	    * instance, so changes made through a returned object show up in this result.
	    */
	   private Customer customer;
	   /**
	    * unit, a WorkUnit object, is separate from the workUnit String; getUnit and getWorkUnit
	    * read different fields.
	    */
	   private WorkUnit unit;
	   /**
	    * phoneCode is a separate field from phone; neither setter checks a format or relates the
	    * two.
	    */
	   private String phoneCode;
	   private User user;
	public String getSource() {
		return source;
	}
	public String getUserImg() {
		return userImg;
	}
	public String getUserName() {
		return userName;
	}
	public String getUserStatus() {
		return userStatus;
	}
	public Customer getCustomer() {
		return customer;
	}
	public WorkUnit getUnit() {
		return unit;
	}
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public void setUser(User user) {
		this.user = user;
	}
	public void setUnit(WorkUnit unit) {
		this.unit = unit;
	}
	public void setCustomer(Customer customer) {
		this.customer = customer;
	}
	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}
	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public void setSex(int sex) {
		this.sex = sex;
	}
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public void setCorpId(int corpId) {
		this.corpId = corpId;
	}
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public void setCostAmt(int costAmt) {
		this.costAmt = costAmt;
	}
	public String getNickName() {
		return nickName;
	}
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	
	public void setCredits(int credits) {
		this.credits = credits;
	}
	public String getWorkUnit() {
		return workUnit;
	}
	
	public void setRemainCredits(int remainCredits) {
		this.remainCredits = remainCredits;
	}
	public void setWorkUnit(String workUnit) {
		this.workUnit = workUnit;
	}
	
	public String getHomeAddress() {
		return homeAddress;
	}
	public void setHomeAddress(String homeAddress) {
		this.homeAddress = homeAddress;
	}
	public String getHomeAddId() {
		return homeAddId;
	}
	public void setHomeAddId(String homeAddId) {
		this.homeAddId = homeAddId;
	}
	public String getWorkAddress() {
		return workAddress;
	}
	public void setWorkAddress(String workAddress) {
		this.workAddress = workAddress;
	}
	public String getWorkAddId() {
		return workAddId;
	}
	public void setWorkAddId(String workAddId) {
		this.workAddId = workAddId;
	}
	public int getSex() {
		return sex;
	}
	public void setBirthdayCh(String birthdayCh) {
		this.birthdayCh = birthdayCh;
	}
	public String getBirthdayCh() {
		return birthdayCh;
	}
	public void setPhoneCode(String phoneCode) {
		this.phoneCode = phoneCode;
	}
	public int getCorpId() {
		return corpId;
	}
	public void setCustId(String custId) {
		this.custId = custId;
	}
	public int getCostAmt() {
		return costAmt;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public String getPhoneCode() {
		return phoneCode;
	}
	public void setHomeArr(String homeArr) {
		this.homeArr = homeArr;
	}
	public int getCredits() {
		return credits;
	}
	public void setHomeArrInfo(String homeArrInfo) {
		this.homeArrInfo = homeArrInfo;
	}
	public String getCustId() {
		return custId;
	}
	public void setLastSignTime(String lastSignTime) {
		this.lastSignTime = lastSignTime;
	}
	public String getEmail() {
		return email;
	}
	public void setLoginIp(String loginIp) {
		this.loginIp = loginIp;
	}
	public String getHomeArr() {
		return homeArr;
	}
	public void setLoginPwd(String loginPwd) {
		this.loginPwd = loginPwd;
	}
	public String getHomeArrInfo() {
		return homeArrInfo;
	}
	public void setRegisterTimeCh(String registerTimeCh) {
		this.registerTimeCh = registerTimeCh;
	}
	public User getUser() {
		return user;
	}
	public void setSource(String source) {
		this.source = source;
	}
	public String getLastSignTime() {
		return lastSignTime;
	}
	public void setUserImg(String userImg) {
		this.userImg = userImg;
	}
	public String getLoginIp() {
		return loginIp;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getLoginPwd() {
		return loginPwd;
	}
	public void setUserStatus(String userStatus) {
		this.userStatus = userStatus;
	}
	public String getRegisterTimeCh() {
		return registerTimeCh;
	}
	public int getRemainCredits() {
		return remainCredits;
	}
	@Override
	public String toString() {
		// Lists all fields in declaration order, nested objects through their own toString; a null
		// nested object shows as null.
		return "RequestResult [code=" + code + ", message=" + message
				+ ", userId=" + userId + ", phone=" + phone + ", totalCount="
				+ totalCount + ", nickName=" + nickName + ", userName="
				+ userName + ", workUnit=" + workUnit + ", homeAddress="
				+ homeAddress + ", homeAddId=" + homeAddId + ", workAddress="
				+ workAddress + ", workAddId=" + workAddId + ", sex=" + sex
				+ ", birthdayCh=" + birthdayCh + ", corpId=" + corpId
				+ ", costAmt=" + costAmt + ", credits=" + credits + ", custId="
				+ custId + ", email=" + email + ", homeArr=" + homeArr
				+ ", homeArrInfo=" + homeArrInfo + ", lastSignTime="
				+ lastSignTime + ", loginIp=" + loginIp + ", loginPwd="
				+ loginPwd + ", loginTime=" + loginTime + ", registerTime="
				+ registerTime + ", registerTimeCh=" + registerTimeCh
				+ ", remainCredits=" + remainCredits + ", source=" + source
				+ ", userImg=" + userImg + ", userStatus=" + userStatus
				+ ", customer=" + customer + ", unit=" + unit + ", phoneCode="
				+ phoneCode + ", user=" + user + "]";
	}
	   
	   

}
