/*
 * Holds one order record with courier, shop, customer, delivery-point and money fields. Its
 * getters and setters store and return values unchanged, with no checks or conversion. Nothing
 * here derives one field from another, so the three money amounts and the two time strings stay
 * consistent only if whoever fills them keeps them so.
 */
package com.pritaza.msvendor.domain;

public class FinishOrderdomains {
  private String  createTimeName;//创建时间 
   private   String courierName ;//骑手名称 
   private   String courPhone ;//骑手电话
   /**
    * Money amounts are binary doubles, so sums can carry small rounding errors: 0.1 + 0.2 gives
    * 0.30000000000000004.
    */
   private   double deliveryCharge;//应收金额
   private   double  deliveryFeeRate;//骑手配费率
   private   String deliveryPointId;//送餐点id
   private   int dishCount ;//菜品数量
   /**
    * The order id is a String while shopId is an int; int and double fields default to 0 when
    * unset, so a 0 cannot be told apart from a missing value.
    */
   private   String id;//订单id
   private   int isUpstairs;//是否上楼
   private   int lockStatus;//锁机状态
   private   String orAddress;//订单地址 
   private    double  orderCharge;//订单金额
   private   String orderCode;//订单编号
   private   int orderStatus;//订单状态
   private   int payStatus;//支付状态
   /**
    * No range is enforced on the int status and type codes; any value set is returned as is.
    */
   private   int payType ;
   private   int shopId;//店铺编号
   /**
    * Kept apart from deliveryCharge and orderCharge; no total is computed from them in this class.
    */
   private   double totalCharge ;
   private  String  userAccount;//用户账号
   private  String  customerName;//客户姓名
   private  String shopName ;//店铺名称
   /**
    * Stored alongside createTimeName; both are free-form strings that are never parsed here.
    */
   private String  createTime;
   private String  sourceCode;
   private   String tel;//电话
public String getCreateTimeName() {
	return createTimeName;
}
public void setCreateTimeName(String createTimeName) {
	this.createTimeName = createTimeName;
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
public String getSourceCode() {
	return sourceCode;
}
public void setSourceCode(String sourceCode) {
	this.sourceCode = sourceCode;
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
public int getPayType() {
	return payType;
}
public void setPayType(int payType) {
	this.payType = payType;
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
public double getTotalCharge() {
	return totalCharge;
}
public void setTotalCharge(double totalCharge) {
	this.totalCharge = totalCharge;
}
public String getUserAccount() {
	return userAccount;
}
public void setUserAccount(String useraccount) {
	this.userAccount = useraccount;
}

public double getOrderCharge() {
	return orderCharge;
}
public void setOrderCharge(double orderCharge) {
	this.orderCharge = orderCharge;
}

}
