/*
 * Kinds of pay records, each returning a Byte type code from 1 to 10 in declaration order, so each
 * code currently equals ordinal() plus one.
 */
package com.quavovik.pay.entity;

public enum PayType {
	// 1.创建订单 2.创建邀请码 3.返利 4.提现 5.购物金支出 6.仅限领取后的邀请码禁用 7.退货 8.分销消费返佣 9.分销收到返佣提现 10.分销退货
	CREADE_ORDER{
		@Override
		public Byte getType() {
			return 1;
		}
	}, 
	CREATE_INVITATION_CODE {
		@Override
		public Byte getType() {
			return 2;
		}
	}, REBATE{
		
		@Override
		public Byte getType() {
			return 3;
		}
		
	}, GET_CASH {

		@Override
		public Byte getType() {
			return 4;
		}
		
	}, SAVE_CASH {

		@Override
		public Byte getType() {
			return 5;
		}
		
	}, INVITATION_CODE_DISABLE {

		@Override
		public Byte getType() {
			return 6;
		}
		
	}, RETURN_GOODS {

		@Override
		public Byte getType() {
			return 7;
		}
		
	},DRP_REBATE{

		@Override
		public Byte getType() {
			return 8;
		}

	},DRP_GET_CASH{

		@Override
		public Byte getType() {
			return 9;
		}

	},DRP_RETURN_GOODS{

		@Override
		public Byte getType() {
			return 10;
		}

	};
	
	/**
	 * Codes are written per constant, so inserting a constant mid-list keeps existing codes;
	 * nothing here checks uniqueness, so a new constant needs an unused code.
	 */
	public abstract Byte getType();
}
