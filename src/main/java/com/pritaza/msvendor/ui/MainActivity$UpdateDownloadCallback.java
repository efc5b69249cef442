package com.pritaza.msvendor.ui;

import android.widget.Toast;

import com.baidu.autoupdatesdk.BDAutoUpdateSDK;
import com.baidu.autoupdatesdk.CPUpdateDownloadCallback;

class MainActivity$UpdateDownloadCallback implements CPUpdateDownloadCallback {
	final MainActivity activity;

	MainActivity$UpdateDownloadCallback(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDownloadComplete(String path) {
		BDAutoUpdateSDK.cpUpdateInstall(activity.getApplicationContext(),
				path);

	}

	@Override
	public void onFail(Throwable error, String message) {
		activity.mProgressDialog.dismiss();
		Toast.makeText(activity, "更新下载失败", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onPercent(int percent, long current, long total) {
		// Uses mProgressBarDialog and builder, which only the dialog branch in onCreate sets. At
		// 100 the spinner and the update dialog both close.
		activity.mProgressBarDialog.setProgress(percent);
		if (percent == 100) {
			activity.mProgressDialog.dismiss();
			activity.builder.dismiss();
		}
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onStop() {
	}
}
