package com.pritaza.msvendor.entity;

import java.util.Date;

/**
 * One step of an order's timeline.
 */
public class OrderTimeStatus {
	private Date operTime;

	public Date getOperTime() {
		return operTime;
	}
}
