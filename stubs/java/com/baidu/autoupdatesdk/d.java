// Stand-in for the update service's check callback (not the real library): info null = no newer version.
package com.baidu.autoupdatesdk;

public interface d {
	void onCheckUpdateCallback(AppUpdateInfo info, b installInfo);
}
