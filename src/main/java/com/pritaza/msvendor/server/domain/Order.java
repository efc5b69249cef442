/*
 * Plain holder for one order: every field has a getter and setter and no other logic, so rules
 * about values live with the code that fills them.
 */
package com.pritaza.msvendor.server.domain;

/**
 * Order entered in the shop, kept in the localorder table until it is sent; sendType 0 = unsent, 1 = pending.
 */
public class Order {
	/**
	 * Primitive, so it is 0 until set; BusinessUploadActivity reads it from a stored row to delete
	 * that row after sending.
	 */
	private int id;
	private String createTimeName;
	private String customerName;
	private String tel;
	/**
	 * checkInput fills either this, for a known point, or tmpDeliveryPoint with the typed name,
	 * never both.
	 */
	private String deliveryPointId;
	private String deliveryPointName;
	private String tmpDeliveryPoint;
	private String orAddress;
	/**
	 * The boxed fields are null until set, and unboxing a null one into a primitive throws
	 * NullPointerException.
	 */
	private Integer dishCount;
	/**
	 * checkInput stores 1 when the paid box is checked, else 0.
	 */
	private Integer payStatus;
	private Double totalCharge;
	/**
	 * May begin with a delivery time prefix that checkInput adds ahead of the typed remark.
	 */
	private String remark;
	/**
	 * The shop fields and userAccount stay null when no login is cached.
	 */
	private Integer shopId;
	private String shopName;
	private String userAccount;
	private Integer sendType;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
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
	public String getDeliveryPointId() {
		return deliveryPointId;
	}
	public void setDeliveryPointId(String deliveryPointId) {
		this.deliveryPointId = deliveryPointId;
	}
	public String getDeliveryPointName() {
		return deliveryPointName;
	}
	public void setDeliveryPointName(String deliveryPointName) {
		this.deliveryPointName = deliveryPointName;
	}
	public String getTmpDeliveryPoint() {
		return tmpDeliveryPoint;
	}
	public void setTmpDeliveryPoint(String tmpDeliveryPoint) {
		this.tmpDeliveryPoint = tmpDeliveryPoint;
	}
	public String getOrAddress() {
		return orAddress;
	}
	public void setOrAddress(String orAddress) {
		this.orAddress = orAddress;
	}
	public Integer getDishCount() {
		return dishCount;
	}
	public void setDishCount(Integer dishCount) {
		this.dishCount = dishCount;
	}
	public Integer getPayStatus() {
		return payStatus;
	}
	public void setPayStatus(Integer payStatus) {
		this.payStatus = payStatus;
	}
	public Double getTotalCharge() {
		return totalCharge;
	}
	public void setTotalCharge(Double totalCharge) {
		this.totalCharge = totalCharge;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public Integer getShopId() {
		return shopId;
	}
	public void setShopId(Integer shopId) {
		this.shopId = shopId;
	}
	public String getShopName() {
		return shopName;
	}
	public void setShopName(String shopName) {
		this.shopName = shopName;
	}
	public String getUserAccount() {
		return userAccount;
	}
	public void setUserAccount(String userAccount) {
		this.userAccount = userAccount;
	}
	public Integer getSendType() {
		return sendType;
	}
	public void setSendType(Integer sendType) {
		this.sendType = sendType;
	}
}
