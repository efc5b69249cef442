/*
 * Carries an order of a dispatch task with its shop, delivery address and items. It has only
 * getters, so its values are whatever its fields were filled with.
 */
package com.pritaza.msvendor.domain;

import java.util.List;

/**
 * An order of a dispatch task as the server sends it.
 */
public class Order {
	private String id;
	private int orderSeq;
	private String createTimeName;
	private String customerName;
	private String tel;
	private String orAddress;
	private String deliveryPointId;
	/**
	 * dishCount is an Integer and may be null, unlike the int and double fields, which read 0 when
	 * unset.
	 */
	private Integer dishCount;
	private int isUpstairs;
	private int orderStatus;
	private int payStatus;
	private double totalCharge;
	private String remark;
	private String sourceCode;
	/**
	 * The nested shop, address and item list are returned as the stored references and may be
	 * null.
	 */
	private ShopInfo shopInfo;
	private Address deliveryAddressInfo;
	private List<OrderItem> orderItemList;

	public String getId() {
		return id;
	}
	public int getOrderSeq() {
		return orderSeq;
	}
	public String getCreateTimeName() {
		return createTimeName;
	}
	public String getCustomerName() {
		return customerName;
	}
	public String getTel() {
		return tel;
	}
	public String getOrAddress() {
		return orAddress;
	}
	public String getDeliveryPointId() {
		return deliveryPointId;
	}
	public Integer getDishCount() {
		return dishCount;
	}
	public int getIsUpstairs() {
		return isUpstairs;
	}
	public int getOrderStatus() {
		return orderStatus;
	}
	public int getPayStatus() {
		return payStatus;
	}
	public double getTotalCharge() {
		return totalCharge;
	}
	public String getRemark() {
		return remark;
	}
	public String getSourceCode() {
		return sourceCode;
	}
	public ShopInfo getShopInfo() {
		return shopInfo;
	}
	public Address getDeliveryAddressInfo() {
		return deliveryAddressInfo;
	}
	public List<OrderItem> getOrderItemList() {
		return orderItemList;
	}
}
