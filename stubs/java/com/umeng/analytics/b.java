// Stand-in for the analytics service's page/session calls (not the real library): nothing is recorded or sent.
package com.umeng.analytics;

import android.content.Context;

public class b {
	public static void a(String page) {
	}

	public static void b(String page) {
	}

	public static void a(Context context) {
	}

	public static void b(Context context) {
	}
}
