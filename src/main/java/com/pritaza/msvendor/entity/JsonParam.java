/*
 * Holds one set of request values: an action, a city code, a user, an order id, an order, a
 * restaurant, and two untyped values, domain and param. Each has a plain getter and setter with no
 * checks.
 */
package com.pritaza.msvendor.entity;

public class JsonParam {
	private String action;
	private String city_code;
	private Object user;
	private String orderId;
	private Order order;

	private Restaurant restaurant;

	public String getAction() {
		return action;
	}

	public String getCity_code() {
		return city_code;
	}

	public Object getDomain() {
		return domain;
	}

	/**
	 * 返回order
	 * @return
	 */
	public Order getOrder() {
		return order;
	}
	
	

	public String getOrderId() {
		return orderId;
	}

	public Object getParam() {
		return param;
	}

	public Restaurant getRestaurant() {
		return restaurant;
	}

	public Object getUser() {
		return user;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public void setCity_code(String city_code) {
		this.city_code = city_code;
	}

	public void setDomain(Object domain) {
		this.domain = domain;
	}

	public void setOrder(Order order) {
		this.order = order;
	}
	
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setParam(Object param) {
		this.param = param;
	}

	public void setRestaurant(Restaurant restaurant) {
		this.restaurant = restaurant;
	}

	/**
	 * Both setUser overloads write the same Object field. The compiler picks this one for a
	 * UserBase argument, with the same effect as the other.
	 */
	public void setUser(UserBase user) {
		this.user = user;
	}

	public void setUser(Object user) {
		this.user = user;
	}

	/**
	 * These fields are declared after the methods but are still read by getDomain and getParam.
	 */
	private Object domain;
	private Object param;

}
