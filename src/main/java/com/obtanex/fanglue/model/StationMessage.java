/*
 * Stores one message record as a Serializable bean: sender and receiver ids and names, channel,
 * types, title, text, status, and a send time kept both as a long and as a String. The two time
 * fields are set independently, so nothing keeps sendTimeCh in step with sendTime. Every accessor
 * stores or returns its value unchanged.
 */
package com.obtanex.fanglue.model;

import java.io.Serializable;

/**
 * 信息实体类
 */
public class StationMessage implements Serializable{

	private String channel;
	private String message;
	private int messageId;
	/**
	 * messageType and sendMessageType are separate Strings with their own setters, and nothing
	 * here relates or validates them.
	 */
	private String messageType;
	private int receiveUserId;
	private String receiveUserName;
	private String sendMessageType;
	private long sendTime;
	private String sendTimeCh;
	private int sendUserId;
	private String sendUserName;
	/**
	 * status is a free String; this class enforces no set of allowed values.
	 */
	private String status;
	private String title;
	/**
	 * The accessors isSelected() and setSelected() give the bean property the name "selected", while
	 * the field is named isSelected. Mappers that go by fields and those that go by accessors
	 * therefore see different names.
	 */
	private boolean isSelected;
	public String getMessage() {
		return message;
	}
	public void setMessageId(int messageId) {
		this.messageId = messageId;
	}
	public void setSendTime(long sendTime) {
		this.sendTime = sendTime;
	}
	public void setChannel(String channel) {
		this.channel = channel;
	}
	/**
	 * The parameter isSelected shadows the field, so the this. prefix is what writes the field;
	 * without it the parameter would be assigned to itself.
	 */
	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}
	public int getMessageId() {
		return messageId;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public void setReceiveUserId(int receiveUserId) {
		this.receiveUserId = receiveUserId;
	}
	public void setSendUserId(int sendUserId) {
		this.sendUserId = sendUserId;
	}
	public void setMessageType(String messageType) {
		this.messageType = messageType;
	}
	/**
	 * Returns false until setSelected(true) is called, because a boolean field starts as false.
	 */
	public boolean isSelected() {
		return isSelected;
	}
	public String getMessageType() {
		return messageType;
	}
	public void setReceiveUserName(String receiveUserName) {
		this.receiveUserName = receiveUserName;
	}
	public String getSendTimeCh() {
		return sendTimeCh;
	}
	public void setSendMessageType(String sendMessageType) {
		this.sendMessageType = sendMessageType;
	}
	public String getStatus() {
		return status;
	}
	public void setSendTimeCh(String sendTimeCh) {
		this.sendTimeCh = sendTimeCh;
	}
	public String getTitle() {
		return title;
	}
	public void setSendUserName(String sendUserName) {
		this.sendUserName = sendUserName;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	/**
	 * The string leaves out isSelected.
	 */
	@Override
	public String toString() {
		return "StationMessage [channel=" + channel + ", message=" + message
				+ ", messageId=" + messageId + ", messageType=" + messageType
				+ ", receiveUserId=" + receiveUserId + ", receiveUserName="
				+ receiveUserName + ", sendMessageType=" + sendMessageType
				+ ", sendTime=" + sendTime + ", sendTimeCh=" + sendTimeCh
				+ ", sendUserId=" + sendUserId + ", sendUserName="
				+ sendUserName + ", status=" + status + ", title=" + title
				+ "]";
	}
	
}
