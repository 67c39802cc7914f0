/*
 * Row of pay_history, one per payment, filled by property-name mapping from select * queries. A
 * row is created with amount, realAmount, a type and a doing or finished status; a channel notify
 * then sets status, realAmount, channelId and thirdPartNumber together.
 */
package com.quavovik.pay.entity;

import com.quavovik.commons.entity.AbstractEntity;

import java.util.Date;

public class PayHistory extends AbstractEntity {
	/**
	 * Key for every lookup and update, 32 hex characters from a random UUID.
	 */
	private String payNumber;

	private String orderNumber;

	private Float amount;

	/**
	 * Set at creation, replaced with the notified amount when a channel notify finishes the pay,
	 * and can be reset through the order number.
	 */
	private Float realAmount;

	private Long userId;

	private Byte type;

	private Byte status;

	private String remark;

	/**
	 * Null until a channel notify fills it, and stays null for account-based pays.
	 */
	private Long channelId;

	private Long shopId;

	/**
	 * Only save-cash and take-cash pays set it.
	 */
	private Long tradingType;

	/**
	 * External transaction number from the channel, such as the Alipay trade_no or the WeChat
	 * transaction_id.
	 */
	private String thirdPartNumber;

	private Date createTime;

	public String getPayNumber() {
		return payNumber;
	}

	public void setPayNumber(String payNumber) {
		this.payNumber = payNumber;
	}

	public String getOrderNumber() {
		return orderNumber;
	}

	public void setOrderNumber(String orderNumber) {
		this.orderNumber = orderNumber;
	}

	public Float getAmount() {
		return amount;
	}

	public void setAmount(Float amount) {
		this.amount = amount;
	}

	public Float getRealAmount() {
		return realAmount;
	}

	public void setRealAmount(Float realAmount) {
		this.realAmount = realAmount;
	}

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public Byte getType() {
		return type;
	}

	public void setType(Byte type) {
		this.type = type;
	}

	public Byte getStatus() {
		return status;
	}

	public void setStatus(Byte status) {
		this.status = status;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public Long getChannelId() {
		return channelId;
	}

	public void setChannelId(Long channelId) {
		this.channelId = channelId;
	}

	public Long getShopId() {
		return shopId;
	}

	public void setShopId(Long shopId) {
		this.shopId = shopId;
	}

	public Long getTradingType() {
		return tradingType;
	}

	public void setTradingType(Long tradingType) {
		this.tradingType = tradingType;
	}

	public String getThirdPartNumber() {
		return thirdPartNumber;
	}

	public void setThirdPartNumber(String thirdPartNumber) {
		this.thirdPartNumber = thirdPartNumber;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
}
