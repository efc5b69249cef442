package com.pritaza.msvendor.domain;

/**
 * User the server returns on login; its field names are those UserBase reads.
 */
public class UserServer {
	private String account;
	private String password;
	private Integer type;
	private String phone;
	private String realName;
	private String IDNumber;
	private Integer userShopId;
	private String districtId;
	private String districtName;
	private String shopName;
	/** read back as UserBase.cityName: the city MapViewActivity searches in */
	private String cityName;

	public String getAccount() {
		return account;
	}
	public void setAccount(String account) {
		this.account = account;
	}
	public String getPassword() {
		return password;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	public Integer getType() {
		return type;
	}
	public String getPhone() {
		return phone;
	}
	public String getRealName() {
		return realName;
	}
	public String getIDNumber() {
		return IDNumber;
	}
	public Integer getUserShopId() {
		return userShopId;
	}
	public String getDistrictId() {
		return districtId;
	}
	public String getDistrictName() {
		return districtName;
	}
	public String getShopName() {
		return shopName;
	}
}
