/*
 * Collects static helpers for the sync code: checking whether a named service is running, posting
 * a JSON string as a form to a URL, checking network connectivity and showing a status-bar
 * notification. The adapters' send task uses postJson. postJson blocks on the network, so it must
 * run off the main thread, and it reports every failure as a null result.
 */
package com.pritaza.msvendor.sync;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.pritaza.msvendor.R;
import com.pritaza.msvendor.domain.SyncTb;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

/**
 * 应用程序工具类:用于封装一些公用方法
 */
public class AppHelper {
	/**
	 * @Description: 判断service是否已经启动
	 * @param context
	 * @param serviceName
	 * @return
	 */
	public static boolean isServiceRunning(Context context, String serviceName) {
		// getRunningServices is capped at 100 entries here, and serviceName must match the running
		// service's full class name exactly.
		boolean isRunning = false;
		ActivityManager activityManager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningServiceInfo> serviceList = activityManager
				.getRunningServices(100);
		if (!(serviceList.size() > 0)) {
			return false;
		}
		for (int i = 0; i < serviceList.size(); i++) {
			if (serviceList.get(i).service.getClassName().equals(serviceName)) {
				isRunning = true;
				break;
			}
		}
		return isRunning;
	}

	/**
	 * @Description: 根据url得到与后台进行交互JSON数据
	 * @param syncTb
	 * @return
	 */
	public static String postJson(SyncTb syncTb) {
		String result = null;
		HttpPost request = new HttpPost(syncTb.getUrl());
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		// The whole JSON travels as one form field named jsonStr, URL-encoded as UTF-8.
		pairs.add(new BasicNameValuePair("jsonStr", syncTb.getJsonStr()));
		Log.e("msd_Cy_getBackResult", "getJsonStr=" + syncTb.getJsonStr());
		try {
			request.setEntity(new UrlEncodedFormEntity(pairs, "UTF-8"));
			HttpClient client = new DefaultHttpClient();
			HttpResponse response = client.execute(request);
			// 判断是否请求成功
			int statusCode = response.getStatusLine().getStatusCode();
			// The body is read before the status check, so an error page is read and then dropped.
			result = EntityUtils.toString(response.getEntity());
			// Only status 200 returns the body; e.g. a 500 answer yields null, just like a thrown
			// exception.
			if (statusCode == 200 && result != null) {
				Log.e("msd_Cy", "strResult=" + result);
			} else {
				result = null;
			}
		} catch (Exception e) {
			result = null;
			Log.e("msd", "error=" + e.getMessage() + ":" + e.getCause());
		}
		return result;
	}

	/**
	 * @Description: 判断是否有网络
	 * @param context
	 * @return
	 */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		// Needs an active network that is both available and connected; no active network at all
		// gives false.
		if (netInfo != null && netInfo.isAvailable() && netInfo.isConnected()) {
			return true;
		}
		return false;
	}

	/**
	 * @Description: 显示通知栏更新提示
	 * @param notId
	 * @param title
	 * @param content
	 * @param ticker
	 * @param intent
	 * @param context
	 * @param autoCancel
	 */
	public static void showNotification(int notId, String title, String content,
			String ticker, Intent intent, Context context, boolean autoCancel) {
		// FLAG_UPDATE_CURRENT makes a repeat with request code 0 and a matching intent update the
		// earlier PendingIntent's extras rather than create a second one.
		PendingIntent pintent = PendingIntent.getActivity(context, 0, intent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		final Notification.Builder mBuilder = new Notification.Builder(context)
				.setAutoCancel(autoCancel).setContentTitle(title)
				.setContentText(content).setTicker(ticker)
				.setDefaults(Notification.DEFAULT_ALL)
				.setSmallIcon(R.drawable.ic_launcher)
				.setWhen(System.currentTimeMillis()).setContentIntent(pintent);
		Notification not = mBuilder.build();
		if (autoCancel) {
			not.flags |= Notification.FLAG_ONGOING_EVENT;
		} else {
			not.flags |= Notification.FLAG_NO_CLEAR;
		}
		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// Posting again with the same notId replaces the notification already shown under that id.
		notificationManager.notify(notId, not);
	}
}
