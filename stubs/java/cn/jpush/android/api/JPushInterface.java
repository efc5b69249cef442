// Stand-in for the push service's client (not the real library): no connection; the alias and tags are only kept here.
package cn.jpush.android.api;

import android.content.Context;

import java.util.Set;

public class JPushInterface {
	// Key of the custom message text in a push broadcast.
	public static final String EXTRA_MESSAGE = "cn.jpush.android.EXTRA_MESSAGE";

	public static String alias;
	public static Set<String> tags;

	public static void init(Context context) {
	}

	public static void setAliasAndTags(Context context, String alias, Set<String> tags) {
		JPushInterface.alias = alias;
		JPushInterface.tags = tags;
	}

	public static void onPause(Context context) {
	}

	public static void onResume(Context context) {
	}
}
