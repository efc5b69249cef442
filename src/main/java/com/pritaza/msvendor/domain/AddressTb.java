/*
 * Carries one address row and the orders delivered there; addrId is the only field that can be
 * read back.
 */
package com.pritaza.msvendor.domain;

import java.util.List;

/**
 * Row of the local address table, with the orders delivered there.
 */
public class AddressTb {
	/**
	 * The int id and the string addrId are separate values, each set on its own.
	 */
	private int id;
	private String addrId;
	private String name;
	private double longitude;
	private double latitude;
	private String pointGetDinner;
	/**
	 * orderCount is set apart from orders, so nothing here keeps it equal to the size of the list.
	 */
	private int orderCount;
	private int isSmsSend;
	private List<OrderTb> orders;

	public void setId(int id) {
		this.id = id;
	}
	public String getAddrId() {
		return addrId;
	}
	public void setAddrId(String addrId) {
		this.addrId = addrId;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}
	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}
	public void setPointGetDinner(String pointGetDinner) {
		this.pointGetDinner = pointGetDinner;
	}
	public void setOrderCount(int orderCount) {
		this.orderCount = orderCount;
	}
	public void setIsSmsSend(int isSmsSend) {
		this.isSmsSend = isSmsSend;
	}
	public void setOrders(List<OrderTb> orders) {
		this.orders = orders;
	}
}
