package com.pritaza.msvendor.domain;

/**
 * Page of an order search, pages counted from 1.
 */
public class SearchPager {
	private int pageNo;
	private int pageSize;

	public SearchPager(int pageNo, int pageSize) {
		this.pageNo = pageNo;
		this.pageSize = pageSize;
	}
}
