package com.pritaza.msvendor.domain;

/**
 * A delivery point: id, name and how often it was picked (orderNum).
 */
public class AutoParam {
	private String id;
	private String name;
	private Integer orderNum;

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setOrderNum(Integer orderNum) {
		this.orderNum = orderNum;
	}
}
