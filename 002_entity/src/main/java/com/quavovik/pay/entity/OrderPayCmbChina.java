/*
 * Mutable bean that extends AbstractEntity and holds one bank card payment. It carries the values
 * sent with the order (branch, merchant code, date, bill number, amount) and the values the bank
 * returns (serial number, signed msg, encrypted para, signature, raw callback query string). The
 * accessors only assign and return fields, with no validation or cross-field logic, so callers may
 * fill the fields in any order.
 */
package com.quavovik.pay.entity;

import com.quavovik.commons.entity.AbstractEntity;

public class OrderPayCmbChina extends AbstractEntity{
	/**
	 * Keeps the serialized form stable: changing this value makes previously serialized instances
	 * fail to deserialize.
	 */
	private static final long serialVersionUID = -9186646909823469666L;
	/**
	 * 支付订单号--out_trade_no
	 */
	private String orderNumber;
	/**
	 * 输入	String(1~20)	分行代码, 由银行统一分配
	 */
	private String branchId;
	/**
	 * 输入	String(1~20)	商户代码, 由银行统一分配
	 */
	private String cono;

	/**
	 * 输入	String(8)	产生订单日期, YYYYMMDD
	 */
	private String date8;

	/**
	 * trade_no	输出	String(15)	由银行给出的流水号
	 */
	private String bankPayNumber;

	/**
	 * 输出	String(2~120)	被加密签名的信息,包含消息编号，错误码，错误信息
	 */
	private String msg;

	/**
	 * 	输出	String(1024~[])	被加密的支付相关的信息，包含商户代码，流水号，金额，日期，银行账号和交易状态
	 */
	private String para;

	/**
	 * signature	输出	String(128~512)	由银行提供的数字签名, 用于para和msg合法性验证
	 */
	private String signature;

	/**
	 * 	输入	String(1~30)	商户的订单号
	 */
	private String billno;

	/**
	 * 输入 	Float(12.2)	订单金额(单位:分)
	 */
	private Float amount;

	/**
	 * 招行回调查询字符串
	 */
	private String notifyQueryString;

	public String getOrderNumber() {
		return orderNumber;
	}

	public void setOrderNumber(String orderNumber) {
		this.orderNumber = orderNumber;
	}

	public String getBranchId() {
		return branchId;
	}

	public void setBranchId(String branchId) {
		this.branchId = branchId;
	}

	public String getCono() {
		return cono;
	}

	public void setCono(String cono) {
		this.cono = cono;
	}

	public String getDate8() {
		return date8;
	}

	public void setDate8(String date8) {
		this.date8 = date8;
	}

	public String getBankPayNumber() {
		return bankPayNumber;
	}

	public void setBankPayNumber(String bankPayNumber) {
		this.bankPayNumber = bankPayNumber;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getPara() {
		return para;
	}

	public void setPara(String para) {
		this.para = para;
	}

	public String getSignature() {
		return signature;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public String getBillno() {
		return billno;
	}

	public void setBillno(String billno) {
		this.billno = billno;
	}

	public String getNotifyQueryString() {
		return notifyQueryString;
	}

	/**
	 * Stores the raw string as given; nothing here parses it into msg, para or signature, so
	 * callers set those fields separately.
	 */
	public void setNotifyQueryString(String notifyQueryString) {
		this.notifyQueryString = notifyQueryString;
	}

	public Float getAmount() {
		return amount;
	}

	/**
	 * Stores the value as given, with no rounding or range check against the documented 12.2
	 * format.
	 */
	public void setAmount(Float amount) {
		this.amount = amount;
	}

}
