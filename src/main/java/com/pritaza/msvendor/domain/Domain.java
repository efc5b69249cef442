/*
 * Carries a charge and a status twice, under lower-case and upper-case names, as four independent
 * fields, so setting one spelling never changes the other. The doubles start at 0.0 and the
 * Integer statuses at null until set, and toString labels its output ResultAllMessage.
 */
package com.pritaza.msvendor.domain;

public class Domain {
	
	private double charge;
	private Integer status;
	private double CHARGE;
	private Integer STATUS;
	
	public double getCharge() {
		return charge;
	}
	public void setCharge(double charge) {
		this.charge = charge;
	}
	public Integer getStatus() {
		return status;
	}
	public void setStatus(Integer status) {
		this.status = status;
	}
	public double getCHARGE() {
		return CHARGE;
	}
	public void setCHARGE(double cHARGE) {
		CHARGE = cHARGE;
	}
	public Integer getSTATUS() {
		return STATUS;
	}
	public void setSTATUS(Integer sTATUS) {
		STATUS = sTATUS;
	}
	@Override
	public String toString() {
		return "ResultAllMessage [charge=" + charge + ", status=" + status
				+ ", CHARGE=" + CHARGE + ", STATUS=" + STATUS + "]";
	}
	
}
