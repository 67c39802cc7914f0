/*
 * Exercises PayServiceImpl against an in-memory H2 database in MySQL mode, with the schema loaded
 * from pay.sql on the classpath. One test checks that order payments finish once whichever notify
 * path is used, the other traces one user's balance through every kind of pay.
 */
package com.quavovik.pay.service;

import com.quavovik.pay.entity.OrderPayCmbChina;
import com.quavovik.pay.entity.PayAccount;
import com.quavovik.pay.entity.PayChannel;
import com.quavovik.pay.entity.PayHistoryStatus;
import com.quavovik.pay.entity.PayType;

import org.junit.Test;
import org.springframework.jdbc.datasource.SingleConnectionDataSource;

import java.util.Arrays;

import static java.util.Collections.singletonMap;
import static org.junit.Assert.assertEquals;

public class PayServiceImplTest {
	/**
	 * The single connection is kept open, and JUnit builds a new instance per test, so each test
	 * gets its own fresh database.
	 */
	private final PayServiceImpl pay = new PayServiceImpl(new SingleConnectionDataSource("jdbc:h2:mem:;MODE=MySQL;INIT=RUNSCRIPT FROM 'classpath:pay.sql'", true));

	private final OrderPayCmbChina cmb = new OrderPayCmbChina();

	@Test
	public void orderPaysFinishOnce() {
		String a = pay.createOrderPay("A", 9f, 9f, 1L, null, null);
		pay.createOrderPay("D", 9f, 9f, 1L, null, null);
		cmb.setBankPayNumber("c");
		// The sum is 4: A, B, C and D each finish once, while the second notify for A, by order
		// number, finds the row already finished and adds 0.
		assertEquals(4, pay.notifyOrderPayAlipay(a, "A", 8f, PayChannel.ALIPAY_APP, singletonMap("trade_no", "a"))
				+ pay.notifyOrderPayByOrderNumber("A", "x", 7f, PayChannel.NONE)
				+ pay.notifyOrderPayWxpay(pay.createOrderPay("B", 9f, 9f, 1L, null, null), "B", 8f, PayChannel.WXPAY_PC, singletonMap("transaction_id", "b"))
				+ pay.notifyOrderPayCmbChina(pay.createOrderPay("C", 9f, 9f, 1L, null, null), "C", 8f, cmb)
				+ pay.notifyOrderPayByOrderNumber("D", "d", 8f, PayChannel.NONE));
		pay.updateOrderPayRealByOrderNumber(6f, "A");
		// A shows a6.0 because the ignored second notify kept third-party number a and the later
		// real-amount update set 6.
		assertEquals("[a6.0, b8.0, c8.0, d8.0]", Arrays.toString(pay.queryOrderPayListWithPayHistory(null, null, 40, null, null, 1, 9).getList().stream()
				.map(orderPay -> orderPay.getPayHistory().getThirdPartNumber() + orderPay.getPayHistory().getRealAmount()).sorted().toArray()));
	}

	@Test
	public void balanceFollowsPays() {
		assertEquals(null, pay.getAccountBalanceByUserId(1L));
		PayAccount account = new PayAccount();
		account.setId(pay.createPayAccount(1L));
		String save = pay.createSaveCashPay(100f, 100f, 1L, null, null, 1L);
		pay.notifySaveCashPayAlipay(save, null, 100f, PayChannel.NONE, singletonMap("trade_no", "s"));
		// The second notify for the same save finds it already finished, so 100 is credited once.
		pay.notifySaveCashPayWxpay(save, null, 100f, PayChannel.NONE, singletonMap("transaction_id", "s"));
		pay.notifySaveCashPayWxpay(pay.createSaveCashPay(200f, 200f, 1L, null, null, 1L), null, 200f, PayChannel.NONE, singletonMap("transaction_id", "w"));
		pay.notifySaveCashPayCmbChina(pay.createSaveCashPay(400f, 400f, 1L, null, null, 1L), null, 400f, cmb);
		pay.updatePayHistoryStatusByPayNumber(pay.createTakeCashPay(1f, 1L, null, null, 1L), PayHistoryStatus.REFUSE);
		pay.createSpendingPay(2f, 1L, PayType.CREADE_ORDER, null, null);
		pay.createReBatePay(4f, 1L, 3L, null, null);
		pay.createBackGoodPay(8f, 1L, 7L, null, null);
		pay.createInvitationCodeDisableBackPay(16f, 1L, 6L, null, null);
		pay.updateAccountBalanceByUserId(1L, 32f);
		// 757 = 100 + 200 + 400 - 1 taken - 2 spent + 4 + 8 + 16 + 32; the refused take-cash debit
		// stays.
		assertEquals(757f, pay.getAccountBalanceByUserId(1L), 0);
		// Of the user's eight records, the refused take-cash one is the single match of the
		// two-status list and the seven finished ones match the single status.
		assertEquals("1 7", pay.queryPayHistoryList(null, 1L, null, Arrays.asList((byte) -1, (byte) 5), null, null, null, 1, 9).getTotal()
				+ " " + pay.queryPayHistoryList(null, 1L, null, (byte) 1, null, null, null, 1, 9).getTotal());
		account.setBalance(5f);
		// Only id and balance are set, so coalesce keeps the stored user_id.
		pay.updateByPrimaryKeySelective(account);
		assertEquals(5f, pay.getPayAccountByUserId(1L).getBalance(), 0);
	}
}
