/*
 * Holds one order record as a flat bean: courier, customer, address, shop, charges and status
 * codes, each reached through a plain getter and setter pair with no checks or conversion.
 * Status-like values such as isUpstairs, lockStatus, orderStatus and payStatus are bare int codes,
 * so their meaning lies with whoever fills and reads them. toString gives a one-line dump of every
 * field for logging.
 */
package com.pritaza.msvendor.domain;

public class SearchDomain {
	private String courierName;
	private String courPhone;//配送员电话
	private String createTime;//创建时间
	private String customerName;//客户姓名
	private double deliveryCharge;//配送费
	private double deliveryFeeRate;//配送费率
	private String deliveryPointId;//配送点id
	private int dishCount;//菜品总量
	private String id;//订单  id	
	private int isUpstairs;//0 1
	private int lockStatus;//是否锁定
	private String  orAddress;
	private String orderCode;
	private int orderStatus;
	private int payStatus;
	private int shopId;
	private String shopName;
	private String tel;
	/**
	 * Kept as an int, unlike the double delivery charge and fee rate, so a fractional amount has
	 * to be turned into a whole number by the caller before setTotalCharge accepts it.
	 */
	private int totalCharge;//金额
	private String userAccount;
	/**
	 * Leaves every String field null and every numeric field 0 until setters run; the primitives
	 * never hold null, so an unset charge or status reads as 0 and cannot be told apart from a
	 * real zero.
	 */
	public SearchDomain() {
	}
	public String getCourierName() {
		return courierName;
	}
	public void setCourierName(String courierName) {
		this.courierName = courierName;
	}
	public String getCourPhone() {
		return courPhone;
	}
	public void setCourPhone(String courPhone) {
		this.courPhone = courPhone;
	}
	public String getCreateTime() {
		return createTime;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public String getCustomerName() {
		return customerName;
	}
	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}
	public double getDeliveryCharge() {
		return deliveryCharge;
	}
	public void setDeliveryCharge(double deliveryCharge) {
		this.deliveryCharge = deliveryCharge;
	}
	public double getDeliveryFeeRate() {
		return deliveryFeeRate;
	}
	public void setDeliveryFeeRate(double deliveryFeeRate) {
		this.deliveryFeeRate = deliveryFeeRate;
	}
	public String getDeliveryPointId() {
		return deliveryPointId;
	}
	public void setDeliveryPointId(String deliveryPointId) {
		this.deliveryPointId = deliveryPointId;
	}
	public int getDishCount() {
		return dishCount;
	}
	public void setDishCount(int dishCount) {
		this.dishCount = dishCount;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public int getIsUpstairs() {
		return isUpstairs;
	}
	public void setIsUpstairs(int isUpstairs) {
		this.isUpstairs = isUpstairs;
	}
	public int getLockStatus() {
		return lockStatus;
	}
	public void setLockStatus(int lockStatus) {
		this.lockStatus = lockStatus;
	}
	public String getOrAddress() {
		return orAddress;
	}
	public void setOrAddress(String orAddress) {
		this.orAddress = orAddress;
	}
	public String getOrderCode() {
		return orderCode;
	}
	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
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
	public int getShopId() {
		return shopId;
	}
	public void setShopId(int shopId) {
		this.shopId = shopId;
	}
	public String getShopName() {
		return shopName;
	}
	public void setShopName(String shopName) {
		this.shopName = shopName;
	}
	public String getTel() {
		return tel;
	}
	public void setTel(String tel) {
		this.tel = tel;
	}
	public int getTotalCharge() {
		return totalCharge;
	}
	/**
	 * Takes an int, so passing a computed double such as 12.5 needs an explicit cast, which
	 * truncates it to 12.
	 */
	public void setTotalCharge(int totalCharge) {
		this.totalCharge = totalCharge;
	}
	public String getUserAccount() {
		return userAccount;
	}
	public void setUserAccount(String userAccount) {
		this.userAccount = userAccount;
	}
	/**
	 * Lists all twenty fields in declaration order as name=value pairs inside brackets; string
	 * concatenation prints any unset String field as the word null rather than failing.
	 */
	@Override
	public String toString() {
		return "SearchDomain [courierName=" + courierName + ", courPhone="
				+ courPhone + ", createTime=" + createTime + ", customerName="
				+ customerName + ", deliveryCharge=" + deliveryCharge
				+ ", deliveryFeeRate=" + deliveryFeeRate
				+ ", deliveryPointId=" + deliveryPointId + ", dishCount="
				+ dishCount + ", id=" + id + ", isUpstairs=" + isUpstairs
				+ ", lockStatus=" + lockStatus + ", orAddress=" + orAddress
				+ ", orderCode=" + orderCode + ", orderStatus=" + orderStatus
				+ ", payStatus=" + payStatus + ", shopId=" + shopId
				+ ", shopName=" + shopName + ", tel=" + tel + ", totalCharge="
				+ totalCharge + ", userAccount=" + userAccount + "]";
	}
	
	
	
}
