/*
 * Pairs a status block with a courier's daily totals summary; either one is null until it is set.
 */
package com.pritaza.msvendor.domain;

public class LoginOutResponse {
	private StatusInfo error;
	private GetmoneyServer dailyinfo;
	public GetmoneyServer getDailyinfo() {
		return dailyinfo;
	}
	public void setDailyinfo(GetmoneyServer dailyinfo) {
		this.dailyinfo = dailyinfo;
	}
	public StatusInfo getError() {
		return error;
	}
	public void setError(StatusInfo error) {
		this.error = error;
	}

}
