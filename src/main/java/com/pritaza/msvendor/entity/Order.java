/*
 * Carries one order with its status, times, receiver, shop, courier, charges and a set of flags.
 * Receiver fields start with e and shop fields with b, each with a name, phone, address and a
 * latitude and longitude pair. OrderAdapter reads eName, eTel, eAddress joined with orAddress,
 * totalCharge, createTime, courierName and courierId. Because the class is Serializable, an
 * instance can be put into Bundles and Intent extras.
 */
package com.pritaza.msvendor.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * An order of the new generation; e* is the receiver, b* the shop.
 */
public class Order implements Serializable {
	/**
	 * No serialVersionUID is declared, so Java derives one from the class shape, and adding or
	 * removing a member changes it.
	 */
	private String id;
	private String orderCode;
	private String sourceCode;
	private int orderStatus;
	/**
	 * Boxed fields such as orderType, payType, dishCount, weight and the lock and settle flags may
	 * be null, unlike the int and double fields, which read 0.
	 */
	private Integer orderType;
	/**
	 * createTime is a Date that OrderAdapter formats as yyyy-MM-dd HH:mm:ss, showing empty text
	 * when it is null; createTimeName is a separate string with no link to it.
	 */
	private Date createTime;
	private String createTimeName;
	private String updateTime;
	/**
	 * deliveryTime is a Date and deliveryDate a string; their setters are independent, so the two
	 * can disagree.
	 */
	private Date deliveryTime;
	private String deliveryDate;
	private String sysDeliveryTime;
	private String customerName;
	private String tel;
	private String orAddress;
	private String tmpDeliveryPoint;
	private String remark;
	private String eName;//收件人
	private String eTel;
	private String eAddress;
	/**
	 * Coordinates are primitive doubles, so a point that was never set reads 0.0 for latitude and
	 * longitude rather than null.
	 */
	private double eLat;
	private double eLng;
	private String bName;//商家
	private String bTel;
	private String bAddress;
	private double bLat;
	private double bLng;
	/**
	 * distance is a plain value with a setter; nothing in this class computes it from the e and b
	 * coordinates.
	 */
	private double distance;
	private int shopId;
	private String userAccount;
	private Integer orgId;
	/**
	 * branch_id and branch_name keep their underscores, and their accessors follow them as
	 * getBranch_id and setBranch_name.
	 */
	private int branch_id;
	private String branch_name;
	/**
	 * courierId has no setter; OrderAdapter sends it as the id extra to LocationMapActivity,
	 * turning null into empty text.
	 */
	private String courierId;
	private String courierName;
	/**
	 * totalCharge and orderCharge are separate doubles with separate setters; OrderAdapter shows
	 * totalCharge after ￥:, so 12 displays as ￥:12.0.
	 */
	private double totalCharge;
	private double orderCharge;
	/**
	 * courierDeliveryCharge is a nullable Double with only a getter.
	 */
	private Double courierDeliveryCharge;
	private int payStatus;
	private Integer payType;
	private Integer dishCount;
	private Double weight;
	private Integer isUpstairs;
	private Integer lockOnFoot;
	private Integer lockStatus;
	private Integer needCrow;
	private Integer isZb;
	private Integer isSettle;
	private Integer failType;
	/**
	 * These four flags are strings, not numbers or booleans, and have only getters.
	 */
	private String isTongCheng;
	private String isSmsNotifyShop;
	private String isSmsNotifyAdmin;
	private String isXgs;
	/**
	 * The four step times are strings, kept apart from the Date fields, and none of them has a
	 * setter.
	 */
	private String cTime;//骑手选择时间
	private String yTime;//商家接单时间
	private String uTime;//商家出餐时间
	private String vTime;//骑手回单时间

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getOrderCode() {
		return orderCode;
	}
	public String getSourceCode() {
		return sourceCode;
	}
	public int getOrderStatus() {
		return orderStatus;
	}
	public void setOrderStatus(int orderStatus) {
		this.orderStatus = orderStatus;
	}
	public Integer getOrderType() {
		return orderType;
	}
	public Date getCreateTime() {
		return createTime;
	}
	public String getCreateTimeName() {
		return createTimeName;
	}
	public String getUpdateTime() {
		return updateTime;
	}
	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}
	public Date getDeliveryTime() {
		return deliveryTime;
	}
	public void setDeliveryTime(Date deliveryTime) {
		this.deliveryTime = deliveryTime;
	}
	public String getDeliveryDate() {
		return deliveryDate;
	}
	public void setDeliveryDate(String deliveryDate) {
		this.deliveryDate = deliveryDate;
	}
	public String getSysDeliveryTime() {
		return sysDeliveryTime;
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
	public String getTmpDeliveryPoint() {
		return tmpDeliveryPoint;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public String geteName() {
		return eName;
	}
	public void seteName(String eName) {
		this.eName = eName;
	}
	public String geteTel() {
		return eTel;
	}
	public void seteTel(String eTel) {
		this.eTel = eTel;
	}
	public String geteAddress() {
		return eAddress;
	}
	public void seteAddress(String eAddress) {
		this.eAddress = eAddress;
	}
	public double geteLat() {
		return eLat;
	}
	public void seteLat(double eLat) {
		this.eLat = eLat;
	}
	public double geteLng() {
		return eLng;
	}
	public void seteLng(double eLng) {
		this.eLng = eLng;
	}
	public String getbName() {
		return bName;
	}
	public void setbName(String bName) {
		this.bName = bName;
	}
	public String getbTel() {
		return bTel;
	}
	public void setbTel(String bTel) {
		this.bTel = bTel;
	}
	public String getbAddress() {
		return bAddress;
	}
	public void setbAddress(String bAddress) {
		this.bAddress = bAddress;
	}
	public double getbLat() {
		return bLat;
	}
	public void setbLat(double bLat) {
		this.bLat = bLat;
	}
	public double getbLng() {
		return bLng;
	}
	public void setbLng(double bLng) {
		this.bLng = bLng;
	}
	public double getDistance() {
		return distance;
	}
	public void setDistance(double distance) {
		this.distance = distance;
	}
	public int getShopId() {
		return shopId;
	}
	public void setShopId(int shopId) {
		this.shopId = shopId;
	}
	public String getUserAccount() {
		return userAccount;
	}
	public Integer getOrgId() {
		return orgId;
	}
	public int getBranch_id() {
		return branch_id;
	}
	public void setBranch_id(int branch_id) {
		this.branch_id = branch_id;
	}
	public String getBranch_name() {
		return branch_name;
	}
	public void setBranch_name(String branch_name) {
		this.branch_name = branch_name;
	}
	public String getCourierId() {
		return courierId;
	}
	public String getCourierName() {
		return courierName;
	}
	public void setCourierName(String courierName) {
		this.courierName = courierName;
	}
	public double getTotalCharge() {
		return totalCharge;
	}
	public void setTotalCharge(double totalCharge) {
		this.totalCharge = totalCharge;
	}
	public double getOrderCharge() {
		return orderCharge;
	}
	public void setOrderCharge(double orderCharge) {
		this.orderCharge = orderCharge;
	}
	public Double getCourierDeliveryCharge() {
		return courierDeliveryCharge;
	}
	public int getPayStatus() {
		return payStatus;
	}
	public void setPayStatus(int payStatus) {
		this.payStatus = payStatus;
	}
	public Integer getPayType() {
		return payType;
	}
	public Integer getDishCount() {
		return dishCount;
	}
	public Double getWeight() {
		return weight;
	}
	public Integer getIsUpstairs() {
		return isUpstairs;
	}
	public Integer getLockOnFoot() {
		return lockOnFoot;
	}
	public Integer getLockStatus() {
		return lockStatus;
	}
	public Integer getNeedCrow() {
		return needCrow;
	}
	public Integer getIsZb() {
		return isZb;
	}
	public Integer getIsSettle() {
		return isSettle;
	}
	public Integer getFailType() {
		return failType;
	}
	public String getIsTongCheng() {
		return isTongCheng;
	}
	public String getIsSmsNotifyShop() {
		return isSmsNotifyShop;
	}
	public String getIsSmsNotifyAdmin() {
		return isSmsNotifyAdmin;
	}
	public String getIsXgs() {
		return isXgs;
	}
	public String getcTime() {
		return cTime;
	}
	public String getyTime() {
		return yTime;
	}
	public String getuTime() {
		return uTime;
	}
	public String getvTime() {
		return vTime;
	}
}
