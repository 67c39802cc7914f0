create table pay_account (
	id bigint auto_increment primary key,
	user_id bigint unique,
	balance decimal(12,2) default 0
);

create table pay_history (
	pay_number varchar(32) primary key,
	order_number varchar(64),
	amount decimal(12,2),
	real_amount decimal(12,2),
	user_id bigint,
	type tinyint,
	status tinyint,
	remark varchar(255),
	channel_id bigint,
	shop_id bigint,
	trading_type bigint,
	third_part_number varchar(64),
	create_time datetime default current_timestamp
);

create table order_pay (
	order_number varchar(64) primary key,
	pay_number varchar(32),
	status tinyint,
	create_time datetime default current_timestamp
);
