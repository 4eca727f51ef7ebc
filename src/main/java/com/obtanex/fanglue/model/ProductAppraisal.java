/*
 * Holds one product appraisal entry: a score, text content, a reply-time string, the user's id and
 * name, an anonymity marker, and status and type strings. Only content, replyTimeCh, score and
 * userName can be read back through the shown getters, while toString prints every field.
 */
package com.obtanex.fanglue.model;

public class ProductAppraisal {
	private int appraisalId;
	private String appraisalType;
	private String content;
	private String evTypt;
	private int productId;
	private String replyTimeCh;
	/**
	 * A plain int with no range check; any value, including zero or a negative, is stored and
	 * returned as given.
	 */
	private int score;
	private String status;
	private int userId;
	private String userName;
	/**
	 * A String, not a boolean, and getUserName returns the stored name whatever this holds; any
	 * hiding of the name is left to the caller.
	 */
	private String isAnonymous;
	public String getContent() {
		return content;
	}
	public void setAppraisalType(String appraisalType) {
		this.appraisalType = appraisalType;
	}
	public void setAppraisalId(int appraisalId) {
		this.appraisalId = appraisalId;
	}
	public String getReplyTimeCh() {
		return replyTimeCh;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setProductId(int productId) {
		this.productId = productId;
	}
	public int getScore() {
		return score;
	}
	public void setEvTypt(String evTypt) {
		this.evTypt = evTypt;
	}
	public void setScore(int score) {
		this.score = score;
	}
	public String getUserName() {
		return userName;
	}
	public void setReplyTimeCh(String replyTimeCh) {
		this.replyTimeCh = replyTimeCh;
	}
	public void setUserId(int userId) {
		this.userId = userId;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public void setIsAnonymous(String isAnonymous) {
		this.isAnonymous = isAnonymous;
	}
	@Override
	public String toString() {
		return "ProductAppraisal [appraisalId=" + appraisalId + ", appraisalType=" + appraisalType + ", content="
				+ content + ", evTypt=" + evTypt + ", productId=" + productId + ", replyTimeCh=" + replyTimeCh
				+ ", score=" + score + ", status=" + status + ", userId=" + userId + ", userName=" + userName
				+ ", isAnonymous=" + isAnonymous + "]";
	}
	
}
