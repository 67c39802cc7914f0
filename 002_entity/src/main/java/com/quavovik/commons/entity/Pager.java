/*
 * Holds one page of results together with the count of all matching rows.
 */
package com.quavovik.commons.entity;

import java.util.List;

public class Pager<T> {
	private List<T> list;

	private Long total;

	public Pager(List<T> list, Long total) {
		this.list = list;
		this.total = total;
	}

	public List<T> getList() {
		return list;
	}

	public Long getTotal() {
		return total;
	}
}
