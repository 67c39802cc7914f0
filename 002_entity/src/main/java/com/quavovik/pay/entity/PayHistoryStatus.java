/*
 * Three pay history states whose Byte codes run from -1 (refused) through 0 to 1.
 */
package com.quavovik.pay.entity;

public enum PayHistoryStatus {
	//-1.拒绝 0.进行中 1.最终模式
	REFUSE {
		@Override
		public Byte getStatus() {
			return -1;
		}
	},
	DOING {
		@Override
		public Byte getStatus() {
			return 0;
		}
	},
	FINISH {
		@Override
		public Byte getStatus() {
			return 1;
		}
	};
	public abstract Byte getStatus();
}
