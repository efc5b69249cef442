/*
 * Groups up to four street ids and names with order and dish counts, and ranks groups by order
 * count. compareTo puts larger orderNum first, so sorting a list yields the busiest combinations
 * at the front, and clone gives a field-by-field copy for reuse. The counts start at 0 and are
 * package-visible, so same-package code can change them without the setters.
 */
package com.pritaza.msvendor.domain;

/**
 * 
* @ClassName: StreetCombination 
* @Description: 高效订单街道组合
*
 */

public class StreetCombination implements Cloneable, Comparable<StreetCombination>  {
	private Integer mainStreetId;
	private Integer parallelStreetId;
	private Integer extendStreetId1;
	private Integer extendStreetId2;
	/**
	 * Must stay non-null for compareTo, which unboxes it; setOrderNum(null) makes any later
	 * comparison throw NullPointerException.
	 */
	Integer orderNum = 0;
	Integer dishNum = 0;
	private String mainStreetName;
	private String parallelStreetName;
	private String extendStreet1Name;
	private String extendStreet2Name;
	
	
	
	public Integer getMainStreetId() {
		return mainStreetId;
	}
	public void setMainStreetId(Integer mainStreetId) {
		this.mainStreetId = mainStreetId;
	}
	public Integer getParallelStreetId() {
		return parallelStreetId;
	}
	public void setParallelStreetId(Integer parallelStreetId) {
		this.parallelStreetId = parallelStreetId;
	}
	public Integer getExtendStreetId1() {
		return extendStreetId1;
	}
	public void setExtendStreetId1(Integer extendStreetId1) {
		this.extendStreetId1 = extendStreetId1;
	}
	public Integer getExtendStreetId2() {
		return extendStreetId2;
	}
	public void setExtendStreetId2(Integer extendStreetId2) {
		this.extendStreetId2 = extendStreetId2;
	}
	public Integer getOrderNum() {
		return orderNum;
	}
	public void setOrderNum(Integer orderNum) {
		this.orderNum = orderNum;
	}
	public Integer getDishNum() {
		return dishNum;
	}
	public void setDishNum(Integer dishNum) {
		this.dishNum = dishNum;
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
	@Override
	public String toString() {
		return "StreetCombination [mainStreetId=" + mainStreetId
				+ ", parallelStreetId=" + parallelStreetId
				+ ", extendStreetId1=" + extendStreetId1 + ", extendStreetId2="
				+ extendStreetId2 + ", orderNum=" + orderNum + ", dishNum="
				+ dishNum + ", mainStreetName=" + mainStreetName
				+ ", parallelStreetName=" + parallelStreetName
				+ ", extendStreet1Name=" + extendStreet1Name
				+ ", extendStreet2Name=" + extendStreet2Name + "]";
	}
	/**
	 * Orders descending by orderNum and ignores every other field: with this at 3 and o at 5 it
	 * returns 5 - 3 = 2, so this sorts after o; equal counts give 0 even when dishNum or streets
	 * differ.
	 */
	@Override
	public int compareTo(StreetCombination o) {
		if (o.orderNum.intValue() != this.orderNum.intValue()) {
            return o.orderNum - this.orderNum;
        }
		return 0;
	}
	/**
	 * Relies on Object.clone, a shallow copy; since the fields are Integer and String, which
	 * cannot change, the copy shares no mutable state with the original.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		
		return super.clone();
	}
	
	
}
