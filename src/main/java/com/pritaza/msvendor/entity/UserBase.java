/*
 * Serializable data holder for a user record that keeps identity, login, location, courier payout,
 * organization and shop details in one object, all read and written through plain getters and
 * setters with no checks. Public static int source and status codes sit alongside, shared by the
 * whole process and changeable through static setters. An instance can nest further UserBase
 * records in a list, so one object can carry a group of users. Boxed types leave every instance
 * field null until it is set.
 */
package com.pritaza.msvendor.entity;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class shape;
 * adding, removing or retyping members changes that id and previously serialized instances no
 * longer read back.
 */
public class UserBase implements Serializable {
	/**
	 * Source codes: admin is 0 and Android is 1. They are not final, so setSourceAdmin or
	 * setSourceAndroid changes the number for every caller in the process, and any comparison
	 * against them sees the new value.
	 */
	public static int SOURCE_ADMIN = 0;
	public static int SOURCE_ANDROID = 1;
	/**
	 * Status codes run from -1 to 4 with a distinct value each: check fail -1, uncheck 0, check
	 * success 1, on job 2, off job 3, ready check 4; like the source codes they are static and not
	 * final.
	 */
	public static int STATUS_CHECK_FAIL = -1;
	public static int STATUS_UNCHECK = 0;
	public static int STATUS_CHECK_SUCCESS = 1;
	public static int STATUS_ONJOB = 2;
	public static int STATUS_OFFJOB = 3;
	public static int STATUS_READYCHECK = 4;
	private Integer orgId;
	private Integer vehicleType;  
	private String phone;
	private String email;
	private Integer orderType;
	private Integer type;
	/**
	 * password and newPassword are separate fields, so one object can carry a current and a
	 * replacement value at the same time.
	 */
	private String password;
	private String newPassword;
	private Double amount;
	private String realName;
	private String IDNumber;
	private String isZp;
	private String orderId;
	/**
	 * inTime, start_date and end_date are java.util.Date objects; their getters return the stored
	 * object itself, so mutating a returned Date changes this record.
	 */
	private Date inTime;
	/**
	 * lng and lat are boxed Double, so an unset coordinate is null and unboxing it into a double
	 * throws NullPointerException.
	 */
	private Double lng;
	private Double lat;
	private String account;
	private String id;
	private String cTime;
	private String image;
	private String city_code; //城市code
	private Double searchDis;
	private String cityName;
	private String districtId;
	private String districtName;
	private Integer isActive;
	private String oneselect;
	private Integer autoGetLocation;
	private Integer regionCount;//当前快递员营业范围
	private String courierSettleType;
	private String courierAcctName;
	private String courierAcctNo;
	private String courierAcctBank;
	private String sysNo;
	private Integer sysStatus;
	private String wxOpenId;
	private String orgName; //公司名称
	/**
	 * ubl holds further records of this same type; serializing this object also serializes each
	 * listed record and, in turn, their own lists.
	 */
	private List<UserBase> ubl;
	private String shopName;  //商铺名称 
	private String branch_tel;//公司电话
	private String branch_id;//公司ID
	private String error;
	private String branchName;  //公司名称 
	private Date start_date;
	private Date end_date;
	/**
	 * work_status is the only public instance field, so callers may read or write it directly as
	 * well as through getWork_status and setWork_status.
	 */
	public Integer work_status;
	private Integer userShopId;
	private String failReason;
	private Integer isFullTime;
	
