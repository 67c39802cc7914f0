/*
 * Declares payment operations: creating payment records of several kinds, applying notifications
 * from the Alipay, Wxpay and CmbChina channels, changing pay history status and querying paged
 * histories. Every create method returns a String and every notify or update method returns an
 * int.
 */
package com.quavovik.pay.api;

import com.quavovik.commons.entity.Pager;
import com.quavovik.pay.entity.OrderPay;
import com.quavovik.pay.entity.OrderPayCmbChina;
import com.quavovik.pay.entity.PayChannel;
import com.quavovik.pay.entity.PayHistory;
import com.quavovik.pay.entity.PayHistoryStatus;
import com.quavovik.pay.entity.PayType;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface PayService {

	/**
	 * Takes both a nominal and a real amount, but unlike createPay it receives no PayType or
	 * channel id.
	 */
	String createOrderPay(String orderNumber, Float amount, Float realAmount, Long userId, String remark, Long shopId);

	String createSaveCashPay(Float amount, Float realAmount, Long userId, String remark, Long shopId, Long tradingType);
	
	/**
	 * Unlike createSaveCashPay, there is only one amount and no real amount.
	 */
	String createTakeCashPay(Float amount, Long userId, String remark, Long shopId, Long tradingType);
	

	String createPay(String orderNumber, Float amount, Float realAmount, Long userId, PayType payType, String remark, Long channelId, Long shopId);
	
	int notifyOrderPayAlipay(String payNumber, String orderNumber, Float amount, PayChannel payChannel, Map<String, String> params);
	
	/**
	 * Receives an OrderPayCmbChina record in place of the PayChannel and callback parameter map
	 * that the other channels take.
	 */
	int notifyOrderPayCmbChina(String payNumber, String orderNumber, Float amount, OrderPayCmbChina orderPayCmbChina);
	
	/**
	 * Wxpay variants take a Map of String to Object, while the Alipay ones take a Map of String to
	 * String.
	 */
	int notifyOrderPayWxpay(String payNumber, String orderNumber, Float amount, PayChannel payChannel, Map<String, Object> params);
	
	int updateOrderPayRealByOrderNumber(Float realAmount, String orderNumber);
	
	int notifySaveCashPayAlipay(String payNumber, String orderNumber, Float amount, PayChannel payChannel, Map<String, String> params);
	
	int notifySaveCashPayWxpay(String payNumber, String orderNumber, Float amount, PayChannel payChannel, Map<String, Object> params);
	
	int notifySaveCashPayCmbChina(String payNumber, String orderNumber, Float amount, OrderPayCmbChina orderPayCmbChina);
	
	PayHistory getPayHistoryByPayNumber(String payNumber);
	
	String createSpendingPay(Float amount, Long userId, PayType payType, String remark, Long shopId);
	
	/**
	 * Filters on a single status byte; the overload below accepts a list of statuses.
	 */
	Pager<PayHistory> queryPayHistoryList(Long channelId, Long userId, Long shopId, Byte status, Integer type, Date begin, Date end, Integer pageNum, Integer pageSize);
	
	Pager<PayHistory> queryPayHistoryList(Long channelId, Long userId, Long shopId, List<Byte> status, Integer type, Date begin, Date end, Integer pageNum, Integer pageSize);

	Pager<OrderPay> queryOrderPayListWithPayHistory(String orderNumber, Integer type, Integer status, Date startTime, Date endTime, Integer page, Integer limit);
	
	String createInvitationCodeDisableBackPay(Float amount, Long userId, Long payTypeId, Long shopId, String remark);
	
	String createReBatePay(Float amount, Long userId, Long payTypeId, Long shopId, String remark);
	
	String createBackGoodPay(Float amount, Long userId, Long payTypeId, Long shopId, String remark);
	
	int updatePayHistoryStatusByPayNumber(String payNumber, PayHistoryStatus payHistoryStatus);

    /**
     * Keys on the order number and a third-party number rather than a pay number, with no raw
     * callback parameters.
     */
    int notifyOrderPayByOrderNumber(String orderNumber,String thirdPartNumber, Float payAmount, PayChannel payChannel);
}
