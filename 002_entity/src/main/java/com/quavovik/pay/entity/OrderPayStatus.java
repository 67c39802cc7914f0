/*
 * Payment order statuses, each returning a fixed Byte code in steps of ten, from 10 for waiting to
 * 50 for failure.
 */
package com.quavovik.pay.entity;

public enum OrderPayStatus {
	WAITINGFORPAYMENT {
		@Override
		public Byte getStatus() {
			return 10;
		}
	},
	PROCESSINGPAYMENT {
		@Override
		public Byte getStatus() {
			return 20;
		}
	},
	REFUND {
		@Override
		public Byte getStatus() {
			return 30;
		}
	},
	/**
	 * 支付成功
	 */
	SUCCESS {
		@Override
		public Byte getStatus() {
			return 40;
		}
		
	},
	FAIL {
		@Override
		public Byte getStatus() {
			return 50;
		}
	};
	
	/**
	 * Each constant overrides this, so codes are fixed per constant rather than derived from
	 * ordinal().
	 */
	public abstract Byte getStatus();
}
