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
	public int getPageNo() {
		return pageNo;
	}
	public void setPageNo(int pageNo) {
		this.pageNo = pageNo;
	}
	public int getPageSize() {
		return pageSize;
	}
	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}
}
