/*
 * Payment channels, each returning a fixed Byte type code; codes do not follow declaration order,
 * e.g. ALIPAY_APP returns 3 while WXPAY_PC, declared after it, returns 2.
 */
package com.quavovik.pay.entity;

public enum PayChannel {
	NONE {
		@Override
		public Byte getType() {
			return 0;
		}
	},
	ALIPYAY_PC {
		@Override
		public Byte getType() {
			return 1;
		}
	},
	ALIPAY_APP {
		@Override
		public Byte getType() {
			return 3;
		}		
	},
	WXPAY_PC {
		@Override
		public Byte getType() {
			return 2;
		}
	},
	WXPAY_APP {
		@Override
		public Byte getType() {
			return 4;
		}
		
	},
	CMBCHINAPAY_PC {
		@Override
		public Byte getType() {
			return 5;
		}
	},
	BALANCEPAY_PC {
		@Override
		public Byte getType() {
			return 6;
		}
	},
	TAOBAOPAY_PC {
		@Override
		public Byte getType() {
			return 7;
		}
		
	};
	/**
	 * Codes differ from ordinal(): WXPAY_PC has ordinal 3 but code 2.
	 */
	public abstract Byte getType();
}