	/**
	 * These static accessors read the shared code fields, so they return whatever was last set
	 * rather than a fixed number; after setStatusOnjob(5), getStatusOnjob() returns 5.
	 */
	public static int getSourceAdmin() {
		return SOURCE_ADMIN;
	}
	public static int getSourceAndroid() {
		return SOURCE_ANDROID;
	}
	public static int getStatusCheckFail() {
		return STATUS_CHECK_FAIL;
	}
	public static int getStatusCheckSuccess() {
		return STATUS_CHECK_SUCCESS;
	}
	public static int getStatusOffjob() {
		return STATUS_OFFJOB;
	}
	public static int getStatusOnjob() {
		return STATUS_ONJOB;
	}
	public static int getStatusReadycheck() {
		return STATUS_READYCHECK;
	}
	public static int getStatusUncheck() {
		return STATUS_UNCHECK;
	}
	/**
	 * Each static setter overwrites a shared code for all instances at once;
	 * setStatusCheckFail(-2), for example, makes both STATUS_CHECK_FAIL and getStatusCheckFail()
	 * yield -2.
	 */
	public static void setSourceAdmin(int sourceAdmin) {
		SOURCE_ADMIN = sourceAdmin;
	}
	public static void setSourceAndroid(int sourceAndroid) {
		SOURCE_ANDROID = sourceAndroid;
	}
	public static void setStatusCheckFail(int statusCheckFail) {
		STATUS_CHECK_FAIL = statusCheckFail;
	}
	public static void setStatusCheckSuccess(int statusCheckSuccess) {
		STATUS_CHECK_SUCCESS = statusCheckSuccess;
	}
	public static void setStatusOffjob(int statusOffjob) {
		STATUS_OFFJOB = statusOffjob;
	}
	public static void setStatusOnjob(int statusOnjob) {
		STATUS_ONJOB = statusOnjob;
	}
	public static void setStatusReadycheck(int statusReadycheck) {
		STATUS_READYCHECK = statusReadycheck;
	}
	public static void setStatusUncheck(int statusUncheck) {
		STATUS_UNCHECK = statusUncheck;
	}
	
