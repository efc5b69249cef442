package com.pritaza.msvendor.ui;

import android.text.TextUtils;

import com.baidu.autoupdatesdk.AppUpdateInfo;
import com.baidu.autoupdatesdk.AppUpdateInfoForInstall;
import com.baidu.autoupdatesdk.BDAutoUpdateSDK;
import com.baidu.autoupdatesdk.CPCheckUpdateCallback;

/**
 * Unlike the inline check in onCreate, a new version is downloaded straight away with no dialog.
 * The spinner is closed whatever the outcome.
 */
class MainActivity$MyCPCheckUpdateCallback implements CPCheckUpdateCallback {
	final MainActivity activity;

	private MainActivity$MyCPCheckUpdateCallback(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckUpdateCallback(AppUpdateInfo info, AppUpdateInfoForInstall installInfo) {
		if (installInfo != null && !TextUtils.isEmpty(installInfo.getInstallPath())) {
			BDAutoUpdateSDK.cpUpdateInstall(activity.getApplicationContext(),
					installInfo.getInstallPath());
		} else if (info != null) { // 有新版本,直接下载
			BDAutoUpdateSDK.cpUpdateDownload(activity,
					info, new MainActivity$UpdateDownloadCallback(activity));
		}
		activity.mProgressDialog.dismiss();
	}
}
