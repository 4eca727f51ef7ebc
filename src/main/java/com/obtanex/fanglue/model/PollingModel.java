package com.obtanex.fanglue.model;

/**
 * Not Serializable. Only msgContent and msgTitle can be read back. createDate, createTime and
 * timeStamp are set independently, and nothing here keeps them consistent.
 */
public class PollingModel {
	private String createDate;
	private String createTime;
	private int id;
	private String msgContent;
	private String msgTitle;
	private int pubUserId;
	private String pubUserName;
	private String status;
	/**
	 * A long, while createDate and createTime are strings. No conversion between them happens in
	 * this class.
	 */
	private long timeStamp;
	public String getMsgContent() {
		return msgContent;
	}
	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setTimeStamp(long timeStamp) {
		this.timeStamp = timeStamp;
	}
	public String getMsgTitle() {
		return msgTitle;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public void setPubUserId(int pubUserId) {
		this.pubUserId = pubUserId;
	}
	public void setMsgContent(String msgContent) {
		this.msgContent = msgContent;
	}
	public void setMsgTitle(String msgTitle) {
		this.msgTitle = msgTitle;
	}
	public void setPubUserName(String pubUserName) {
		this.pubUserName = pubUserName;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	@Override
	public String toString() {
		// Prints msgContent in full, so long messages make long log lines.
		return "PollingModel [createDate=" + createDate + ", createTime=" + createTime + ", id=" + id
				+ ", msgContent=" + msgContent + ", msgTitle=" + msgTitle + ", pubUserId=" + pubUserId
				+ ", pubUserName=" + pubUserName + ", status=" + status + ", timeStamp=" + timeStamp + "]";
	}
}
