package com.pritaza.msvendor.a;

import android.app.Activity;

import com.pritaza.msvendor.entity.UserBase;

import java.util.Date;

/**
 * Process-wide state of the main screen and its pages.
 */
public class a {
	/** the logged-in shop, sent as the user of every request */
	public static UserBase a;
	/** version name of the app */
	public static String b;
	/** the day the order lists and counts ask for */
	public static Date c;
	/** the running MainActivity */
	public static Activity d;
	/** name of the chosen city */
	public static String f;
}
