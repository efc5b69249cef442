/*
 * Carries a shop's id, name, phone numbers, address and coordinates, readable only through
 * getters.
 */
package com.pritaza.msvendor.domain;

/**
 * A shop as the server sends it inside an order.
 */
public class ShopInfo {
	private int id;
	private String name;
	/**
	 * phone and tel are two separate numbers, each with its own getter.
	 */
	private String phone;
	private String tel;
	private String shopAddress;
	private double longitude;
	private double latitude;

	public int getId() {
		return id;
	}
	public String getName() {
		return name;
	}
	public String getPhone() {
		return phone;
	}
	public String getTel() {
		return tel;
	}
	public String getShopAddress() {
		return shopAddress;
	}
	public double getLongitude() {
		return longitude;
	}
	public double getLatitude() {
		return latitude;
	}
}
