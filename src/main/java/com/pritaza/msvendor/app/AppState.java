package com.pritaza.msvendor.app;

import android.app.Activity;

import com.pritaza.msvendor.entity.UserBase;

import java.util.Date;

/**
 * Process-wide state of the main screen and its pages.
 */
public class AppState {
	/** the logged-in shop, sent as the user of every request */
	public static UserBase user;
	/** version name of the app */
	public static String versionName;
	/** the day the order lists and counts ask for */
	public static Date day;
	/** the running MainActivity */
	public static Activity mainActivity;
	/** name of the chosen city */
	public static String cityName;
}
