/*
 * Holds a delivery point's id, name and coordinates. Only id and name have setters; longitude and
 * latitude can only be read here and stay 0.0 until the fields are filled.
 */
package com.pritaza.msvendor.domain;

/**
 * A delivery point as the server sends it.
 */
public class Address {
	private String id;
	private String name;
	private double longitude;
	private double latitude;

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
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
	public double getLatitude() {
		return latitude;
	}
}
