// Stand-in for the update service (not the real library): the newer version is the system property stub.update = "versionCode,versionName,notes"; the "download" writes the notes as the package file.
package com.baidu.autoupdatesdk;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class BDAutoUpdateSDK {
	// Checks for a newer version; the answer comes on the main thread.
	public static void cpUpdateCheck(Context context, final CPCheckUpdateCallback callback) {
		AppUpdateInfo found = null;
		String offer = System.getProperty("stub.update");
		if (offer != null && offer.trim().length() > 0) {
			String[] parts = offer.split(",", 3);
			try {
				int installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
				if (Integer.parseInt(parts[0].trim()) > installed) {
					String name = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
					found = new AppUpdateInfo(name, parts.length > 1 ? parts[1].trim() : "",
							parts.length > 2 ? parts[2] : "");
				}
			} catch (PackageManager.NameNotFoundException e) {
				found = null;
			}
		}
		final AppUpdateInfo info = found;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				callback.onCheckUpdateCallback(info, null);
			}
		});
	}

	// Downloads the new version into the cache folder, one percent per step on the main thread.
	public static void cpUpdateDownload(Context context, AppUpdateInfo info, final CPUpdateDownloadCallback callback) {
		final File file = new File(context.getCacheDir(), context.getPackageName() + "-" + info.getAppVersionName() + ".apk");
		final byte[] data = info.getAppChangeLog().getBytes(StandardCharsets.UTF_8);
		final Handler handler = new Handler(Looper.getMainLooper());
		handler.post(new Runnable() {
			int percent = -1;
			int written;
			OutputStream out;

			@Override
			public void run() {
				try {
					if (percent < 0) {
						callback.onStart();
						out = new FileOutputStream(file);
						percent = 0;
					}
					int upTo = data.length * percent / 100;
					out.write(data, written, upTo - written);
					written = upTo;
					callback.onPercent(percent, written, data.length);
					if (percent < 100) {
						percent++;
						handler.post(this);
						return;
					}
					out.close();
					callback.onDownloadComplete(file.getAbsolutePath());
				} catch (IOException ex) {
					try {
						if (out != null) {
							out.close();
						}
					} catch (IOException ignored) {
					}
					callback.onFail(ex, ex.getMessage());
				}
				callback.onStop();
			}
		});
	}

	// Hands the package file to the system installer.
	public static void cpUpdateInstall(Context context, String path) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
