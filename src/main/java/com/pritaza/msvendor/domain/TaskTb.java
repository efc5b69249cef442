/*
 * Holds one dispatch task row with its code, courier, creation time, order count, street names and
 * orders; taskId is the only field with a getter.
 */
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
	/**
	 * createTime stays a string, the same type DispatchTask.getCreateTime returns.
	 */
	private String createTime;
	private int orderNum;
	/**
	 * The four street names are flat strings here, where DispatchTask keeps a nested
	 * StreetCombination.
	 */
	private String mainStreetName;
	private String parallelStreetName;
	private String extendStreet1Name;
	private String extendStreet2Name;
	/**
	 * orderTbs keeps the list passed in, and orderNum is not checked against its size.
	 */
	private List<OrderTb> orderTbs;

	public void setId(int id) {
		this.id = id;
	}
	public String getTaskId() {
		return taskId;
	}
	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}
	public void setTaskCode(String taskCode) {
		this.taskCode = taskCode;
	}
	public void setCourier(String courier) {
		this.courier = courier;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public void setOrderNum(int orderNum) {
		this.orderNum = orderNum;
	}
	public void setMainStreetName(String mainStreetName) {
		this.mainStreetName = mainStreetName;
	}
	public void setParallelStreetName(String parallelStreetName) {
		this.parallelStreetName = parallelStreetName;
	}
	public void setExtendStreet1Name(String extendStreet1Name) {
		this.extendStreet1Name = extendStreet1Name;
	}
	public void setExtendStreet2Name(String extendStreet2Name) {
		this.extendStreet2Name = extendStreet2Name;
	}
	public void setOrderTbs(List<OrderTb> orderTbs) {
		this.orderTbs = orderTbs;
	}
}
