package com.pritaza.msvendor.domain;

import java.util.List;

/**
 * Row of the local task table.
 */
public class TaskTb {
	private int id;
	private String taskId;
	private String taskCode;
	private String courier;
	private String createTime;
	private int orderNum;
	private String mainStreetName;
	private String parallelStreetName;
	private String extendStreet1Name;
	private String extendStreet2Name;
	private List<OrderTb> orderTbs;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getTaskId() {
		return taskId;
	}
	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}
	public String getTaskCode() {
		return taskCode;
	}
	public void setTaskCode(String taskCode) {
		this.taskCode = taskCode;
	}
	public String getCourier() {
		return courier;
	}
	public void setCourier(String courier) {
		this.courier = courier;
	}
	public String getCreateTime() {
		return createTime;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public int getOrderNum() {
		return orderNum;
	}
	public void setOrderNum(int orderNum) {
		this.orderNum = orderNum;
	}
	public String getMainStreetName() {
		return mainStreetName;
	}
	public void setMainStreetName(String mainStreetName) {
		this.mainStreetName = mainStreetName;
	}
	public String getParallelStreetName() {
		return parallelStreetName;
	}
	public void setParallelStreetName(String parallelStreetName) {
		this.parallelStreetName = parallelStreetName;
	}
	public String getExtendStreet1Name() {
		return extendStreet1Name;
	}
	public void setExtendStreet1Name(String extendStreet1Name) {
		this.extendStreet1Name = extendStreet1Name;
	}
	public String getExtendStreet2Name() {
		return extendStreet2Name;
	}
	public void setExtendStreet2Name(String extendStreet2Name) {
		this.extendStreet2Name = extendStreet2Name;
	}
	public void setOrderTbs(List<OrderTb> orderTbs) {
		this.orderTbs = orderTbs;
	}
}
