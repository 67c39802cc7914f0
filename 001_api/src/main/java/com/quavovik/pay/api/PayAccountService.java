/*
 * Declares pay-account operations: lookup and balance reads by user id, creation for a user, and
 * balance changes keyed by pay number or user id.
 */
package com.quavovik.pay.api;

import com.quavovik.pay.entity.PayAccount;

public interface PayAccountService {
	PayAccount getPayAccountByUserId(Long userId);
	
	Float getAccountBalanceByUserId(Long userId);
	
	int updateAccountBalanceByPayNumber(String payNumber, Float amount);
	
	int updateAccountBalanceByUserId(Long userId, Float amount);
	
	Long createPayAccount(Long userId);
	
	int updateByPrimaryKeySelective(PayAccount record);
}
