package com.pritaza.msvendor.domain;

import java.util.List;

/**
 * Row of the local address table, with the orders delivered there.
 */
public class AddressTb {
	private int id;
	private String addrId;
	private String name;
	private double longitude;
	private double latitude;
	private String pointGetDinner;
	private int orderCount;
	private int isSmsSend;
	private List<OrderTb> orders;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getAddrId() {
		return addrId;
	}
	public void setAddrId(String addrId) {
		this.addrId = addrId;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public double getLongitude() {
		return longitude;
	}
	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}
	public double getLatitude() {
		return latitude;
	}
	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}
	public void setPointGetDinner(String pointGetDinner) {
		this.pointGetDinner = pointGetDinner;
	}
	public int getOrderCount() {
		return orderCount;
	}
	public void setOrderCount(int orderCount) {
		this.orderCount = orderCount;
	}
	public int getIsSmsSend() {
		return isSmsSend;
	}
	public void setIsSmsSend(int isSmsSend) {
		this.isSmsSend = isSmsSend;
	}
	public List<OrderTb> getOrders() {
		return orders;
	}
	public void setOrders(List<OrderTb> orders) {
		this.orders = orders;
	}
}
