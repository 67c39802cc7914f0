/*
 * Row of pay_account, read by user id, whose balance the pay service changes by adding signed
 * amounts.
 */
package com.quavovik.pay.entity;

import com.quavovik.commons.entity.AbstractEntity;

public class PayAccount extends AbstractEntity {
	private Long id;

	private Long userId;

	private Float balance;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public Float getBalance() {
		return balance;
	}

	public void setBalance(Float balance) {
		this.balance = balance;
	}
}
