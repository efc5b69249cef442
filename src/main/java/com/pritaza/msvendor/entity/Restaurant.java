/*
 * Carries one shop's profile: identity, contact details, location, opening and delivery hours,
 * notification flags, couriers and counters, with a map of its basic fields for output. The public
 * constants give the 0/1 and "Y"/"N" values, paired by name with the flag fields. Most numeric
 * fields are boxed and start as null. Several getters still return primitives, and several setters
 * come in primitive and boxed pairs. The creation time is held both as a Date and as text, and the
 * text is rebuilt from the Date whenever the Date is set.
 */
package com.pritaza.msvendor.entity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Restaurant{

	/**
	 * In this pair NO is 0 and YES is 1.
	 */
	public static int AUTO_ORDER_NEED_CROW_NO = 0;
	public static int AUTO_ORDER_NEED_CROW_YES = 1;
	
	/**
	 * The order is reversed from the pair above: YES is 0 and NO is 1.
	 */
	public static int USE_SYSTEM_CONTROL_YES = 0;
	public static int USE_SYSTEM_CONTROL_NO = 1;
	
	/**
	 * These "Y"/"N" values are Strings, so compare them with equals rather than ==.
	 */
	public static String ISTONGCHENG_YES = "Y";
	public static String ISTONGCHENG_NO = "N";
	
	public static String ISWXNOTIFYCOURIER_YES = "Y";
	public static String ISWXNOTIFYCOURIER_NO = "N";
	
	public static String ISSMSNOTIFYSHOP_YES  = "Y";
	public static String ISSMSNOTIFYSHOP_NO  = "N";
	
	public static String ISSMSNOTIFYADMIN_YES =  "Y";
	public static String ISSMSNOTIFYADMIN_NO =  "N";
	
	/**
	 * These are boxed Integers, like the timeType field, so compare them with equals.
	 */
	public static Integer TIMETYPE_DINGSHI = 0;
	public static Integer TIMETYPE_INTIME = 1;
	
	private Integer id;
	private String userId;
	private Integer autoOrderCrow;
	/**
	 * Text form of createTime. Both getCreateTimeStr and setCreateTimeStr overwrite it from
	 * createTime whenever createTime is non-null.
	 */
	private String createTimeStr;//创建时间 Str
	private Date createTime;//创建时间
	private String createUser;
	private Double discount;
	private Integer useSysControl;
	/**
	 * Stored by reference: setCouriers keeps the caller's list, so later changes to that list show
	 * up here.
	 */
	private List<UserBase> couriers;
	private String tel;
	private Double districtLatitude;
	private String legal;
	private Double districtLongitude;
	private String districtName;
	private String notice;
	private Integer orgId;
	private String phone;
	private Double latitude;
	private Double longitude;
	private String isTongCheng;
	private String isWxNotifyCourier;
	private String isSmsNotifyShop;
	private String isSmsNotifyAdmin;
	private Integer branchId;
	private Integer minSendPrice;
	private String mainBusiness;
	private Integer shopSettleType;
	private String shopAddress; 
	private String detailAddress; 
	private String kwCode; 
	private String kwName; 
	private String logo;
	private Double priceSend;
	private Integer shopStatus;
	private Integer timeType;
	private String timeRegist;
	private String timeOn; 
	private String timeOn2;
	private String timeOff; 
	private String timeOff2;
	private String timeSendOn; 
	private String timeSendOn2;
	private String timeSendOff; 
	private String timeSendOff2; 
	private String recommendMsg; 
	private String name; 
	private String orderDate; 
	private Integer timeAvgSend; 
	private Integer orderCount; 
	private String urlName; 
	private String oneselect; 
	
	/**
	 * Leaves every field null.
	 */
	public Restaurant(){
		
	}
	/**
	 * Sets only id; every other field stays null until its setter runs.
	 */
	public Restaurant(Integer id){
		this.id = id;
	}
	public Integer getAutoOrderCrow() {
		return autoOrderCrow;
	}
	public Integer getBranchId() {
		return branchId;
	}
	public List<UserBase> getCouriers() {
		return couriers;
	}
	public Date getCreateTime() {
		return createTime;
	}
	
    /**
     * Rebuilds the text from createTime on every call, so a string passed to setCreateTimeStr is
     * replaced once createTime is set. With createTime null, the stored string comes back, and it
     * may be null. A new formatter is made on each call, so no formatter state is shared.
     */
    public String getCreateTimeStr() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		if(createTime != null)
			createTimeStr = sdf.format(createTime);
		return createTimeStr;
    }
	public String getCreateUser() {
		return createUser;
	}
	
	public String getDetailAddress() {
		return detailAddress;
	}
	public Double getDiscount() {
		return discount;
	}
	/**
	 * The field is a Double, and the primitive return type unboxes it, so calling this before the
	 * field is set throws NullPointerException.
	 */
	public double getDistrictLatitude() {
		return districtLatitude;
	}
	/**
	 * Unboxes like getDistrictLatitude, so a null field throws NullPointerException.
	 */
	public double getDistrictLongitude() {
		return districtLongitude;
	}
	public String getDistrictName() {
		return districtName;
	}
	public Integer getId() {
		return id;
	}
	public String getIsSmsNotifyAdmin() {
		return isSmsNotifyAdmin;
	}
	public String getIsSmsNotifyShop() {
		return isSmsNotifyShop;
	}
	public String getIsTongCheng() {
		return isTongCheng;
	}
	public String getIsWxNotifyCourier() {
		return isWxNotifyCourier;
	}
	public String getKwCode() {
		return kwCode;
	}
	public String getKwName() {
		return kwName;
	}
	/**
	 * Same unboxing rule: latitude must be set before this call.
	 */
	public double getLatitude() {
		return latitude;
	}
	public String getLegal() {
		return legal;
	}
	public String getLogo() {
		return logo;
	}
	/**
	 * Same unboxing rule: longitude must be set before this call.
	 */
	public double getLongitude() {
		return longitude;
	}
	public String getMainBusiness() {
		return mainBusiness;
	}
	/**
	 * Unboxes the Integer field, so minSendPrice must be set first.
	 */
	public int getMinSendPrice() {
		return minSendPrice;
	}
	public String getName() {
		return name;
	}
	public String getNotice() {
		return notice;
	}
	public String getOneselect() {
		return oneselect;
	}
	
	/**
	 * Unboxes the Integer field, so orderCount must be set first.
	 */
	public int getOrderCount() {
		return orderCount;
	}
	public String getOrderDate() {
		return orderDate;
	}
	public Integer getOrgId() {
		return orgId;
	}
	public String getPhone() {
		return phone;
	}
	/**
	 * Unboxes the Double field, so priceSend must be set first.
	 */
	public double getPriceSend() {
		return priceSend;
	}
	public String getRecommendMsg() {
		return recommendMsg;
	}
	public String getShopAddress() {
		return shopAddress;
	}
	public Integer getShopSettleType() {
		return shopSettleType;
	}
	/**
	 * Unboxes the Integer field, so shopStatus must be set first.
	 */
	public int getShopStatus() {
		return shopStatus;
	}
	public String getTel() {
		return tel;
	}
	/**
	 * Unboxes the Integer field, so timeAvgSend must be set first.
	 */
	public int getTimeAvgSend() {
		return timeAvgSend;
	}

	public String getTimeOff() {
		return timeOff;
	}

	public String getTimeOff2() {
		return timeOff2;
	}

	public String getTimeOn() {
		return timeOn;
	}

	public String getTimeOn2() {
		return timeOn2;
	}

	public String getTimeRegist() {
		return timeRegist;
	}

	public String getTimeSendOff() {
		return timeSendOff;
	}


	public String getTimeSendOff2() {
		return timeSendOff2;
	}

	public String getTimeSendOn() {
		return timeSendOn;
	}

	public String getTimeSendOn2() {
		return timeSendOn2;
	}

	public Integer getTimeType() {
		return timeType;
	}

	public String getUrlName() {
		return urlName;
	}

	public Integer getUseSysControl() {
		return useSysControl;
	}
	public String getUserId() {
		return userId;
	}

	public void setAutoOrderCrow(Integer autoOrderCrow) {
		this.autoOrderCrow = autoOrderCrow;
	}

	public void setBranchId(Integer branchId) {
		this.branchId = branchId;
	}

	public void setCouriers(List<UserBase> couriers) {
		this.couriers = couriers;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
	/**
	 * Formatted from createTime when it is set, as getCreateTimeStr does; else the argument is kept.
	 */
	public void setCreateTimeStr(String createTimeStr) {
		// If both values are set, call setCreateTime first, so the Date decides the text. Called
		// earlier, the argument is kept until the next getCreateTimeStr call replaces it.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		
		this.createTimeStr = createTime != null ? sdf.format(createTime) : createTimeStr;
	}

	public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}

	public void setDetailAddress(String detailAddress) {
		this.detailAddress = detailAddress;
	}

	public void setDiscount(Double discount) {
		this.discount = discount;
	}

	/**
	 * Overloaded with a Double version. A double argument picks this one and is boxed, while a
	 * Double variable, which may be null, picks the next one.
	 */
	public void setDistrictLatitude(double districtLatitude) {
		this.districtLatitude = districtLatitude;
	}

	public void setDistrictLatitude(Double districtLatitude) {
		this.districtLatitude = districtLatitude;
	}

	/**
	 * Primitive twin of the boxed setter below; both write the same boxed field.
	 */
	public void setDistrictLongitude(double districtLongitude) {
		this.districtLongitude = districtLongitude;
	}

	public void setDistrictLongitude(Double districtLongitude) {
		this.districtLongitude = districtLongitude;
	}

	public void setDistrictName(String districtName) {
		this.districtName = districtName;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setIsSmsNotifyAdmin(String isSmsNotifyAdmin) {
		this.isSmsNotifyAdmin = isSmsNotifyAdmin;
	}

	public void setIsSmsNotifyShop(String isSmsNotifyShop) {
		this.isSmsNotifyShop = isSmsNotifyShop;
	}

	public void setIsTongCheng(String isTongCheng) {
		this.isTongCheng = isTongCheng;
	}

	public void setIsWxNotifyCourier(String isWxNotifyCourier) {
		this.isWxNotifyCourier = isWxNotifyCourier;
	}

	public void setKwCode(String kwCode) {
		this.kwCode = kwCode;
	}

	public void setKwName(String kwName) {
		this.kwName = kwName;
	}

	/**
	 * Primitive twin of the boxed setLatitude; a null can be stored only through the Double
	 * version.
	 */
	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public void setLatitude(Double latitude) {
		this.latitude = latitude;
	}

	public void setLegal(String legal) {
		this.legal = legal;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	/**
	 * Primitive twin of the boxed setLongitude; both write the same field.
	 */
	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public void setLongitude(Double longitude) {
		this.longitude = longitude;
	}

	public void setMainBusiness(String mainBusiness) {
		this.mainBusiness = mainBusiness;
	}

	/**
	 * Primitive twin of the Integer setter below; both write the same boxed field.
	 */
	public void setMinSendPrice(int minSendPrice) {
		this.minSendPrice = minSendPrice;
	}

	public void setMinSendPrice(Integer minSendPrice) {
		this.minSendPrice = minSendPrice;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNotice(String notice) {
		this.notice = notice;
	}

	public void setOneselect(String oneselect) {
		this.oneselect = oneselect;
	}

	/**
	 * Primitive twin of the Integer setter below; both write the same field.
	 */
	public void setOrderCount(int orderCount) {
		this.orderCount = orderCount;
	}

	public void setOrderCount(Integer orderCount) {
		this.orderCount = orderCount;
	}

	public void setOrderDate(String orderDate) {
		this.orderDate = orderDate;
	}

	public void setOrgId(Integer orgId) {
		this.orgId = orgId;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	/**
	 * Primitive twin of the Double setter below; both write the same field.
	 */
	public void setPriceSend(double priceSend) {
		this.priceSend = priceSend;
	}

	public void setPriceSend(Double priceSend) {
		this.priceSend = priceSend;
	}

	public void setRecommendMsg(String recommendMsg) {
		this.recommendMsg = recommendMsg;
	}

	public void setShopAddress(String shopAddress) {
		this.shopAddress = shopAddress;
	}

	public void setShopSettleType(Integer shopSettleType) {
		this.shopSettleType = shopSettleType;
	}

	/**
	 * Primitive twin of the Integer setter below; both write the same field.
	 */
	public void setShopStatus(int shopStatus) {
		this.shopStatus = shopStatus;
	}

	public void setShopStatus(Integer shopStatus) {
		this.shopStatus = shopStatus;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	/**
	 * Primitive twin of the Integer setter below; both write the same field.
	 */
	public void setTimeAvgSend(int timeAvgSend) {
		this.timeAvgSend = timeAvgSend;
	}

	public void setTimeAvgSend(Integer timeAvgSend) {
		this.timeAvgSend = timeAvgSend;
	}

	public void setTimeOff(String timeOff) {
		this.timeOff = timeOff;
	}

	public void setTimeOff2(String timeOff2) {
		this.timeOff2 = timeOff2;
	}

	public void setTimeOn(String timeOn) {
		this.timeOn = timeOn;
	}

	public void setTimeOn2(String timeOn2) {
		this.timeOn2 = timeOn2;
	}

	public void setTimeRegist(String timeRegist) {
		this.timeRegist = timeRegist;
	}

	public void setTimeSendOff(String timeSendOff) {
		this.timeSendOff = timeSendOff;
	}

	public void setTimeSendOff2(String timeSendOff2) {
		this.timeSendOff2 = timeSendOff2;
	}

	public void setTimeSendOn(String timeSendOn) {
		this.timeSendOn = timeSendOn;
	}

	public void setTimeSendOn2(String timeSendOn2) {
		this.timeSendOn2 = timeSendOn2;
	}

	public void setTimeType(Integer timeType) {
		this.timeType = timeType;
	}

	public void setUrlName(String urlName) {
		this.urlName = urlName;
	}

	public void setUseSysControl(Integer useSysControl) {
		this.useSysControl = useSysControl;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	
	/**
	 * 将Restaurant的基本信息放到Map里
	 * @return
	 */
	public Map<String, Object> toShopInfoMap(){
		// Copies seven fields into a new HashMap under their own names. Unset fields go in as null
		// values, which HashMap allows, and latitude and longitude stay boxed, so this never
		// throws on unset fields. Changing the returned map does not change the restaurant.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("id", id);
		map.put("name", name);
		map.put("latitude", latitude);
		map.put("longitude", longitude);
		map.put("tel", tel);
		map.put("phone", phone);
		map.put("shopAddress", shopAddress);
		return map;
	}
	
}
