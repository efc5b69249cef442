// Stand-in for the map SDK's start-up call (map renderer not rebuilt; not the real library): nothing to set up.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
	public static void initialize(Context context) {
	}
}
