// Stand-in for the analytics service's page/session calls (not the real library): nothing is recorded or sent.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
	public static void onPageStart(String page) {
	}

	public static void onPageEnd(String page) {
	}

	public static void onPause(Context context) {
	}

	public static void onResume(Context context) {
	}
}
