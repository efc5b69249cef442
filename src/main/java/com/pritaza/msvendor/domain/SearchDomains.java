/*
 * Holds one order record for search results, carrying the same fields as SearchDomain plus a
 * display form of the creation time, a payment type, an order amount and a source code. Every
 * field is reached through a plain getter and setter with no validation, and the primitive numeric
 * fields default to 0 rather than null. The total charge is a double here, so fractional amounts
 * survive that the int field in SearchDomain would lose.
 */
package com.pritaza.msvendor.domain;

public class SearchDomains {
	/**
	 * Stored separately from createTime with no link between them; setting one does not update the
	 * other, and toString prints only createTime.
	 */
	private String createTimeName;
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
	 * A double, so a value like 12.5 is kept as is; code that copies it into the int total of
	 * SearchDomain has to convert it and will lose the fraction.
	 */
	private double totalCharge;//金额
	private String userAccount;
	
	private int payType;// 支付方式
	private double orderCharge;// 订单金额
	private String sourceCode;// 平台来源
	
	
	/**
	 * Leaves String fields null and numeric fields 0; since payType and orderCharge are
	 * primitives, an unset payment type or amount reads as 0 and looks the same as a real zero.
	 */
	public SearchDomains() {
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
	public String getUserAccount() {
		return userAccount;
	}
	public void setUserAccount(String userAccount) {
		this.userAccount = userAccount;
	}
	public String getSourceCode() {
		return sourceCode;
	}
	public void setSourceCode(String sourceCode) {
		this.sourceCode = sourceCode;
	}
	public int getPayType() {
		return payType;
	}
	public void setPayType(int payType) {
		this.payType = payType;
	}
	public double getTotalCharge() {
		return totalCharge;
	}
	/**
	 * Stores the given double unchanged; no range is enforced here, so negative values pass
	 * straight through.
	 */
	public void setTotalCharge(double totalCharge) {
		this.totalCharge = totalCharge;
	}
	public double getOrderCharge() {
		return orderCharge;
	}
	/**
	 * Separate from totalCharge; neither setter derives one from the other or from deliveryCharge,
	 * so the caller has to keep them consistent.
	 */
	public void setOrderCharge(double orderCharge) {
		this.orderCharge = orderCharge;
	}
	public String getCreateTimeName() {
		return createTimeName;
	}
	public void setCreateTimeName(String createTimeName) {
		this.createTimeName = createTimeName;
	}
	/**
	 * Prints every field except createTimeName; sourceCode sits after createTime, payType after
	 * payStatus and orderCharge after totalCharge, so the order differs from the field
	 * declarations, and unset strings show as null.
	 */
	@Override
	public String toString() {
		return "SearchDomains [courierName=" + courierName + ", courPhone="
				+ courPhone + ", createTime=" + createTime + ", sourceCode="
				+ sourceCode + ", customerName=" + customerName
				+ ", deliveryCharge=" + deliveryCharge + ", deliveryFeeRate="
				+ deliveryFeeRate + ", deliveryPointId=" + deliveryPointId
				+ ", dishCount=" + dishCount + ", id=" + id + ", isUpstairs="
				+ isUpstairs + ", lockStatus=" + lockStatus + ", orAddress="
				+ orAddress + ", orderCode=" + orderCode + ", orderStatus="
				+ orderStatus + ", payStatus=" + payStatus + ", payType="
				+ payType + ", shopId=" + shopId + ", shopName=" + shopName
				+ ", tel=" + tel + ", totalCharge=" + totalCharge
				+ ", orderCharge=" + orderCharge + ", userAccount="
				+ userAccount + "]";
	}
	

	
}
