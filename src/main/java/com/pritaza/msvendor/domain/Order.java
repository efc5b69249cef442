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
	private Integer dishCount;
	private int isUpstairs;
	private int orderStatus;
	private int payStatus;
	private double totalCharge;
	private String remark;
	private String sourceCode;
	private ShopInfo shopInfo;
	private Address deliveryAddressInfo;
	private List<OrderItem> orderItemList;

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public int getOrderSeq() {
		return orderSeq;
	}
	public String getCreateTimeName() {
		return createTimeName;
	}
	public void setCreateTimeName(String createTimeName) {
		this.createTimeName = createTimeName;
	}
	public String getCustomerName() {
		return customerName;
	}
	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}
	public String getTel() {
		return tel;
	}
	public void setTel(String tel) {
		this.tel = tel;
	}
	public String getOrAddress() {
		return orAddress;
	}
	public void setOrAddress(String orAddress) {
		this.orAddress = orAddress;
	}
	public String getDeliveryPointId() {
		return deliveryPointId;
	}
	public void setDeliveryPointId(String deliveryPointId) {
		this.deliveryPointId = deliveryPointId;
	}
	public Integer getDishCount() {
		return dishCount;
	}
	public void setDishCount(Integer dishCount) {
		this.dishCount = dishCount;
	}
	public int getIsUpstairs() {
		return isUpstairs;
	}
	public void setIsUpstairs(int isUpstairs) {
		this.isUpstairs = isUpstairs;
	}
	public int getOrderStatus() {
		return orderStatus;
	}
	public void setOrderStatus(int orderStatus) {
		this.orderStatus = orderStatus;
	}
	public int getPayStatus() {
		return payStatus;
	}
	public void setPayStatus(int payStatus) {
		this.payStatus = payStatus;
	}
	public double getTotalCharge() {
		return totalCharge;
	}
	public void setTotalCharge(double totalCharge) {
		this.totalCharge = totalCharge;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public String getSourceCode() {
		return sourceCode;
	}
	public void setSourceCode(String sourceCode) {
		this.sourceCode = sourceCode;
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
