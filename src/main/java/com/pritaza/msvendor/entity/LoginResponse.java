/*
 * Pairs a StatusInfo error with a UserBase, which is reached through getUserBase and setUserBase.
 */
package com.pritaza.msvendor.entity;

import com.pritaza.msvendor.domain.StatusInfo;

public class LoginResponse {
	private StatusInfo error;
	private UserBase user;

	public StatusInfo getError() {
		return error;
	}

	public UserBase getUserBase() {
		return user;
	}

	public void setError(StatusInfo error) {
		this.error = error;
	}

	public void setUserBase(UserBase user) {
		this.user = user;
	}
}
