/*
 * Holds fixed endpoint strings, task and SMS state codes and send-state strings, and resolves the
 * server URL from stored preferences, seeding that store with HTTP_URL the first time it is read.
 */
package com.pritaza.msvendor.domain;

import android.content.Context;
import android.content.SharedPreferences;

public class StaticConfig {
	public static final String HTTP_DEMO_URL = "http://api.example/xa/json";
	public static final String HTTP_TEST_URL = "http://api.example/test/json";
	public static final String HTTP_URL = "http://api.example/json";
    public static final int TASK_COMPLETED = 1;
    public static final int TASK_GOING = 0;

    public static final int SMS_CAPTCHA = 1;
    public static final int SMS_NOSEND = 0;
    public static final int SMS_SENDED = 1;
    public static final int SMS_ORDER_RECIVER = 0;

    public static final String SEND_COMPLETED = "6";
    public static final String SEND_FAIL = "5";
    public static final String SENDING = "4";
    public static final String SEND_CHANGE = "9";/*转单*/
    private static Context mContext;

    /**
     * Each new instance overwrites the shared static context, so the last one built wins.
     */
    public StaticConfig(Context context) {
        StaticConfig.mContext = context;
    }

    public static String HTTP_URL(Context context){
    	SharedPreferences preferences = context.getSharedPreferences("configureIP", context.MODE_PRIVATE);
    	String url = preferences.getString("configureIP", "wu");
    	// A missing key returns the "wu" sentinel, which triggers saving HTTP_URL so later calls
    	// read it back from storage.
    	if (url.equals("wu")) {
    		SharedPreferences.Editor e = preferences.edit();
    		e.putString("configureIP", HTTP_URL);
    		e.commit();
    		url = HTTP_URL;
		}
    	return url;
    }
}
