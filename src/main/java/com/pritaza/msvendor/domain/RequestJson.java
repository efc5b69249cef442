package com.pritaza.msvendor.domain;

/**
 * Request body: an action with its user and param.
 */
public class RequestJson {
	private String action;
	private Object user;
	private Object param;

	public void setAction(String action) {
		this.action = action;
	}
	public void setUser(Object user) {
		this.user = user;
	}
	public void setParam(Object param) {
		this.param = param;
	}
}
