package com.pritaza.msvendor.domain;

//订单详情
public class OrderDetail {
	/**
	 * The class has no getters or setters, so these fields can be reached only through reflection.
	 */
	private String shopAddress;//店铺地址
	private String shopName;//店铺名称
	private String courier;//骑手名称
	private Double  shopLatitude;
	private Double  shopLongitude;
	private String districtId;//地区ID
	private String createTime;//创建时间
	private String id ;
	private String taskCode;//任务编号
}
