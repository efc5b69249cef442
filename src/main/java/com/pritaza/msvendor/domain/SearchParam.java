/*
 * Holds the shop, keyword, order status and start time that filter an order search.
 */
package com.pritaza.msvendor.domain;

/**
 * Filter of an order search; fields left null are not sent.
 */
public class SearchParam {
	private Integer shopId;
	private String keyword;
	private Integer orderStatus;
	private String startTime;

	/**
	 * Leaves all four fields null.
	 */
	public SearchParam() {
	}
	public SearchParam(Integer shopId) {
		this.shopId = shopId;
	}
	/**
	 * keyword has no setter, so this constructor is the only way to set it.
	 */
	public SearchParam(Integer shopId, String keyword) {
		this.shopId = shopId;
		this.keyword = keyword;
	}
	public void setShopId(Integer shopId) {
		this.shopId = shopId;
	}
	public void setOrderStatus(Integer orderStatus) {
		this.orderStatus = orderStatus;
	}
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
}
