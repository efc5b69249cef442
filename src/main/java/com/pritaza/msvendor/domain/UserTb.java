/*
 * Holds a stored login: an account and password pair, a userName and userPasswd pair, and the
 * user's shop, type, phone, real name, ID number and district. Only userName, userPasswd,
 * userType, shopName and userShopId can be read back.
 */
package com.pritaza.msvendor.domain;

/**
 * Row of the local user table (the stored login); account and password are the request user sent to the server.
 */
public class UserTb {
	/**
	 * account and password have only setters and are set apart from userName and userPasswd;
	 * nothing here copies one pair into the other.
	 */
	private String account;
	private String password;
	private String userName;
	private String userPasswd;
	/**
	 * userType is a primitive int, so passing a null Integer to setUserType throws on unboxing,
	 * while userShopId stays boxed and may be null.
	 */
	private int userType;
	private String userPhone;
	private String shopName;
	private String userRealName;
	private String IDNumber;
	private Integer userShopId;
	private String districtId;
	private String districtName;

	public void setAccount(String account) {
		this.account = account;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getUserPasswd() {
		return userPasswd;
	}
	public void setUserPasswd(String userPasswd) {
		this.userPasswd = userPasswd;
	}
	public int getUserType() {
		return userType;
	}
	public void setUserType(int userType) {
		this.userType = userType;
	}
	public void setUserPhone(String userPhone) {
		this.userPhone = userPhone;
	}
	public String getShopName() {
		return shopName;
	}
	public void setShopName(String shopName) {
		this.shopName = shopName;
	}
	public void setUserRealName(String userRealName) {
		this.userRealName = userRealName;
	}
	public void setIDNumber(String IDNumber) {
		this.IDNumber = IDNumber;
	}
	public Integer getUserShopId() {
		return userShopId;
	}
	public void setUserShopId(Integer userShopId) {
		this.userShopId = userShopId;
	}
	public void setDistrictId(String districtId) {
		this.districtId = districtId;
	}
	public void setDistrictName(String districtName) {
		this.districtName = districtName;
	}
}
