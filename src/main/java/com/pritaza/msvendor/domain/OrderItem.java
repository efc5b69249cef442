package com.pritaza.msvendor.domain;

import java.io.Serializable;

/**
 * Serializable lets a whole item be written and read back. All five fields travel with it, and a
 * null field comes back null.
 */
public class OrderItem implements Serializable {
	private String dishName;
	/**
	 * Count and unit price are kept as text, so any arithmetic on them has to parse first. Nothing
	 * here checks that they are numeric or non-null.
	 */
	private String productCount;
	private String dishPrice;
	private Double discount;
	private Double totalCharge;
	/**
	 * @return dishName
	 */
	public String getDishName() {
		return dishName;
	}
	/**
	 * @param dishName 要设置的 dishName
	 */
	public void setDishName(String dishName) {
		this.dishName = dishName;
	}
	/**
	 * @return productCount
	 */
	public String getProductCount() {
		return productCount;
	}
	/**
	 * @param productCount 要设置的 productCount
	 */
	public void setProductCount(String productCount) {
		this.productCount = productCount;
	}
	/**
	 * @return dishPrice
	 */
	public String getDishPrice() {
		return dishPrice;
	}
	/**
	 * @param dishPrice 要设置的 dishPrice
	 */
	public void setDishPrice(String dishPrice) {
		this.dishPrice = dishPrice;
	}
	/**
	 * @return discount
	 */
	public Double getDiscount() {
		return discount;
	}
	/**
	 * @param discount 要设置的 discount
	 */
	public void setDiscount(Double discount) {
		this.discount = discount;
	}
	/**
	 * @return totalCharge
	 */
	public Double getTotalCharge() {
		return totalCharge;
	}
	/**
	 * @param totalCharge 要设置的 totalCharge
	 */
	public void setTotalCharge(Double totalCharge) {
		this.totalCharge = totalCharge;
	}
	/**
	 * Each item's text ends with a newline, so items joined together print one per line.
	 */
	public String toString() {
		return "菜品名称="+dishName+", 总数"+"\ufffd?"+productCount+", 单价="+dishPrice+", 数量="+discount+", 总价="+totalCharge+"\n";
	}
	
	
}
