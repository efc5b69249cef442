package com.pritaza.msvendor.ui;

import android.text.TextUtils;

import com.baidu.autoupdatesdk.AppUpdateInfo;
import com.baidu.autoupdatesdk.b;
import com.baidu.autoupdatesdk.c;
import com.baidu.autoupdatesdk.d;

/**
 * Unlike the inline check in onCreate, a new version is downloaded straight away with no dialog.
 * The spinner is closed whatever the outcome.
 */
class MainActivity$MyCPCheckUpdateCallback implements d {
	final MainActivity activity;

	private MainActivity$MyCPCheckUpdateCallback(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckUpdateCallback(AppUpdateInfo info, b installInfo) {
		if (installInfo != null && !TextUtils.isEmpty(installInfo.a())) {
			c.a(activity.getApplicationContext(),
					installInfo.a());
		} else if (info != null) { // 有新版本,直接下载
			c.a(activity,
					info, new MainActivity$UpdateDownloadCallback(activity));
		}
		activity.mProgressDialog.dismiss();
	}
}
