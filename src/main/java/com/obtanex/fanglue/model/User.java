/*
 * Holds one user account record: identity, contact, login and registration details, credit amounts
 * and two status Strings. Almost every field has only a setter, so the values can be read back
 * only through toString; getInteGradeName is the single getter. Setters store arguments unchanged,
 * and no method ties related fields together or checks their values.
 */
package com.obtanex.fanglue.model;

public class User {

	private String certId;
	private String certType;
	/**
	 * changeAmt, costAmt, credits and remainCredits are independent ints; setting credits or
	 * costAmt does not recompute remainCredits, which stays 0 here because no setter writes it.
	 */
	private int changeAmt;
	private int corpId;
	private int costAmt;
	private int credits;
	private String custId;
	private String custName;
	private String email;
	private String inteGradeName;

	public String getInteGradeName() {
		return inteGradeName;
	}

	/**
	 * lastSignTime and loginTimeCh are Strings, while loginTime and registerTime are longs; the
	 * String and long times are separate fields, and none is derived from another.
	 */
	private String lastSignTime;
	private String loginIp;
	/**
	 * loginNum is a String, so it is not counted or incremented here.
	 */
	private String loginNum;
	private String loginPwd;
	private long loginTime;
	private String loginTimeCh;
	private String nickName;
	private String phone;
	private long registerTime;
	private String registerTimeCh;
	private int remainCredits;
	private String source;
	private String status;
	private String thirdLoginNo;
	private String thirdLoginSource;
	private int userId;
	private String userImg;
	private String userName;

	public void setChangeAmt(int changeAmt) {
		this.changeAmt = changeAmt;
	}

	public void setCertId(String certId) {
		this.certId = certId;
	}

	public void setCorpId(int corpId) {
		this.corpId = corpId;
	}

	public void setCertType(String certType) {
		this.certType = certType;
	}

	public void setCostAmt(int costAmt) {
		this.costAmt = costAmt;
	}

	public void setCustId(String custId) {
		this.custId = custId;
	}

	public void setCredits(int credits) {
		this.credits = credits;
	}

	public void setCustName(String custName) {
		this.custName = custName;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setInteGradeName(String inteGradeName) {
		this.inteGradeName = inteGradeName;
	}

	public void setLastSignTime(String lastSignTime) {
		this.lastSignTime = lastSignTime;
	}

	public void setLoginIp(String loginIp) {
		this.loginIp = loginIp;
	}

	public void setLoginNum(String loginNum) {
		this.loginNum = loginNum;
	}

	public void setLoginPwd(String loginPwd) {
		this.loginPwd = loginPwd;
	}

	public void setLoginTimeCh(String loginTimeCh) {
		this.loginTimeCh = loginTimeCh;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setSource(String source) {
		this.source = source;
	}

	/**
	 * status and userStatus are separate fields: setStatus writes only status and setUserStatus
	 * writes only userStatus.
	 */
	public void setStatus(String status) {
		this.status = status;
	}

	public void setThirdLoginNo(String thirdLoginNo) {
		this.thirdLoginNo = thirdLoginNo;
	}

	public void setThirdLoginSource(String thirdLoginSource) {
		this.thirdLoginSource = thirdLoginSource;
	}

	public void setUserStatus(String userStatus) {
		this.userStatus = userStatus;
	}

	/**
	 * Prints every field in declaration order, with userStatus last; unset longs show 0 and unset
	 * Strings show null.
	 */
	@Override
	public String toString() {
		return "User [certId=" + certId + ", certType=" + certType
				+ ", changeAmt=" + changeAmt + ", corpId=" + corpId
				+ ", costAmt=" + costAmt + ", credits=" + credits + ", custId="
				+ custId + ", custName=" + custName + ", email=" + email
				+ ", inteGradeName=" + inteGradeName + ", lastSignTime="
				+ lastSignTime + ", loginIp=" + loginIp + ", loginNum="
				+ loginNum + ", loginPwd=" + loginPwd + ", loginTime="
				+ loginTime + ", loginTimeCh=" + loginTimeCh + ", nickName="
				+ nickName + ", phone=" + phone + ", registerTime="
				+ registerTime + ", registerTimeCh=" + registerTimeCh
				+ ", remainCredits=" + remainCredits + ", source=" + source
				+ ", status=" + status + ", thirdLoginNo=" + thirdLoginNo
				+ ", thirdLoginSource=" + thirdLoginSource + ", userId="
				+ userId + ", userImg=" + userImg + ", userName=" + userName
				+ ", userStatus=" + userStatus + "]";
	}

	private String userStatus;

}
