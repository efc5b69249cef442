/*
 * Holds one courier's summary totals: order count, dish count, amount due and settlement fee, each
 * stored and returned unchanged.
 */
package com.pritaza.msvendor.domain;

public class GetmoneyServer {
		private String courier;//送餐员名称
		private int  orderno;//订单数
		/**
		 * The dish count is a double, unlike the int order count, so fractional values are
		 * accepted.
		 */
		private double dishnum;//菜品数
		private double  amount;//应收总额
		private double  deliveryFee;//应结
		public String getCourier() {
			return courier;
		}
		public void setCourier(String courier) {
			this.courier = courier;
		}
		public int getOrderno() {
			return orderno;
		}
		public void setOrderno(int orderno) {
			this.orderno = orderno;
		}
		public double getDishnum() {
			return dishnum;
		}
		public void setDishnum(double dishnum) {
			this.dishnum = dishnum;
		}
		public double getAmount() {
			return amount;
		}
		public void setAmount(double amount) {
			this.amount = amount;
		}
		public double getDeliveryFee() {
			return deliveryFee;
		}
		public void setDeliveryFee(double deliveryFee) {
			this.deliveryFee = deliveryFee;
		}

}
