// Stand-in for the update service's "already downloaded" info (not the real library): the check never finds one, so none is made.
package com.baidu.autoupdatesdk;

public class AppUpdateInfoForInstall {
	// Path of a package that only waits to be installed.
	public String getInstallPath() {
		return null;
	}
}
