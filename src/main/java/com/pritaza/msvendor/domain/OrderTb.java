/*
 * Holds one order row of a stored dispatch task. Most fields have only setters; id, orderId,
 * taskId, dishCount, isSmsSend, shopId and addrId can also be read. The row points to its shop and
 * address twice: by the shopId and addrId strings and by the shopTb and addrTb objects.
 */
package com.pritaza.msvendor.domain;

/**
 * Row of the local order table of a dispatch task.
 */
public class OrderTb {
	/**
	 * The int id and the string orderId are separate values, each with its own setter.
	 */
	private int id;
	private String orderId;
	private String taskId;
	private String orderCode;
	/**
	 * createTime and signTime are kept as strings, not dates.
	 */
	private String createTime;
	private String customerName;
	private String customerTel;
	private String orderAddr;
	private String orderDetail;
	private int orderStatus;
	private int payStatus;
	private int payType;
	private String remark;
	private String signTime;
	private double totalCharge;
	/**
	 * dishCount is boxed and may be null, so callers of getDishCount must check before unboxing.
	 */
	private Integer dishCount;
	private int isUpstairs;
	/**
	 * isSmsSend is an int flag that AddressTb also has; the two are set separately.
	 */
	private int isSmsSend;
	/**
	 * shopId and addrId are set independently of shopTb and addrTb, so keeping them matching is up
	 * to the caller.
	 */
	private String shopId;
	private String addrId;
	private ShopInfoTb shopTb;
	private AddressTb addrTb;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getOrderId() {
		return orderId;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	public String getTaskId() {
		return taskId;
	}
	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}
	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}
	public void setCustomerTel(String customerTel) {
		this.customerTel = customerTel;
	}
	public void setOrderAddr(String orderAddr) {
		this.orderAddr = orderAddr;
	}
	public void setOrderDetail(String orderDetail) {
		this.orderDetail = orderDetail;
	}
	public void setOrderStatus(int orderStatus) {
		this.orderStatus = orderStatus;
	}
	public void setPayStatus(int payStatus) {
		this.payStatus = payStatus;
	}
	public void setPayType(int payType) {
		this.payType = payType;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public void setSignTime(String signTime) {
		this.signTime = signTime;
	}
	public void setTotalCharge(double totalCharge) {
		this.totalCharge = totalCharge;
	}
	public Integer getDishCount() {
		return dishCount;
	}
	public void setDishCount(Integer dishCount) {
		this.dishCount = dishCount;
	}
	public void setIsUpstairs(int isUpstairs) {
		this.isUpstairs = isUpstairs;
	}
	public int getIsSmsSend() {
		return isSmsSend;
	}
	public void setIsSmsSend(int isSmsSend) {
		this.isSmsSend = isSmsSend;
	}
	public String getShopId() {
		return shopId;
	}
	public void setShopId(String shopId) {
		this.shopId = shopId;
	}
	public String getAddrId() {
		return addrId;
	}
	public void setAddrId(String addrId) {
		this.addrId = addrId;
	}
	public void setShopTb(ShopInfoTb shopTb) {
		this.shopTb = shopTb;
	}
	public void setAddrTb(AddressTb addrTb) {
		this.addrTb = addrTb;
	}
}
