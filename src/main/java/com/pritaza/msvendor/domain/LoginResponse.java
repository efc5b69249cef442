/*
 * Pairs the logged-in user's details with a status block; both start null until set.
 */
package com.pritaza.msvendor.domain;

public class LoginResponse {
	private UserServer userinfo;
	private StatusInfo error;

	public UserServer getUserinfo() {
		return userinfo;
	}

	public void setUserinfo(UserServer userinfo) {
		this.userinfo = userinfo;
	}

	public StatusInfo getError() {
		return error;
	}

	public void setError(StatusInfo error) {
		this.error = error;
	}

}
