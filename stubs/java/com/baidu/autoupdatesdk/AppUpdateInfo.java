// Stand-in for the update service's version info (not the real library).
package com.baidu.autoupdatesdk;

public class AppUpdateInfo {
	private final String appName;
	private final String versionName;
	private final String notes;

	AppUpdateInfo(String appName, String versionName, String notes) {
		this.appName = appName;
		this.versionName = versionName;
		this.notes = notes;
	}

	public String getAppSname() {
		return appName;
	}

	public String getAppVersionName() {
		return versionName;
	}

	// Change notes; lines may be joined by <br>.
	public String getAppChangeLog() {
		return notes;
	}
}
