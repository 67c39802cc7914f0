/*
 * Records payments in pay_history, links order payments to them in order_pay, and keeps user
 * balances in pay_account, all through plain SQL on one JdbcTemplate. Each create method inserts a
 * pay_history row under a fresh pay number. Order and save-cash pays start as doing and are
 * completed by the channel notify methods, which all go through notifyPay. Account-based pays
 * change the balance at once and are stored already finished. A notify only acts on a row still in
 * the doing state, then either credits the balance for save cash or marks the order_pay row
 * successful; the listing methods build filtered, paged queries through append and page.
 */
package com.quavovik.pay.service;

import com.quavovik.commons.entity.Pager;
import com.quavovik.pay.api.PayAccountService;
import com.quavovik.pay.api.PayService;
import com.quavovik.pay.entity.*;

import org.springframework.dao.support.DataAccessUtils;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;

import javax.sql.DataSource;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class PayServiceImpl implements PayService, PayAccountService {

	/**
	 * Shared by every method; each call runs its own statements on the given data source.
	 */
	private final JdbcTemplate jdbc;

	public PayServiceImpl(DataSource dataSource) {
		jdbc = new JdbcTemplate(dataSource);
	}

	/**
	 * The pay_history row is written first, then an order_pay row waiting for payment under the
	 * same pay number, so a later notify by pay number or by order number finds both.
	 */
	public String createOrderPay(String orderNumber, Float amount, Float realAmount, Long userId, String remark, Long shopId) {
		String payNumber = createPay(orderNumber, amount, realAmount, userId, PayType.CREADE_ORDER, remark, null, shopId);
		jdbc.update("insert into order_pay (order_number, pay_number, status) values (?, ?, ?)", orderNumber, payNumber, OrderPayStatus.WAITINGFORPAYMENT.getStatus());
		return payNumber;
	}

	/**
	 * Save-cash pays start as doing with no order and no balance change; the balance is only
	 * credited when a save-cash notify finishes them.
	 */
	public String createSaveCashPay(Float amount, Float realAmount, Long userId, String remark, Long shopId, Long tradingType) {
		return insertPay(null, amount, realAmount, userId, PayType.SAVE_CASH.getType(), PayHistoryStatus.DOING, remark, null, shopId, tradingType);
	}

	/**
	 * The balance is debited right away, before the doing record exists; changing that record's
	 * status later does not give the amount back, as the test shows after a refusal.
	 */
	public String createTakeCashPay(Float amount, Long userId, String remark, Long shopId, Long tradingType) {
		updateAccountBalanceByUserId(userId, -amount);
		return insertPay(null, amount, amount, userId, PayType.GET_CASH.getType(), PayHistoryStatus.DOING, remark, null, shopId, tradingType);
	}

	/**
	 * The channel is usually null here and is filled in by notifyPay when the payment completes.
	 */
	public String createPay(String orderNumber, Float amount, Float realAmount, Long userId, PayType payType, String remark, Long channelId, Long shopId) {
		return insertPay(orderNumber, amount, realAmount, userId, payType.getType(), PayHistoryStatus.DOING, remark, channelId, shopId, null);
	}

	/**
	 * The Alipay trade_no becomes the third-party number; orderNumber is not used, as the pay
	 * number alone selects the row.
	 */
	public int notifyOrderPayAlipay(String payNumber, String orderNumber, Float amount, PayChannel payChannel, Map<String, String> params) {
		return notifyPay(payNumber, amount, payChannel, params.get("trade_no"), false);
	}

	public int notifyOrderPayCmbChina(String payNumber, String orderNumber, Float amount, OrderPayCmbChina orderPayCmbChina) {
		return notifyPay(payNumber, amount, PayChannel.CMBCHINAPAY_PC, orderPayCmbChina.getBankPayNumber(), false);
	}

	public int notifyOrderPayWxpay(String payNumber, String orderNumber, Float amount, PayChannel payChannel, Map<String, Object> params) {
		return notifyPay(payNumber, amount, payChannel, (String) params.get("transaction_id"), false);
	}

	/**
	 * Reaches pay_history through the order's pay number; the subquery expects one order_pay row
	 * for that order.
	 */
	public int updateOrderPayRealByOrderNumber(Float realAmount, String orderNumber) {
		return jdbc.update("update pay_history set real_amount = ? where pay_number = (select pay_number from order_pay where order_number = ?)", realAmount, orderNumber);
	}

	public int notifySaveCashPayAlipay(String payNumber, String orderNumber, Float amount, PayChannel payChannel, Map<String, String> params) {
		return notifyPay(payNumber, amount, payChannel, params.get("trade_no"), true);
	}

	public int notifySaveCashPayWxpay(String payNumber, String orderNumber, Float amount, PayChannel payChannel, Map<String, Object> params) {
		return notifyPay(payNumber, amount, payChannel, (String) params.get("transaction_id"), true);
	}

	public int notifySaveCashPayCmbChina(String payNumber, String orderNumber, Float amount, OrderPayCmbChina orderPayCmbChina) {
		return notifyPay(payNumber, amount, PayChannel.CMBCHINAPAY_PC, orderPayCmbChina.getBankPayNumber(), true);
	}

	/**
	 * Returns null when no row matches and throws if the pay number matches more than one row.
	 */
	public PayHistory getPayHistoryByPayNumber(String payNumber) {
		return DataAccessUtils.singleResult(jdbc.query("select * from pay_history where pay_number = ?", new BeanPropertyRowMapper<>(PayHistory.class), payNumber));
	}

	/**
	 * The record keeps the positive amount while the balance change is negative, so spending 2
	 * lowers the balance by 2.
	 */
	public String createSpendingPay(Float amount, Long userId, PayType payType, String remark, Long shopId) {
		return accountPay(amount, -amount, userId, payType.getType(), remark, shopId);
	}

	public Pager<PayHistory> queryPayHistoryList(Long channelId, Long userId, Long shopId, Byte status, Integer type, Date begin, Date end, Integer pageNum, Integer pageSize) {
		// A null status means no status filter; a single value is wrapped as a one-element list.
		return queryPayHistoryList(channelId, userId, shopId, status == null ? null : Collections.singletonList(status), type, begin, end, pageNum, pageSize);
	}

	public Pager<PayHistory> queryPayHistoryList(Long channelId, Long userId, Long shopId, List<Byte> status, Integer type, Date begin, Date end, Integer pageNum, Integer pageSize) {
		// Starting with 1 = 1 lets every optional condition begin with and.
		StringBuilder where = new StringBuilder(" where 1 = 1");
		List<Object> args = new ArrayList<>();
		append(where, args, " and channel_id = ?", channelId);
		append(where, args, " and user_id = ?", userId);
		append(where, args, " and shop_id = ?", shopId);
		append(where, args, " and type = ?", type);
		if (status != null) {
			where.append(" and status in (" + String.join(", ", Collections.nCopies(status.size(), "?")) + ")");
			args.addAll(status);
		}
		return page(PayHistory.class, "pay_history", where, args, begin, end, pageNum, pageSize);
	}

	public Pager<OrderPay> queryOrderPayListWithPayHistory(String orderNumber, Integer type, Integer status, Date startTime, Date endTime, Integer page, Integer limit) {
		StringBuilder where = new StringBuilder(" where 1 = 1");
		List<Object> args = new ArrayList<>();
		append(where, args, " and order_number = ?", orderNumber);
		// The type argument filters on the channel of the linked pay_history row, not on an
		// order_pay column.
		append(where, args, " and pay_number in (select pay_number from pay_history where channel_id = ?)", type);
		append(where, args, " and status = ?", status);
		Pager<OrderPay> pager = page(OrderPay.class, "order_pay", where, args, startTime, endTime, page, limit);
		// Runs one extra query per order after paging, so at most pageSize lookups, and attaches
		// the matching pay history.
		pager.getList().forEach(orderPay -> orderPay.setPayHistory(getPayHistoryByPayNumber(orderPay.getPayNumber())));
		return pager;
	}

	/**
	 * Same as createReBatePay; only the caller's payTypeId tells these records apart, as with
	 * createBackGoodPay.
	 */
	public String createInvitationCodeDisableBackPay(Float amount, Long userId, Long payTypeId, Long shopId, String remark) {
		return createReBatePay(amount, userId, payTypeId, shopId, remark);
	}

	public String createReBatePay(Float amount, Long userId, Long payTypeId, Long shopId, String remark) {
		// Credits the balance by the amount and records a finished pay; payTypeId is narrowed to a
		// byte for the stored type.
		return accountPay(amount, amount, userId, payTypeId.byteValue(), remark, shopId);
	}

	public String createBackGoodPay(Float amount, Long userId, Long payTypeId, Long shopId, String remark) {
		return createReBatePay(amount, userId, payTypeId, shopId, remark);
	}

	public int updatePayHistoryStatusByPayNumber(String payNumber, PayHistoryStatus payHistoryStatus) {
		return jdbc.update("update pay_history set status = ? where pay_number = ?", payHistoryStatus.getStatus(), payNumber);
	}

	public int notifyOrderPayByOrderNumber(String orderNumber, String thirdPartNumber, Float payAmount, PayChannel payChannel) {
		// Finds the order's pay number; none gives null, which matches no pay_history row so the
		// call returns 0, and more than one throws.
		return notifyPay(DataAccessUtils.singleResult(jdbc.queryForList("select pay_number from order_pay where order_number = ?", String.class, orderNumber)), payAmount, payChannel, thirdPartNumber, false);
	}

	public PayAccount getPayAccountByUserId(Long userId) {
		return DataAccessUtils.singleResult(jdbc.query("select * from pay_account where user_id = ?", new BeanPropertyRowMapper<>(PayAccount.class), userId));
	}

	public Float getAccountBalanceByUserId(Long userId) {
		PayAccount account = getPayAccountByUserId(userId);
		// Null when the user has no account yet, as the test's first check shows.
		return account == null ? null : account.getBalance();
	}

	public int updateAccountBalanceByPayNumber(String payNumber, Float amount) {
		// Adds the signed amount to the account of the user who owns that pay; a negative amount
		// debits.
		return jdbc.update("update pay_account set balance = balance + ? where user_id = (select user_id from pay_history where pay_number = ?)", amount, payNumber);
	}

	public int updateAccountBalanceByUserId(Long userId, Float amount) {
		return jdbc.update("update pay_account set balance = balance + ? where user_id = ?", amount, userId);
	}

	public Long createPayAccount(Long userId) {
		jdbc.update("insert into pay_account (user_id) values (?)", userId);
		// Reads the new id back by user id, since the insert gives only user_id and the other
		// columns take their table defaults.
		return getPayAccountByUserId(userId).getId();
	}

	public int updateByPrimaryKeySelective(PayAccount record) {
		// coalesce keeps the stored column when the record's field is null, so a record holding
		// only id and balance changes just the balance.
		return jdbc.update("update pay_account set user_id = coalesce(?, user_id), balance = coalesce(?, balance) where id = ?", record.getUserId(), record.getBalance(), record.getId());
	}

	private String insertPay(String orderNumber, Float amount, Float realAmount, Long userId, Byte type, PayHistoryStatus status, String remark, Long channelId, Long shopId, Long tradingType) {
		// A random UUID with its dashes removed, 32 hex characters.
		String payNumber = UUID.randomUUID().toString().replace("-", "");
		jdbc.update("insert into pay_history (pay_number, order_number, amount, real_amount, user_id, type, status, remark, channel_id, shop_id, trading_type) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
				payNumber, orderNumber, amount, realAmount, userId, type, status.getStatus(), remark, channelId, shopId, tradingType);
		return payNumber;
	}

	/**
	 * Changes the balance before writing the record; the record is stored finished with no order
	 * or channel because no outside notify follows.
	 */
	private String accountPay(Float amount, Float balanceChange, Long userId, Byte type, String remark, Long shopId) {
		updateAccountBalanceByUserId(userId, balanceChange);
		return insertPay(null, amount, amount, userId, type, PayHistoryStatus.FINISH, remark, null, shopId, null);
	}

	private int notifyPay(String payNumber, Float amount, PayChannel payChannel, String thirdPartNumber, boolean saveCash) {
		// The status = doing guard makes a repeat notify for the same pay a no-op returning 0, so
		// a balance is credited or an order marked paid only once.
		int finished = jdbc.update("update pay_history set status = ?, real_amount = ?, channel_id = ?, third_part_number = ? where pay_number = ? and status = ?",
				PayHistoryStatus.FINISH.getStatus(), amount, payChannel.getType(), thirdPartNumber, payNumber, PayHistoryStatus.DOING.getStatus());
		if (finished > 0 && saveCash) {
			// Credits the notified amount, which may differ from the amount first recorded.
			updateAccountBalanceByPayNumber(payNumber, amount);
		} else if (finished > 0) {
			// Order pays have no balance effect; only their order_pay row moves to success.
			jdbc.update("update order_pay set status = ? where pay_number = ?", OrderPayStatus.SUCCESS.getStatus(), payNumber);
		}
		return finished;
	}

	/**
	 * Adds the condition and its value together, keeping placeholders and args in step; a null
	 * value adds nothing.
	 */
	private void append(StringBuilder sql, List<Object> args, String condition, Object value) {
		if (value != null) {
			sql.append(condition);
			args.add(value);
		}
	}

	/**
	 * Mutates the passed where and args; pageNum counts from 1 and both paging values must be
	 * non-null.
	 */
	private <T> Pager<T> page(Class<T> type, String table, StringBuilder where, List<Object> args, Date begin, Date end, Integer pageNum, Integer pageSize) {
		append(where, args, " and create_time >= ?", begin);
		append(where, args, " and create_time <= ?", end);
		// The count runs before limit and offset are added to args, so total covers every matching
		// row.
		Long total = jdbc.queryForObject("select count(*) from " + table + where, Long.class, args.toArray());
		args.add(pageSize);
		// Offset example: pageNum 3 with pageSize 9 skips 18 rows.
		args.add((pageNum - 1) * pageSize);
		// Rows come newest first by create_time.
		return new Pager<>(jdbc.query("select * from " + table + where + " order by create_time desc limit ? offset ?", new BeanPropertyRowMapper<>(type), args.toArray()), total);
	}
}
