/*
 * Row of order_pay linking an order number to its pay number and order payment status, filled by
 * property-name mapping from select * queries. payHistory is not a column; the order-pay listing
 * fills it afterwards with the matching pay_history row.
 */
package com.quavovik.pay.entity;

import com.quavovik.commons.entity.AbstractEntity;

import java.util.Date;

public class OrderPay extends AbstractEntity {
	private String orderNumber;

	private String payNumber;

	private Byte status;

	private Date createTime;

	private PayHistory payHistory;

	public String getOrderNumber() {
		return orderNumber;
	}

	public void setOrderNumber(String orderNumber) {
		this.orderNumber = orderNumber;
	}

	public String getPayNumber() {
		return payNumber;
	}

	public void setPayNumber(String payNumber) {
		this.payNumber = payNumber;
	}

	public Byte getStatus() {
		return status;
	}

	public void setStatus(Byte status) {
		this.status = status;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public PayHistory getPayHistory() {
		return payHistory;
	}

	public void setPayHistory(PayHistory payHistory) {
		this.payHistory = payHistory;
	}
}
