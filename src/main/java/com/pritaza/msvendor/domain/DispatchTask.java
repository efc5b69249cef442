package com.pritaza.msvendor.domain;

import java.util.List;

/**
 * A dispatch task as the server sends it: a courier and the orders of one street combination.
 */
public class DispatchTask {
	private String id;
	private String taskCode;
	private String courier;
	private String createTime;
	private int orderNum;
	private StreetCombination streetCombination;
	private List<Order> orderList;

	public String getId() {
		return id;
	}
	public String getTaskCode() {
		return taskCode;
	}
	public String getCourier() {
		return courier;
	}
	public String getCreateTime() {
		return createTime;
	}
	public int getOrderNum() {
		return orderNum;
	}
	public StreetCombination getStreetCombination() {
		return streetCombination;
	}
	public List<Order> getOrderList() {
		return orderList;
	}
}