	public String getAccount() {
		return account;
	}
	public Double getAmount() {
		return amount;
	}
	public Integer getAutoGetLocation() {
		return autoGetLocation;
	}
	public String getBranchName() {
		return branchName;
	}
	public String getBranch_id() {
		return branch_id;
	}
	public String getBranch_tel() {
		return branch_tel;
	}
	public String getCityName() {
		return cityName;
	}
	public String getCity_code() {
		return city_code;
	}
	public String getCourierAcctBank() {
		return courierAcctBank;
	}
	public String getCourierAcctName() {
		return courierAcctName;
	}
	public String getCourierAcctNo() {
		return courierAcctNo;
	}
	public String getCourierSettleType() {
		return courierSettleType;
	}
	public String getDistrictId() {
		return districtId;
	}
	public String getDistrictName() {
		return districtName;
	}
	public String getEmail() {
		return email;
	}
	public Date getEnd_date() {
		return end_date;
	}
	public String getError() {
		return error;
	}
	public String getFailReason() {
		return failReason;
	}
	/**
	 * getIDNumber and setIDNumber keep the field's upper-case spelling; the setter's parameter is
	 * named number but assigns IDNumber.
	 */
	public String getIDNumber() {
		return IDNumber;
	}
	public String getId() {
		return id;
	}
	public String getImage() {
		return image;
	}
	public Date getInTime() {
		return inTime;
	}
	public Integer getIsActive() {
		return isActive;
	}
	public Integer getIsFullTime() {
		return isFullTime;
	}
	public String getIsZp() {
		return isZp;
	}
	public Double getLat() {
		return lat;
	}
	public Double getLng() {
		return lng;
	}
	public String getNewPassword() {
		return newPassword;
	}
	public String getOneselect() {
		return oneselect;
	}
	public String getOrderId() {
		return orderId;
	}
	public Integer getOrderType() {
		return orderType;
	}
	public Integer getOrgId() {
		return orgId;
	}
	public String getOrgName() {
		return orgName;
	}
	public String getPassword() {
		return password;
	}
	public String getPhone() {
		return phone;
	}
	public String getRealName() {
		return realName;
	}
	public Integer getRegionCount() {
		return regionCount;
	}
	public Double getSearchDis() {
		return searchDis;
	}
	public String getShopName() {
		return shopName;
	}
	public Date getStart_date() {
		return start_date;
	}
	public String getSysNo() {
		return sysNo;
	}
	public Integer getSysStatus() {
		return sysStatus;
	}
	public Integer getType() {
		return type;
	}
	/**
	 * Returns the stored list reference itself, so adding to it changes this record's nested
	 * users; the result is null if setUbl was never called.
	 */
	public List<UserBase> getUbl() {
		return ubl;
	}
	public Integer getUserShopId() {
		return userShopId;
	}
	public Integer getVehicleType() {
		return vehicleType;
	}
	public Integer getWork_status() {
		return work_status;
	}
	public String getWxOpenId() {
		return wxOpenId;
	}
	/**
	 * cTime is a String, not a Date, so whatever text the setter received comes back unchanged and
	 * unparsed; the accessor names keep the lower-case c.
	 */
	public String getcTime() {
		return cTime;
	}
	public void setAccount(String account) {
		this.account = account;
	}
	public void setAmount(Double amount) {
		this.amount = amount;
	}
	public void setAutoGetLocation(Integer autoGetLocation) {
		this.autoGetLocation = autoGetLocation;
	}
	public void setBranchName(String branchName) {
		this.branchName = branchName;
	}
	/**
	 * setBranch_id, setBranch_tel, setCity_code, setEnd_date and setStart_date assign without this
	 * because their camel-case parameters do not shadow the underscore fields.
	 */
	public void setBranch_id(String branchId) {
		branch_id = branchId;
	}
	public void setBranch_tel(String branchTel) {
		branch_tel = branchTel;
	}
	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
	public void setCity_code(String cityCode) {
		city_code = cityCode;
	}
	public void setCourierAcctBank(String courierAcctBank) {
		this.courierAcctBank = courierAcctBank;
	}
	public void setCourierAcctName(String courierAcctName) {
		this.courierAcctName = courierAcctName;
	}
	public void setCourierAcctNo(String courierAcctNo) {
		this.courierAcctNo = courierAcctNo;
	}
	public void setCourierSettleType(String courierSettleType) {
		this.courierSettleType = courierSettleType;
	}
	public void setDistrictId(String districtId) {
		this.districtId = districtId;
	}
	public void setDistrictName(String districtName) {
		this.districtName = districtName;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public void setEnd_date(Date endDate) {
		end_date = endDate;
	}
	public void setError(String error) {
		this.error = error;
	}
	public void setFailReason(String failReason) {
		this.failReason = failReason;
	}
	public void setIDNumber(String number) {
		IDNumber = number;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setImage(String image) {
		this.image = image;
	}
	public void setInTime(Date inTime) {
		this.inTime = inTime;
	}
	public void setIsActive(Integer isActive) {
		this.isActive = isActive;
	}
	public void setIsFullTime(Integer isFullTime) {
		this.isFullTime = isFullTime;
	}
	public void setIsZp(String isZp) {
		this.isZp = isZp;
	}
	public void setLat(Double lat) {
		this.lat = lat;
	}
	public void setLng(Double lng) {
		this.lng = lng;
	}
	public void setNewPassword(String newPassword) {
		this.newPassword = newPassword;
	}
	public void setOneselect(String oneselect) {
		this.oneselect = oneselect;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	public void setOrderType(Integer orderType) {
		this.orderType = orderType;
	}
	public void setOrgId(Integer orgId) {
		this.orgId = orgId;
	}
	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public void setRealName(String realName) {
		this.realName = realName;
	}
	public void setRegionCount(Integer regionCount) {
		this.regionCount = regionCount;
	}
	public void setSearchDis(Double searchDis) {
		this.searchDis = searchDis;
	}
	public void setShopName(String shopName) {
		this.shopName = shopName;
	}
	public void setStart_date(Date startDate) {
		start_date = startDate;
	}
	public void setSysNo(String sysNo) {
		this.sysNo = sysNo;
	}
	public void setSysStatus(Integer sysStatus) {
		this.sysStatus = sysStatus;
	}
	public void setType(Integer type) {
		this.type = type;
	}
	public void setUbl(List<UserBase> ubl) {
		this.ubl = ubl;
	}
	public void setUserShopId(Integer userShopId) {
		this.userShopId = userShopId;
	}
	public void setVehicleType(Integer vehicleType) {
		this.vehicleType = vehicleType;
	}
	public void setWork_status(Integer work_status) {
		this.work_status = work_status;
	}
	public void setWxOpenId(String wxOpenId) {
		this.wxOpenId = wxOpenId;
	}
	public void setcTime(String cTime) {
		this.cTime = cTime;
	}
	
	
}
