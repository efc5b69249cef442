package com.pritaza.msvendor.domain;

/**
 * 
* @ClassName: TaskResponse 
* @Description: 派单任务完成后，前台接收订单任务
*              提供移除订单id
*              同时提供接下来可抢单的总菜品数
*              总订单数
*
 */
public class TaskResponse {
	/**
	 * Several ids arrive in a single String; splitting them is left to the reader.
	 */
	private String removeOrderIds;//订单Id完成支付要移除掉的订单id
	/**
	 * Both counts are boxed and stay null when absent, so unboxing them without a check can throw.
	 */
	private Integer dishNum; //可抢单的总菜品数
	private Integer orderNum;//可抢单的总订单数
	
	/**
	 * An error and a task can both be present; nothing here makes them exclusive.
	 */
	private StatusInfo error;//错误信息
	private DispatchTask task;//任务
	
	
	
	public DispatchTask getTask() {
		return task;
	}
	public void setTask(DispatchTask task) {
		this.task = task;
	}
	/**
	 * @return removeOrderIds
	 */
	public String getRemoveOrderIds() {
		return removeOrderIds;
	}
	/**
	 * @param removeOrderIds 要设置的 removeOrderIds
	 */
	public void setRemoveOrderIds(String removeOrderIds) {
		this.removeOrderIds = removeOrderIds;
	}
	/**
	 * @return dishNum
	 */
	public Integer getDishNum() {
		return dishNum;
	}
	/**
	 * @param dishNum 要设置的 dishNum
	 */
	public void setDishNum(Integer dishNum) {
		this.dishNum = dishNum;
	}
	/**
	 * @return orderNum
	 */
	public Integer getOrderNum() {
		return orderNum;
	}
	/**
	 * @param orderNum 要设置的 orderNum
	 */
	public void setOrderNum(Integer orderNum) {
		this.orderNum = orderNum;
	}
	/**
	 * @return error
	 */
	public StatusInfo getError() {
		return error;
	}
	/**
	 * @param error 要设置的 error
	 */
	public void setError(StatusInfo error) {
		this.error = error;
	}
	
	
	
}
