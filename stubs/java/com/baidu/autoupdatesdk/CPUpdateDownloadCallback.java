// Stand-in for the update service's download callback (not the real library).
package com.baidu.autoupdatesdk;

public interface CPUpdateDownloadCallback {
	void onStart();

	void onPercent(int percent, long current, long total);

	void onDownloadComplete(String path);

	void onFail(Throwable error, String message);

	void onStop();
}
