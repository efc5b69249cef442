/*
 * Process-wide activity list reached through a lazily created singleton, used to finish all
 * activities and end the process. finishAll finishes each non-null registered activity, prints any
 * exception, and always reaches System.exit(0) in its finally block. onLowMemory also requests a
 * garbage collection.
 */
package com.pritaza.msvendor.ui;

import android.app.Activity;
import android.app.Application;

import java.util.LinkedList;
import java.util.List;

public class SysApplication extends Application {

	private List<Activity> activities = new LinkedList<Activity>();

	private static SysApplication instance;

	private SysApplication() {
	}

	public static synchronized SysApplication getInstance() {
		if (instance == null) {
			instance = new SysApplication();
		}
		return instance;
	}

	// add Activity
	public void addActivity(Activity activity) {
		activities.add(activity);
	}

	public void finishAll() {
		try {
			for (Activity activity : activities) {
				if (activity != null) {
					activity.finish();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			System.exit(0);
		}
	}

	// 低内存的时候执行的回收内存
	@Override
	public void onLowMemory() {
		super.onLowMemory();
		System.gc();
	}
}
