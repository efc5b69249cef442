/*
 * Holds one shop row with the orders to fetch there; shopId is the only field with a getter.
 */
package com.pritaza.msvendor.domain;

import java.util.List;

/**
 * Row of the local shop table, with the orders to fetch there.
 */
public class ShopInfoTb {
	/**
	 * The int id and the string shopId are separate values, set one by one.
	 */
	private int id;
	private String shopId;
	private String name;
	private String phone;
	private String tel;
	private String shopAddress;
	private double longitude;
	private double latitude;
	/**
	 * orderCount is set apart from orders and is not taken from the list's size; orders keeps the
	 * reference passed in.
	 */
	private int orderCount;
	private List<OrderTb> orders;

	public void setId(int id) {
		this.id = id;
	}
	public String getShopId() {
		return shopId;
	}
	public void setShopId(String shopId) {
		this.shopId = shopId;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public void setTel(String tel) {
		this.tel = tel;
	}
	public void setShopAddress(String shopAddress) {
		this.shopAddress = shopAddress;
	}
	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}
	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}
	public void setOrderCount(int orderCount) {
		this.orderCount = orderCount;
	}
	public void setOrders(List<OrderTb> orders) {
		this.orders = orders;
	}
}
