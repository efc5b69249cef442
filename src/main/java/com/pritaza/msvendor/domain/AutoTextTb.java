/*
 * Holds an action name, one AutoParam, a list of AutoParam entries and an untyped user object,
 * through plain getters and setters with no checks; toString prints the action, param and list but
 * leaves out user.
 */
package com.pritaza.msvendor.domain;

import java.util.List;

public class AutoTextTb {
	private String action;
	private AutoParam param;
	private List<AutoParam> domains;
	/**
	 * Typed as Object, so a reader has to cast it to whatever type was stored.
	 */
	private Object user;
	
	public List<AutoParam> getDomains() {
		return domains;
	}
	public void setDomains(List<AutoParam> domains) {
		this.domains = domains;
	}
	public Object getUser() {
		return user;
	}
	public void setUser(Object user) {
		this.user = user;
	}
	public String getAction() {
		return action;
	}
	public void setAction(String action) {
		this.action = action;
	}
	public AutoParam getParam() {
		return param;
	}
	public void setParam(AutoParam param) {
		this.param = param;
	}
	@Override
	public String toString() {
		return "AutoTextTb [action=" + action + ", param=" + param
				+ ", domains=" + domains + "]";
	}
}
